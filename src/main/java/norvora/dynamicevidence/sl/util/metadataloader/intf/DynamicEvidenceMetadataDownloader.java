package norvora.dynamicevidence.sl.util.metadataloader.intf;

import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * This interface allows the dynamic evidence metadata to be dowloaded for the
 * evidence and repository.
 * 
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface DynamicEvidenceMetadataDownloader {

  /**
   * The download operation downloads all of the metadata for the specified
   * evidence.
   * 
   * It also downloads repository level and application system configuration
   * metadata.
   * 
   * @param details
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @FacadeMethod(tx = true, audit = false, bizDate = "")
  public void downloadMetadata(MetadataLoaderDetails details)
    throws AppException, InformationalException;

}
