/*
 * Abstract base with no members, sitting between the uploader interface and its implementation
 * class.
 */
package norvora.dynamicevidence.sl.util.metadataloader.base;

@SuppressWarnings("unused")
public abstract class DynamicEvidenceMetadataUploader implements
  norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader {

}
