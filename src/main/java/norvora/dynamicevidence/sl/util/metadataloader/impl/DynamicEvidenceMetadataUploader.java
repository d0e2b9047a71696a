/*
 * Implements metadata upload by building a MetadataMediator from the given loader details and
 * handing the whole upload to it.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class DynamicEvidenceMetadataUploader extends
  norvora.dynamicevidence.sl.util.metadataloader.base.DynamicEvidenceMetadataUploader {

  @Override
  public void uploadMetadata(MetadataLoaderDetails details)
    throws AppException, InformationalException {
    // A new mediator is built on every call from the details passed in.
    MetadataMediator metadataMediator = new MetadataMediator(details);
    metadataMediator.uploadMetadata();

  }
}
