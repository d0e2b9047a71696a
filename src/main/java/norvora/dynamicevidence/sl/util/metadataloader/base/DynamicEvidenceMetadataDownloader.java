/*
 * Abstract base with no members, sitting between the downloader interface and its implementation
 * class.
 */
package norvora.dynamicevidence.sl.util.metadataloader.base;

@SuppressWarnings("unused")
public abstract class DynamicEvidenceMetadataDownloader implements
  norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader {

}
