/*
 * Holds optional details of a transaction: its date and the names of a related case participant
 * and a related employer. All three are strings that default to empty rather than null.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Every field is public, mutable and marked mandatory = false. The date is a plain string rather
 * than a date type, so this struct does not parse or check its format.
 */
public final class EvidenceCPInfo extends Struct<EvidenceCPInfo>{
 private final static long serialVersionUID =-226424645L ;/**
  *Date of Transaction*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_STRING"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_STRING")
public String date = "";/**
  *Related case participant name*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_RELCPNAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_RELCPNAME")
public String relCpName = "";/**
  *Related Employer Name*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_RELEMPNAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_RELEMPNAME")
public String relEmpName = "";
 
 
}
