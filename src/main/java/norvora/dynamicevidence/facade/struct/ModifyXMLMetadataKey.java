/*
 * Carries XML metadata text for an evidence type version, identified by internal ID and version
 * number.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * xmlMetadata is held as one unparsed string defaulting to empty. evidenceTypeVersionID and
 * versionNo default to 0 when unset.
 */
public final class ModifyXMLMetadataKey extends Struct<ModifyXMLMetadataKey>{
 private final static long serialVersionUID =92441369L ;/**
  *Version number of the evidence*/
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  *XML metadata*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_XML_METADATA"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_XML_METADATA")
public String xmlMetadata = "";/**
  *Internal ID*/
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeVersionID = 0L;
 
 
}
