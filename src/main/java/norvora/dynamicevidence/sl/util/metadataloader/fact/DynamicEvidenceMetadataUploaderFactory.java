package norvora.dynamicevidence.sl.util.metadataloader.fact;

import norvora.dynamicevidence.sl.util.metadataloader.impl.DynamicEvidenceMetadataUploader;
import norvora.util.internal.ProcessFactory;

/**
 * Final with a private constructor, so newInstance is the only way to obtain an instance. It
 * extends the impl class, so the fallback instance behaves like that class.
 */
public final class DynamicEvidenceMetadataUploaderFactory extends
  DynamicEvidenceMetadataUploader {

  // ___________________________________________________________________________
  // Default Private Constructor

  /**
   * Default private constructor; instances are created through newInstance.
   */
  private DynamicEvidenceMetadataUploaderFactory() {

  }

  // ___________________________________________________________________________
  /**
   * User earlier defined implementation else will return default
   * implementation
   *
   * @return The instance of DynamicEvidenceMetadataUploader
   */
  public static norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader newInstance() {
    norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader result;
    // Create object instance using factory framework
    result = (norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader) ProcessFactory.getInstance(norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader.class);
    // A registered implementation of the interface takes precedence. Only when getInstance returns
    // null is a new instance of this class handed to useInstance, and that call's result is what
    // gets returned.
    if (result == null) {
      // If no object exists then create a new one
      result = (norvora.dynamicevidence.sl.util.metadataloader.intf.DynamicEvidenceMetadataUploader) ProcessFactory.useInstance(new DynamicEvidenceMetadataUploaderFactory());
    }
    return result;
  }
}
