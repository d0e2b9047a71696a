/*
 * Builds one codetable as an XML document in memory and writes it to disk as a .ctx file. The
 * static factory creates a root codetables element with a package attribute, holding a single
 * codetable element named from its arguments. Callers get code builders from the instance, add
 * localized text to each, then pass them to addCode so they land under that codetable.
 * writeCTXFile is the last step: it counts the appended codes with XPath and writes nothing when
 * there are none, otherwise it writes formatted text into codetableDir.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.message.DYNAMICEVIDENCECONFIGURATIONEXTRACTOR;
import norvora.util.exception.AppRuntimeException;

import java.io.File;
import java.util.Locale;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A helper class to make building of codetables less fiddly.
 */
final class CTXBuilder {
  private static final String kCodtablePackage = "norvora.codetable";
  private static final String kCTXTagCodetables = "codetables";
  private static final String kCTXTagCodetable = "codetable";
  private static final String kCTXTagPackage = "package";
  private static final String kCTXTagJavaIdentifier = "java_identifier";
  private static final String kCTXTagName = "name";
  private static final String kCTXTagCode = "code";
  private static final String kCTXTagDefault = "default";
  private static final String kCTXTagStatus = "status";
  private static final String kCTXTagValue = "value";
  private static final String kCTXTagLocale = "locale";
  private static final String kCTXTagLanguage = "language";
  private static final String kCTXTagSortOrder = "sort_order";
  private static final String kCTXTagDescription = "description";
  private static final String kCTXTagAnnotation = "annotation";
  private static final String kCTXTagCountry = "country";
  private static final String kCTXFileExt = "ctx";

  /**
   * Shared with the inner code builders; every element appended to this tree must be created by
   * this same document.
   */
  Document ctxDocument;
  private Element codetable;
  private File codetableDir;
  private String codetableName;
  /**
   * Used both for the written file name and for the empty-file log message, separately from
   * codetableName, which goes into the name attribute.
   */
  private String codeTableFileNameNoExt;

  private CTXBuilder() { // Use static factory method to construct
  }

  static CTXBuilder getNewCtxFileBuilder(String codetableName,
    String javaIdentifier, File codetableDir,
    String codeTableFileNameNoExt) {

    CTXBuilder builder = new CTXBuilder();
    builder.ctxDocument = XmlTools.createNewDocument();
    builder.codetableDir = codetableDir;
    builder.codetableName = codetableName;
    builder.codeTableFileNameNoExt = codeTableFileNameNoExt;

    Element root = builder.ctxDocument.createElement(kCTXTagCodetables);
    root.setAttribute(kCTXTagPackage, kCodtablePackage);
    builder.ctxDocument.appendChild(root);

    builder.codetable = builder.ctxDocument.createElement(kCTXTagCodetable);
    builder.codetable.setAttribute(kCTXTagJavaIdentifier, javaIdentifier);
    builder.codetable.setAttribute(kCTXTagName, codetableName);
    root.appendChild(builder.codetable);
    return builder;
  }

  /**
   * The returned builder's code element is not attached to the tree until addCode is called, so a
   * code that is built but never added is not written.
   */
  CTXCodeBuilder getNewCodeBuilder(String value, boolean isEnabled,
    boolean isDefault) {

    return new CTXCodeBuilder(value, isEnabled, isDefault);
  }

  void addCode(CTXCodeBuilder codeBuilder) {

    codetable.appendChild(codeBuilder.code);
  }

  void writeCTXFile() {

    XPath xpath = XPathFactory.newInstance().newXPath();
    // Builds count(/codetables/codetable/code), so only codes appended under the codetable element
    // are counted.
    String xPathExpression =
      "count(" + "/" + kCTXTagCodetables + "/" + kCTXTagCodetable + "/"
          + kCTXTagCode + ")";

    try {
      // An XPath NUMBER result comes back as a Double; a count of 0 means addCode was never
      // called.
      Double count = (Double) xpath.evaluate(xPathExpression,
        ctxDocument.getDocumentElement(), XPathConstants.NUMBER);

      if (count == null || count.intValue() == 0) {
        // No codes were found so the codetable should not be written to disk
        LoggerUtil.logInfo(
          DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_EMPTY_CTX_FILE,
          codeTableFileNameNoExt + "." + kCTXFileExt);
        return;
      }

    } catch (XPathExpressionException e) {
      throw new AppRuntimeException(e);
    }

    String ctxText = XmlTools.convertDocumentToFormattedText(ctxDocument);

    // For example, a name of Sample gives Sample.ctx inside codetableDir.
    String ctxFileName = codeTableFileNameNoExt.concat(".").concat(kCTXFileExt);
    File codetableFile = new File(codetableDir, ctxFileName);
    LoggerUtil.logInfoOnTraceOn(
      DYNAMICEVIDENCECONFIGURATIONEXTRACTOR.INF_WRITING_CODETABLE_FILE,
      codetableFile.getAbsolutePath());
    FileUtils.writeFile(ctxText, codetableFile);
  }

  String getCodeTableName() {

    return codetableName;
  }

  /**
   * Non-static so that it creates its elements with the enclosing builder's ctxDocument.
   */
  class CTXCodeBuilder {
    final Element code;

    private static final String kEnabled = "ENABLED";
    private static final String kDisabled = "DISABLED";

    CTXCodeBuilder(String value, boolean isEnabled, boolean isDefault) {

      // The status is ENABLED or DISABLED, and the value attribute holds the code value as given.
      String status = isEnabled ? kEnabled : kDisabled;
      String defaultAttr = isDefault ? "true" : "false";
      code = ctxDocument.createElement(kCTXTagCode);
      // The default attribute is always written, as either true or false
      code.setAttribute(kCTXTagDefault, defaultAttr);
      code.setAttribute(kCTXTagStatus, status);
      code.setAttribute(kCTXTagValue, value);
    }

    /**
     * Each call appends a new locale element, so calling it twice with the same locale gives two
     * locale children under the code.
     */
    void addLocalizedText(Locale locale, int sortOrder,
      String description, String annotation) {

      Element localeElement = ctxDocument.createElement(kCTXTagLocale);
      code.appendChild(localeElement);
      localeElement.setAttribute(kCTXTagLanguage, locale.getLanguage());
      // The country is written only when it is non-empty; Locale("en", "US") gives language en and
      // country US, while Locale("fr") gives only language fr.
      if (locale.getCountry() != null && locale.getCountry().length() > 0) {
        localeElement.setAttribute(kCTXTagCountry, locale.getCountry());
      }
      // The sort order is stored as a decimal string, for example 3 becomes "3".
      localeElement.setAttribute(kCTXTagSortOrder, String.valueOf(sortOrder));

      Element descriptionElement =
        ctxDocument.createElement(kCTXTagDescription);
      Node descriptionTextNode = ctxDocument.createTextNode(description);
      descriptionElement.appendChild(descriptionTextNode);
      localeElement.appendChild(descriptionElement);
      // A null or empty annotation leaves out the annotation element entirely, while the
      // description element is always added.
      if (annotation != null && annotation.length() > 0) {
        Element annotationElement =
          ctxDocument.createElement(kCTXTagAnnotation);
        Node annotationTextNode = ctxDocument.createTextNode(annotation);
        annotationElement.appendChild(annotationTextNode);
        localeElement.appendChild(annotationElement);
      }
    }
  }
}
