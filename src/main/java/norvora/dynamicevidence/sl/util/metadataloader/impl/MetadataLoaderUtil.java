/*
 * Moves XML metadata of an evidence type version between files and the database, and reports
 * problems through the transaction's informational manager. writeXMLFile turns a stored XML string
 * into a file. updateMetadata checks a file, reads it as UTF-8 and passes its text to the
 * type-version admin object together with the version's ID and version number. MetadataMediator
 * calls these helpers after it has resolved the evidence type, the effective date and the version.
 * Most failure paths log a trace message, wrap a catalogue entry in an AppException, add it as an
 * error and call failOperation.
 */
package norvora.dynamicevidence.sl.util.metadataloader.impl;

import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeVersionAdmin;
import norvora.dynamicevidence.admin.impl.DynamicEvidenceTypeVersionAdminFactory;
import norvora.dynamicevidence.admin.impl.ReadMetadataDetails;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.facade.struct.ModifyXMLMetadataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEMETADATALOADER;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.resources.Trace;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class MetadataLoaderUtil {
  
  /** Trace category constant */
  private static final String kExtractorCategory = "Trace.DynamicEvidenceConfigExtractor";
  
  /**
   * This method writes XML configuration into an output stream, i.e, file.
   * 
   * @param metadataDetails encapsulating XML configuration
   * @param file the file to write to
   * @throws InformationalException
   */
  public static void writeXMLFile(
    ReadMetadataDetails metadataDetails,
    File file) throws InformationalException {

    DocumentBuilder docBuilder;
    Document doc = null;
    logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_WRITING_METADATA_FILE, file.getAbsolutePath());
    try {
      String xmlMetadata = metadataDetails.xmlMetadata;
      docBuilder = XMLParserCache.getDocumentBuilder();
      // Parsing the stored string before writing means malformed XML goes to the catch block
      // instead of being copied into the file.
      doc = docBuilder.parse(new InputSource(new StringReader(xmlMetadata)));
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      // A Transformer made with no stylesheet copies the DOM to the StreamResult unchanged, so the
      // file gets the parsed document serialised as XML.
      Transformer transformer = transformerFactory.newTransformer();
      DOMSource source = new DOMSource(doc);
      StreamResult result = new StreamResult(file);
      transformer.transform(source, result);
      logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_FINISHED_DOWNLOAD_ACTIVITY, file.getAbsolutePath());
    }catch(Exception exception){
      
      // One catch covers parse, parser-cache and transform failures alike. Each is reported as an
      // interrupted download, with the exception's localized message as the only argument.
      CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_DOWNLOAD_INTERRUPTED;
      AppException appException = new AppException(catEntry);
      appException.arg(exception.getLocalizedMessage());
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
      
    }
  }
  
  /**
   * This method loads XML configuration meta-data into database.
   * 
   * @param evidenceTypeVersionDef - meta-data version definition object
   * @param uploadFile - file containing the XML metadata
   * @throws InformationalException
   * @throws AppException
   */
  public static void updateMetadata(EvidenceTypeVersionDef evidenceTypeVersionDef, File uploadFile) throws InformationalException, AppException{

    InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();
    logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_UPLOAD_ACTIVITY);
    BufferedReader br = null;
    File dir = uploadFile;
    // Runs before the file is opened, so a missing path or a directory is reported as an invalid
    // upload file rather than surfacing as a stream error.
    MetadataLoaderUtil.validateFile(dir);
    try {
      logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_READING_UPLOAD_METADATA, dir.getAbsolutePath());
      // The reader decodes explicitly as UTF-8, so the result does not depend on the platform's
      // default charset.
      br = new BufferedReader(new InputStreamReader(new FileInputStream(dir), StandardCharsets.UTF_8));
    } catch(FileNotFoundException exception){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE, dir.getAbsoluteFile().getAbsolutePath());
      CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE;
      AppException appException = new AppException(catEntry);
      appException.arg(dir.getAbsoluteFile().getAbsolutePath());      
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();

    }
    String line;
    StringBuilder sb = new StringBuilder();
    try{
      while ((line = br.readLine()) != null) {
        // Each line is trimmed and rejoined with a single newline, so indentation and trailing
        // spaces are dropped. For example, "  <a>\r\n" is stored as "<a>\n".
        sb.append(line.trim()).append('\n');
      }
      logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_FINISHED_READING_UPLOAD_METADATA, dir.getAbsolutePath());
    } catch(IOException exception){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_UPLOAD_INTERRUPTED, exception.getLocalizedMessage());
      CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_UPLOAD_INTERRUPTED;
      AppException appException = new AppException(catEntry);
      appException.arg(exception.getLocalizedMessage());      
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
    } finally {
      // The reader is closed whether or not reading succeeded. A failure to close is only logged
      // and is not added as an error message.
      if(br != null){
        try {
          br.close();
        } catch(IOException exception){
          logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_UPLOAD_INTERRUPTED, exception.getLocalizedMessage());
        }
      }
    }
    // A file with no lines at all leaves the builder empty, and the database update is skipped. A
    // file of blank lines still contributes one "\n" per line, so it passes this check.
    if(sb.length() > 0){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_BEGIN_UPDATING_METADATA_IN_DATABASE);
      DynamicEvidenceTypeVersionAdmin evidenceTypeVersionAdmin =
          DynamicEvidenceTypeVersionAdminFactory.newInstance();
      try {
        // Passing the charset by name is why UnsupportedEncodingException has to be caught below.
        // The version number read from the definition goes with the ID to the admin call.
        ModifyXMLMetadataDetails modifiedDetails = evidenceTypeVersionAdmin.modifyXMLMetadata((Long)evidenceTypeVersionDef.getID(),
            new String(sb.toString().getBytes("UTF-8"), "UTF-8"), evidenceTypeVersionDef.getVersionNo());
        // The update counts as failed if either the hasFailed flag is set or any error text came
        // back, even when the flag is false.
        if(modifiedDetails.hasFailed == true || modifiedDetails.errorMessage.length() > 0){
          logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_UPLOAD_INTERRUPTED, modifiedDetails.errorMessage);
          CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_UPLOAD_INTERRUPTED;
          AppException appException = new AppException(catEntry);
          appException.arg(modifiedDetails.errorMessage);      
          informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
          informationalManager.failOperation();

        }else{
          logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_FINISHED_UPDATING_METADATA_IN_DATABASE);
        }
      } catch (UnsupportedEncodingException exception) {
        // This path only writes a trace line and adds no informational error.
        logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_LOADER_FAILED_REASON,  exception.getLocalizedMessage());
      }
      // The closing trace line names the evidence type's logical name and the version's
      // effective-from date.
      logInfo(DYNAMICEVIDENCEMETADATALOADER.INF_FINISHED_UPLOAD_ACTIVITY, evidenceTypeVersionDef.getEvidenceTypeDef()
          .getLogicalName(), evidenceTypeVersionDef.getEffectiveFromDate().toString());
    }
  }
  
  /**
   * This method logs info into the trace log file if TraceOn is enabled.
   * 
   * @param catEntry - Message token
   * @param args - substitute parameters
   */
  public static void logInfoOnTraceOn(CatEntry catEntry, String... args){
    
    // Builds and writes the message only when tracing is at kTraceOn or higher, which avoids the
    // formatting cost otherwise.
    if(Trace.atLeast(Trace.kTraceOn)){
      LocalisableString traceEntry = new LocalisableString(catEntry);
      // Arguments are applied in the order given, filling the catalogue entry's placeholders in
      // sequence.
      for(String arg: args) {
       traceEntry.arg(arg);
      }
      Trace.info(kExtractorCategory, traceEntry.getMessage());
    }
    
  }
  
  /**
   * This method logs info into the trace log file.
   * 
   * @param catEntry - Message token
   * @param args - substitute parameters
   */
  public static void logInfo(CatEntry catEntry, String... args){
    
    // Unlike logInfoOnTraceOn, there is no level check here, so the message is always built and
    // passed to Trace.info.
    LocalisableString traceEntry = new LocalisableString(catEntry);
    for(String arg: args) {
     traceEntry.arg(arg);
    }
    Trace.info(kExtractorCategory, traceEntry.getMessage());
    
  }
  /**
   * This method returns the effective date or validate effective date's
   * format.
   * 
   * @param effectiveDate - effective date as a string
   * @return Date type of the input effective date
   * @throws InformationalException
   */
  public static Date getEffectiveDateAsDate(String effectiveDate) throws InformationalException{
  
    Date date = null;
    try {
     // Any exception from Date.getDate counts as an invalid date, whether it comes from a null or
     // malformed string.
     date = Date.getDate(effectiveDate);
    } catch(Exception exception){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_EFFECTIVE_DATE);
      CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_EFFECTIVE_DATE;
      // No argument is attached, so the error message does not show the rejected input.
      AppException appException = new AppException(catEntry);
      
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
      
    }
    // The variable stays null when parsing failed, and MetadataMediator checks for null before it
    // uses the date.
    return date;
    
  }
  
  /**
   * This method gets the download directory object, creating the directory
   * if it does not exist.
   * 
   * @param dirName - directory name
   * @return File object
   * @throws InformationalException error invalid directory object
   */
  public static File geDownloadDirectoryObject(String dirName) throws InformationalException {
    
    File dir  = new File(dirName);
    // Only existence is checked, so an existing path is returned as it is, even if it names a
    // regular file.
    if(!dir.exists()){
      // mkdir creates only the last path element. If a parent directory is missing, it returns
      // false and the invalid-directory error is raised.
      if(dir.mkdir() == false){
        logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_DOWNLOAD_DIRECTORY, dirName);
        CatEntry catEntry = DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_DOWNLOAD_DIRECTORY;
        AppException appException = new AppException(catEntry);
        appException.arg(dirName);
        InformationalManager informationalManager = TransactionInfo.getInformationalManager();
        informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
        informationalManager.failOperation();
      }
    }
    return dir;
    
  }
  
  
  /**
   * This method gets the upload file object for loading XML configuration.
   * 
   * @param dirName - file name
   * @return File object
   * @throws InformationalException error invalid file object
   */
  public static File geUploadDirectoryObject(String dirName) throws InformationalException {
    
    File dir  = new File(dirName);
    // A directory, or a path that does not exist, both fail this check. The error text carries the
    // name exactly as given, not an absolute path.
    if(!dir.exists() || !dir.isFile()){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE, dirName);
      AppException appException = new AppException(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE);
      appException.arg(dirName);
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();
    }
    return dir;
    
  }
  
  
/**
 * This method validates that the given file exists and is a regular file.
 * 
 * @param file - the file to validate
 * @throws InformationalException
 */
  public static void validateFile(File file) throws InformationalException{
    
    File dir  = file;
    // Performs the same test as geUploadDirectoryObject but reports the absolute path.
    // updateMetadata calls this before it opens the upload file.
    if(!dir.exists() || !dir.isFile()){
      logInfo(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE, dir.getAbsoluteFile().getAbsolutePath());
      AppException appException = new AppException(DYNAMICEVIDENCEMETADATALOADER.ERR_INVALID_UPLOAD_FILE);
      appException.arg(dir.getAbsoluteFile().getAbsolutePath());
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      informationalManager.addInformationalMsg(appException, "", InformationalElement.InformationalType.kError);
      informationalManager.failOperation();

    }
  }
  
}
