package norvora.dynamicevidence.sl.util.metadataloader.intf;

import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This interface allows the dynamic evidence metadata to be uploaded for the
 * evidence and repository.
 * 
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DynamicEvidenceMetadataUploader {

  /**
   * The upload operation uploads the metadata to the correct location in a
   * format which can be imported to the application system configuration.
   * 
   * @param details
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void uploadMetadata(MetadataLoaderDetails details)
    throws AppException, InformationalException;

}
