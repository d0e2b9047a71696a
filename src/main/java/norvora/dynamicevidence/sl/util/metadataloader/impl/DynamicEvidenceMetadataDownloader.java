/*
 * Implements metadata download by building a MetadataMediator from the given loader details and
 * handing the whole download to it.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class DynamicEvidenceMetadataDownloader extends
  norvora.dynamicevidence.sl.util.metadataloader.base.DynamicEvidenceMetadataDownloader {

  @Override
  public void downloadMetadata(MetadataLoaderDetails details)
    throws AppException, InformationalException {
    // A new mediator is built on every call from the details passed in.
    MetadataMediator metadataMeditor = new MetadataMediator(details);
    metadataMeditor.downloadMetadata();

  }
}
