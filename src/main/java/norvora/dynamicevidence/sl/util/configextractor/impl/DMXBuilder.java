package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Blob;
import norvora.util.type.Date;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds one DMX XML document: a root "table" element, its "column" elements, then "row" elements.
 * LOB values are written to separate files and referenced by a relative path.
 */
final class DMXBuilder {

  static final String kDMXTagRow = "row";

  static final String kDMXTagAttribute = "attribute";

  static final String kDMXTagName = "name";

  static final String kDMXTagValue = "value";

  private static final String kDMXTagTable = "table";

  private static final String kDMXTagColumn = "column";

  private static final String kDMXTagType = "type";

  private static final String kFileTypeDMX = "dmx";

  /**
   * Boolean attributes are written as "1" and "0".
   */
  private static final String kDMXBooleanTrue = "1";

  private static final String kDMXBooleanFalse = "0";

  /**
   * The column types added to the DMX, keyed by upper-case column name.
   */
  HashMap<String, DMXColumnType> columnTypes = new HashMap<>();

  Document dmxDocument;

  String relativeClobPath;

  String relativeBlobPath;

  /*
   * Prevent direct instantiation
   */
  private DMXBuilder() {

  }

  private String dmxFileName;

  // The directory to place the DMX file in.
  private File dmxDir;

  // A File representing the "clob" directory- where the clob files are stored.
  File clobDir;

  /**
   * A File representing the "blob" directory- where the blob files are stored.
   */
  File blobDir;

  /**
   * A reference to the DMX's root element, 'table'.
   */
  private Element root;

  /**
   * Obtain an instance of the DMXBuilder class.
   *
   * @param dmxFileName
   * The name of the DMX file that will be created. (e.g. BENEFITTYPE)
   * @param dmxDir
   * The directory to place the created DMX file in.
   * @return A DMXBuilder instance
   */
  static DMXBuilder getNewDMXFileBuider(final String dmxFileName,
    final File dmxDir) {
    final DMXBuilder builder = new DMXBuilder();
    // Only the file name is upper-cased. The root name attribute keeps the argument as given, e.g.
    // "Foo" gives FOO.dmx with table name "Foo".
    builder.dmxFileName = dmxFileName.toUpperCase();
    builder.dmxDir = dmxDir;

    // create the DMX file object
    builder.dmxDocument = XmlTools.createNewDocument();

    // create the root element for the document
    builder.root = builder.dmxDocument.createElement(kDMXTagTable);

    // set the "name" attribute of the root element to the table name.
    builder.root.setAttribute(kDMXTagName, dmxFileName);

    builder.dmxDocument.appendChild(builder.root);

    return builder;
  }

  /**
   * Set the 'clob' directory in which clob files are stored.
   *
   * @param clobDir
   * A File Representing the clob directory.
   */
  void setClobDir(final File clobDir) {
    this.clobDir = clobDir;
  }

  /**
   * Set the 'blob' directory in which blob files are stored.
   *
   * @param blobDir
   * A File Representing the blob directory.
   */
  void setBlobDir(final File blobDir) {
    this.blobDir = blobDir;
  }

  /**
   * Set the relative path to the 'clob' directory, from the location of the
   * DMX file. This is required because we don't know about the location of the
   * DMX file until it is written. Something like "../clob/".
   *
   * @param relativeClobPath
   * The realtive path to the 'clob' directory from the location of
   * the DMX file. e.g. ../clob/
   */
  void setRelativeClobPath(final String relativeClobPath) {
    this.relativeClobPath = relativeClobPath;
  }

  /**
   * Set the relative path to the 'blob' directory, from the location of the
   * DMX file. This is required because we don't know about the location of the
   * DMX file until it is written. Something like "../blob/".
   *
   * @param relativeBlobPath
   * The realtive path to the 'blob' directory from the location of
   * the DMX file. e.g. ../blob/
   */
  void setRelativeBlobPath(final String relativeBlobPath) {
    this.relativeBlobPath = relativeBlobPath;
  }

  /**
   * Adds a column definition to the dmx file being built. This method must be
   * called for all columns in a row after adding the table but before adding
   * any rows.
   *
   * @param name
   * The name of the column (e.g. RECIPIENTAMOUNTMETHOD)
   * @param type
   * The type of the column (e.g. ID).
   */
  void addColumn(final String name, final DMXColumnType type) {
    // Column names are upper-cased here and in addAttribute, so "name" and "NAME" refer to the
    // same column.
    final String columnName = name.toUpperCase();
    final Element column = dmxDocument.createElement(kDMXTagColumn);
    // Elements are appended in call order. Columns come before rows only if every addColumn call
    // precedes the first addRow.
    root.appendChild(column);
    column.setAttribute(kDMXTagName, columnName);
    column.setAttribute(kDMXTagType, type.getTypeName());

    columnTypes.put(columnName, type);
  }

  /**
   * Simply returns a new DMXRowBuilder instance.
   *
   * @return A new DMXRowBuilder instance.
   */
  DMXRowBuilder getNewRowBuilder() {
    // The row element is created from this builder's document. It is not part of the table until
    // addRow is called.
    return new DMXRowBuilder();
  }

  /**
   * Adds the row defined by the supplied DMXRowBuilder object to the DMXBuilder
   * in preparation to writing the DMX out.
   *
   * @param rowBuilder
   * The full DMX row.
   */
  void addRow(final DMXRowBuilder rowBuilder) {
    // Standard DOM appendChild moves a node that is already attached. Adding the same row builder
    // twice moves the row to the end rather than duplicating it.
    root.appendChild(rowBuilder.row);
  }

  /**
   * Writes the DMX file out to disk.
   */
  void writeDMXFile() {

    // Counts rows only. A table with columns but no rows is treated as empty and no file is
    // written.
    final XPath xpath = XPathFactory.newInstance().newXPath();
    String xPathExpression = "count(/table/row)";
    try {
      final Double count = (Double) xpath.evaluate(xPathExpression,
        dmxDocument.getDocumentElement(), XPathConstants.NUMBER);
      if (count == null || count.intValue() == 0) {
        LoggerUtil.logInfo(
          DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_EMPTY_DMX_FILE,
            dmxFileName + "." + DMXBuilder.kFileTypeDMX);
        return;
      }
    } catch (XPathExpressionException e) {
      throw new AppRuntimeException(e);
    }

    // Text is produced only when at least one row exists.
    final String dmxText = XmlTools.convertDocumentToFormattedText(dmxDocument);

    // write the DMX out to disk.
    final File dmxFile = new File(dmxDir,
      dmxFileName + "." + DMXBuilder.kFileTypeDMX);
    LoggerUtil.logInfoOnTraceOn(
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_WRITING_DATAMANAGER_FILE,
        dmxFile.getAbsolutePath());

    FileUtils.writeFile(dmxText, dmxFile);
  }

  /**
   * Represents a row in the DMX File, and has methods which could be called to
   * add row to the dmx document.
   */
  class DMXRowBuilder {

    /**
     * A DMX row.
     */
    final Element row;

    /**
     * Public constructor. This creates a DMXRow.
     */
    DMXRowBuilder() {
      // For each row tag create a new "row" element
      row = dmxDocument.createElement(kDMXTagRow);
    }

    /**
     * Add an attribute with value as a file for lob attribute represented by
     * name. The file name will be "clobFileName" plus the lower-case clob type
     * as extension. This is required for LOB attributes.
     *
     * @param name
     * The name of the attribute to add.
     * @param value
     * Value to which attribute will be set.
     * @param clobFileName
     * The name of the file, without the extension.
     * @param clobType
     * The type of the clob file.
     */
    void addClobAttribute(final String name, final String value,
      final String clobFileName, final DMXLobType clobType) {
      // For example, "Foo" with PROPERTIES gives "Foo.properties" in clobDir. The attribute value
      // is then the relative path plus that name, e.g. "../clob/Foo.properties". relativeClobPath
      // must be set first, or concat throws a NullPointerException.
      final String fileName = clobFileName.concat(".")
        .concat(clobType.toString().toLowerCase());
      final File clobFile = new File(clobDir, fileName);
      FileUtils.writeFile(value, clobFile);
      LoggerUtil.logInfoOnTraceOn(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_WRITING_CLOB_FILE,
          clobFile.getAbsolutePath());

      // The file is written before the attribute is added. If the write throws, the row gets no
      // attribute.
      addAttribute(name, relativeClobPath.concat(fileName));
    }

    /**
     * Add an attribute with value as a file for lob attribute represented by
     * name. The file name will be "blobFileNameNoExt" plus the lower-case blob
     * type as extension. This is required for LOB attributes.
     *
     * @param name
     * The name of the attribute to add.
     * @param value
     * Vaue to which attribute will be set.
     * @param blobFileNameNoExt
     * The name of the file, without the extension.
     * @param blobType
     * The type of the blob file.
     */
    void addBlobAttribute(final String name, final Blob value,
      final String blobFileNameNoExt, final DMXLobType blobType) {

      // For example, "FooInEdit" with XML gives "FooInEdit.xml". relativeBlobPath must be set
      // before this is called.
      final String fileName = blobFileNameNoExt.concat(".")
        .concat(blobType.toString().toLowerCase());
      final File blobFile = new File(blobDir, fileName);
      try {
        // The blob bytes are decoded as UTF-8 and written as text. value must not be null.
        FileUtils.writeFile(new String(value.copyBytes(), "UTF-8"), blobFile);
      } catch (UnsupportedEncodingException e) {
        // this never happens
        throw new AppRuntimeException(e);
      }
      LoggerUtil.logInfoOnTraceOn(
        DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_WRITING_BLOB_FILE,
          blobFile.getAbsolutePath());

      addAttribute(name, relativeBlobPath.concat(fileName));
    }

    /**
     * Add an attribute to dmx row
     *
     * @param name
     * The name of the attribute to add.
     * @param value
     * Value to which attribute will be set.
     */
    void addAttribute(final String name, final String value) {
      final String columnName = name.toUpperCase();
      final Element attributeTag = dmxDocument.createElement(kDMXTagAttribute);
      final Element valueTag = dmxDocument.createElement(kDMXTagValue);
      attributeTag.appendChild(valueTag);
      row.appendChild(attributeTag);
      attributeTag.setAttribute(kDMXTagName, columnName);

      // Null and "" produce the same empty value element, so the written file cannot tell them
      // apart.
      if (value != null) {
        valueTag.appendChild(dmxDocument.createTextNode(value));
      } else {
        valueTag.appendChild(dmxDocument.createTextNode(""));
      }
    }

    /**
     * Add an attribute to dmx row
     *
     * @param name
     * The name of the attribute to add.
     * @param value
     * Value to which attribute will be set.
     */
    void addAttribute(final String name, final Date value) {
      if (value != null) {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe. It uses
        // the JVM default time zone and drops the time of day.
        final SimpleDateFormat formatter =
          new SimpleDateFormat("yyyy-MM-dd");
        // format(Object) accepts a Long as milliseconds since the epoch.
        addAttribute(name, formatter.format(Long.valueOf(value.getDateTime().asLong())));
      } else {
        addAttribute(name, "");
      }
    }

    /**
     * Add an attribute to dmx row This is similar to addAttribute(String,
     * String), but allows you to specify a boolean value, which will
     * automatically be converted to a "1" or "0" before being added to the dmx
     * file.
     *
     * @param name
     * The name of the attribute to add.
     * @param value
     * Value to which attribute will be set.
     */
    void addAttribute(final String name, final boolean value) {

      if (value) {
        addAttribute(name, DMXBuilder.kDMXBooleanTrue);
      } else {
        addAttribute(name, DMXBuilder.kDMXBooleanFalse);
      }
    }
  }

  /**
   * An enumeration of the clob types used when writing out the clob file.
   */
  static enum DMXLobType {
    /**
     * Each constant's lower-cased name is the LOB file extension, e.g. NAV gives ".nav". Renaming
     * a constant changes the names of the files written.
     */
    XML,

    PROPERTIES,

    TAB,

    MNU,

    NAV,

  }

  static enum DMXColumnType {

    /**
     * The type name is written into the column's "type" attribute. CLOB_XML and CLOB_PROPERTIES
     * both write "clob", so the file does not tell them apart.
     */
    ID("id"),

    TEXT("text"),

    BLOB("blob"),

    CLOB_XML("clob"),

    CLOB_PROPERTIES("clob"),

    BOOLEAN("bool"),

    TIMESTAMP("timestamp"),

    NUMBER("number"),

    DATE("date");

    private String typeName;

    DMXColumnType(final String typeName) {
      this.typeName = typeName;
    }

    String getTypeName() {
      return typeName;
    }
  }

}
