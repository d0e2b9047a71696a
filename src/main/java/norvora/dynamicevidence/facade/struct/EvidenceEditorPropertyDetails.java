/*
 * Holds one key/value pair of strings. EvidenceEditorInitialData keeps a list of these for the
 * properties exposed to the evidence editor client.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Both fields start as empty strings, so an unset pair reads as empty key and empty value, never
 * null.
 */
public final class EvidenceEditorPropertyDetails extends Struct<EvidenceEditorPropertyDetails>{
 private final static long serialVersionUID =-552084634L ;/**
  *Key of the property*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_EDITOR_PROPERTY_KEY"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_EDITOR_PROPERTY_KEY")
public String key = "";/**
  *Value of the property*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_EDITOR_PROPERTY_VALUE"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_EDITOR_PROPERTY_VALUE")
public String value = "";
 
 
}
