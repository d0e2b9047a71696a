/*
 * Carries the IDs and the type name that pick out one piece of evidence, optionally within a case.
 * Unset numeric fields stay 0 and the name stays empty.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * key and evidenceId have the same main and base domain names, so the annotations alone do not
 * tell them apart. Callers must set the right field by name.
 */
public final class EvidenceDescriptorKey extends Struct<EvidenceDescriptorKey>{
 /**
  * Java serialization checks this value only against streams of this same class, so matching
  * numbers on other structs here do not link them.
  */
 private final static long serialVersionUID =634685134L ;/**
  *The evidence descriptor ID.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long key = 0L;/**
  *Evidence type name.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_TYPE_NAME")
public String type = "";/**
  *Evidence ID.*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceId = 0L;/**
  *Case ID.*/
@DomainDefinitionAnnotation(
      main = "CASE_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long caseIDOpt = 0L;
 
 
}
