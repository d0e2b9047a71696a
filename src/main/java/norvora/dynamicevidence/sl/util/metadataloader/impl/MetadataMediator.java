package norvora.dynamicevidence.sl.util.metadataloader.impl;

import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeVersionAdmin;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeVersionAdminFactory;
import norvora.dynamicevidence.admin.impl.ReadMetadataDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.dynamicevidence.sl.util.metadataloader.struct.MetadataLoaderDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

import java.io.File;

/*
 * This is a handler class that handles the process of metadata upload and download.
 */
public class MetadataMediator {

  /** The parameter details. */
  private final MetadataLoaderDetails details;
  
  /**
   * Constructor method.
   * 
   * @param details - parameter details.
   */
  public MetadataMediator(MetadataLoaderDetails details) {
    // The reference is kept as given. A null value makes both operations do nothing.
    this.details =  details;
  }
  
  /**
   * This method uploads a new meta-data version into the database.
   * 
   * @throws InformationalException
   * @throws AppException
   */ 
  public void uploadMetadata() throws InformationalException, AppException{
    
    // Verify parameters
    if(this.details != null){
      /*
       * PARAMETER VALIDATOR
       * Step. 1 - validates the parameters
       */
     LoaderParameterValidator parameterValidator = new LoaderParameterValidator();
     // Validation runs before any database lookup.
     parameterValidator.validate(this.details);
     /*
      * Step. 2 - fetches the meta-data definition from the database.
      *               entity - EVIDENCETYPEDEF
      */
      EvidenceTypeDefLoader etLoader = new EvidenceTypeDefLoader();
      // An unknown evidence type yields null and stops the upload without a further message here.
      EvidenceTypeDef evidenceTypeDef = etLoader.getEvidenceTypeDefinition(this.details.evidenceType);
      if(evidenceTypeDef != null){
        /*
         * Step. 2(a) - parses the date
         */
          Date effectiveDate = MetadataLoaderUtil.getEffectiveDateAsDate(this.details.effectiveDate);
          if(effectiveDate != null){
            /*
             * Step. 3 - fetch the version of the meta-data to load the configuration.
             * entity - EVIDENCETYPEVERSION
             */
            EvidenceTypeVersionDefLoader etVersionDefLoader =  new EvidenceTypeVersionDefLoader();
            // Upload uses its own lookup for the version to write into, separate from the one used
            // for download.
            EvidenceTypeVersionDef evidenceTypeVersionDef = etVersionDefLoader.getEvidenceTypeVersionToUpload((Long)evidenceTypeDef.getID(), effectiveDate);
            // updateMetadata reads the evidence type's logical name for its final log, so a
            // version without an evidence type definition is skipped.
            if(evidenceTypeVersionDef != null && evidenceTypeVersionDef.getEvidenceTypeDef() != null){
              // The location is not checked here, because updateMetadata validates that it is an
              // existing regular file.
              File uploadFile = new File(this.details.location);
              MetadataLoaderUtil.updateMetadata(evidenceTypeVersionDef, uploadFile);
            }
          }
      }
    }
  }
  
  /**
   * This method downloads the meta-data as an XML file.
   * 
   * @throws InformationalException
   * @throws AppException
   */
  public void downloadMetadata() throws InformationalException, AppException{
    
    // Verify parameters
    if(this.details != null){
      /*
       * PARAMETER VALIDATOR
       * Step. 1 - validates the parameters
       */
      LoaderParameterValidator parameterValidator = new LoaderParameterValidator();
      parameterValidator.validate(this.details);
      /*
       * Step. 2 - fetches the meta-data definition from the database.
       *               entity - EVIDENCETYPEDEF
       */
      EvidenceTypeDefLoader etLoader =  new EvidenceTypeDefLoader();
      EvidenceTypeDef evidenceTypeDef = etLoader.getEvidenceTypeDefinition(this.details.evidenceType);
      if(evidenceTypeDef != null){
        // Unboxing the ID here requires it to be a Long and not null.
        long evidenceTypeDefID = (Long)evidenceTypeDef.getID();
        /*
         * Step. 2(a) - parses the date
         */
        Date effectiveDate = MetadataLoaderUtil.getEffectiveDateAsDate(this.details.effectiveDate);
        if(effectiveDate != null){
          /*
           * Step. 3 - fetch the version of the meta-data to load the configuration.
           * entity - EVIDENCETYPEVERSION
           */
          EvidenceTypeVersionDefLoader etVersionDefLoader = new EvidenceTypeVersionDefLoader();
          // Download reads the version in effect on the given date.
          EvidenceTypeVersionDef evidenceTypeVersionDef = etVersionDefLoader.getEvidenceTypeVersion(evidenceTypeDefID, effectiveDate);
          if(evidenceTypeVersionDef != null){
            /*
             * Step. 4 - fetch the meta-data from the database
             * entity - EVTYPEVERSIONMETADATA
             */
            MetadataLoaderUtil.logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_READING_METADATA_FROM_DATABASE);
            DynamicEvidenceTypeVersionAdmin evidenceTypeVersionAdmin =
                DynamicEvidenceTypeVersionAdminFactory.newInstance();
            // A null result ends the download without writing any file.
            ReadMetadataDetails readMetadata = evidenceTypeVersionAdmin.readXMLMetadata((Long)evidenceTypeVersionDef.getID());                           
            if(readMetadata != null){
              MetadataLoaderUtil.logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_FINISHED_READING_METADATA_FROM_DATABASE);
              if(evidenceTypeDef != null && evidenceTypeVersionDef != null){
                MetadataLoaderUtil.logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_DOWNLOAD_ACTIVITY, this.details.evidenceType);
                // The directory is created if absent, and only its last level.
                File clobDir = MetadataLoaderUtil.geDownloadDirectoryObject(this.details.location);
                // The name uses the raw effective-date string as entered, not the parsed Date. For
                // example, evidence type "Income" and date text "X" give "Income_X.xml", and an
                // existing file with that name is overwritten.
                File downloadFile = new File(clobDir,this.details.evidenceType + "_" + this.details.effectiveDate + "." + "xml");
                MetadataLoaderUtil.writeXMLFile(readMetadata, downloadFile);
              }
            }
          }
        }
      }
    }
  }
}
