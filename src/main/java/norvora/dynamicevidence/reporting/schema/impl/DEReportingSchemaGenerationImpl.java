package norvora.dynamicevidence.reporting.schema.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.REPORTLOGGING;
import norvora.ees.dynamicevidence.impl.EESEvidenceDateUtils;
import norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaAccessor;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import org.apache.commons.io.IOUtils;

/**
 * Writes reporting schema files into a given directory: one fixed main schema copied from the
 * classpath, and one generated schema per active evidence type version.
 */
public class DEReportingSchemaGenerationImpl
  implements DEReportingSchemaGeneration {

  @Inject
  private EvidenceTypeDefDAO etdefDAO;

  @Inject
  private EvidenceTypeVersionDefDAO etVersionDefDAO;

  @Inject
  private EESEvidenceSchemaAccessor eSEvidenceSchemaAccessor;

  public DEReportingSchemaGenerationImpl() {
    // Injects its own members so the DAOs and schema accessor are set even when the class is built
    // with new rather than through the injector.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /** Generate Main Reporting Schema 
   * 
   * @param filePath - directory path to store the schema files
   */
  public void generateReportingSchema(String filePath)
    throws AppException {
    // The destination file name is the last path segment of the resource, so this writes
    // filePath/NorvoraDynamicEvidenceData.xsd.
    copySchemaFileToDesination(
      "norvora/dynamicevidence/reporting/schema/NorvoraDynamicEvidenceData.xsd",
      filePath);

  }

  /** Generate Dynamic Evidence Schema for the define Dynamic evidence types and its versions
   * 
   * @param filePath - directory path to store the schema files
   */
  public void generateDEReportingSchema(String filePath)
    throws AppException, InformationalException {

    // Only active types, and below them only active versions, get a file. An empty set writes
    // nothing and does not fail.
    Set<EvidenceTypeDef> listEvidenceTypeDef =
      etdefDAO.listAllActiveEvidenceTypes();

    // Generate Schema file for each evidence type and version.
    for (EvidenceTypeDef evidenceTypeDef : listEvidenceTypeDef) {

      Set<EvidenceTypeVersionDef> listEvidenceTypeVersionDef =
        evidenceTypeDef.getActiveEvidenceTypeVersions();

      for (EvidenceTypeVersionDef evidenceTypeVersionDef : listEvidenceTypeVersionDef) {


        // read the evidence schema
        String xsd =
          eSEvidenceSchemaAccessor
            .getEvidenceSchema(evidenceTypeVersionDef)
            .getSchemaAsString();


        // publish the xsd
        String fileName =
          filePath + "/" + evidenceTypeDef.getLogicalName() + "_"
            + EESEvidenceDateUtils
              .formatSchemaDate(
                evidenceTypeVersionDef.getEffectiveFromDate())
              .replace("_", "-")
            + "." + "xsd";

        // The name is the logical name, one underscore, then the formatted effective-from date
        // with its own underscores turned into hyphens. This leaves a single underscore between
        // name and date. A file with the same name is overwritten.
        generateDESchemaFile(xsd, fileName);

      }

    }


  }

  /** Generate Schema file for the generate schema content
   * 
   * @param schema - string representation of schema content
   * @param fileName - intended fileName along with path to generate
   */
  private void generateDESchemaFile(String schema, String fileName)
    throws AppException {

    InputStream inputStream = null;
    OutputStream outputStream = null;

    try {
      // The schema text is encoded as UTF-8 bytes before it is written.
      inputStream = IOUtils.toInputStream(schema, "UTF-8");
      outputStream = new FileOutputStream(new File(fileName));

      int read = 0;
      byte[] bytes = new byte[1024];

      // Copies in 1024-byte chunks. Only the first read bytes of each chunk are written, and -1
      // marks the end of input.
      while ((read = inputStream.read(bytes)) != -1) {
        outputStream.write(bytes, 0, read);
      }
    } catch (IOException e) {

      // Every I/O failure, whether on open, write or close, surfaces as this same AppException.
      throw new AppException(
        REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);

    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {

          throw new AppException(
            REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {

          throw new AppException(
            REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);
        }

      }
    }

  }

  /** Copy the existing schema resource file to desired destination
   * 
   * @param sourceFile - source schema file path
   * @param filePath - desired destination path to copy the schema file
   */

  private void copySchemaFileToDesination(String sourceFile,
    String filePath) throws AppException {

    String[] fileSplit = sourceFile.split("/");
    // Takes the text after the last '/' as the file name. A path without '/' is used whole.
    String schemaFileName = fileSplit[fileSplit.length - 1];

    InputStream inputStream = getClass().getClassLoader()
      .getResourceAsStream(sourceFile);
    OutputStream outputStream = null;

    File statusFileNameObject = new File(
      filePath + "/" + schemaFileName);

    // isFile is false for a directory or a missing path, so only an existing regular file is
    // deleted.
    if (statusFileNameObject.isFile()) {

      // remove any existing copy of the schema file
      statusFileNameObject.delete();
    }


    try {

      // FileOutputStream creates the file but not its parent directory, so filePath must already
      // exist.
      outputStream = new FileOutputStream(
        new File(filePath + "/" + schemaFileName));

      int read = 0;
      byte[] bytes = new byte[1024];

      while ((read = inputStream.read(bytes)) != -1) {
        outputStream.write(bytes, 0, read);
      }

    } catch (IOException e) {

      throw new AppException(
        REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);

    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {

          throw new AppException(
            REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {

          throw new AppException(
            REPORTLOGGING.INFO_ERROR_SCHEMA_GENERATION_FOR_REPORTING);
        }

      }
    }
  }



}
