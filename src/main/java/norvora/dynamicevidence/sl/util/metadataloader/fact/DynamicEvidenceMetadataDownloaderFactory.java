package norvora.dynamicevidence.sl.util.metadataloader.fact;

import norvora.dynamicevidence.sl.util.metadataloader.impl.DynamicEvidenceMetadataDownloader;
import norvora.util.internal.ProcessFactory;

/**
 * Final with a private constructor, so newInstance is the only way to obtain an instance. It
 * extends the impl class, so the fallback instance behaves like that class.
 */
public final class DynamicEvidenceMetadataDownloaderFactory extends
  DynamicEvidenceMetadataDownloader {

  // ___________________________________________________________________________
  // Default Private Constructor

  /**
   * Default private constructor; instances are created through newInstance.
   */
  private DynamicEvidenceMetadataDownloaderFactory() {

  }

  // ___________________________________________________________________________
  /**
   * User earlier defined implementation else will return default
   * implementation
   *
   * @return The instance of DynamicEvidenceMetadataDownloader
   */
  public static norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader newInstance() {
    norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader result;
    // Create object instance using factory framework
    result = (norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader) ProcessFactory.getInstance(norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader.class);
    // A registered implementation of the interface takes precedence. Only when getInstance returns
    // null is a new instance of this class handed to useInstance, and that call's result is what
    // gets returned.
    if (result == null) {
      // If no object exists then create a new one
      result = (norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataDownloader) ProcessFactory.useInstance(new DynamicEvidenceMetadataDownloaderFactory());
    }
    return result;
  }
}
