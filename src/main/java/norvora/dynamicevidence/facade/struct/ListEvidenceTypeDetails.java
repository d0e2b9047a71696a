package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Description and logical data about evidence type
 */
public final class ListEvidenceTypeDetails extends Struct<ListEvidenceTypeDetails>{
 /**
  * One row per evidence type. showCreateNewVersionLink defaults to false, so an unset flag reads
  * as not shown. evidenceTypeID and versionNo default to zero.
  */
 private final static long serialVersionUID =-1895315270L ;/**
  *Unique id*/
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeID = 0L;/**
  *Version number*/
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  *Logical name*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_TYPE_NAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_TYPE_NAME")
public String evidenceTypeName = "";/**
  *Show link create new edit version if is a function of permission to execute*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_INDICATOR"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_INDICATOR")
public boolean showCreateNewVersionLink = false;
 
 
}
