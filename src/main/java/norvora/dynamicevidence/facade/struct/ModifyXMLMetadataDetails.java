/*
 * Reports the outcome of setting XML metadata on an evidence type: the version number, a failure
 * flag and the error message text.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * hasFailed starts false and errorMessage empty, so a fresh instance reads as success with no
 * messages until a caller sets them. errorMessage holds all messages in one string.
 */
public final class ModifyXMLMetadataDetails extends Struct<ModifyXMLMetadataDetails>{
 private final static long serialVersionUID =-1854015774L ;/**
  *Version number of the evidence type*/
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  *Has failed to set Xml*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_INDICATOR"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_INDICATOR")
public boolean hasFailed = false;/**
  *String containing error messages*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_MODIFY_XML_METADATA_ERROR_MESSAGE"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_MODIFY_XML_METADATA_ERROR_MESSAGE")
public String errorMessage = "";
 
 
}
