package norvora.dynamicevidence.cer.generator.impl;

import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kRuleSet;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kRuleSetNameAttribute;

import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Trace;

import java.io.StringWriter;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * RuleSet generated for an Evidence Type. 
 */
public class DynamicEvidenceRuleSet {

  /**
   * W3C DOM document of the ruleset
   */
  private final Document document;

  /**
   * Constructor. 
   * 
   * @param document W3C DOM document of the ruleset
   */
  public DynamicEvidenceRuleSet(final Document document) {
    this.document = document;
    // The document is serialized only at ultra-verbose tracing, so the transform cost is paid only
    // then. A transform failure here makes the constructor throw.
    if (Trace.atLeast(Trace.kTraceUltraVerbose)) {
      Trace.kTopLevelLogger.debug(xmlDocToString(document));
    }
  }

  /**
   * Returns the W3C DOM document of the ruleset. 
   * 
   * @return the W3C DOM document
   */
  public Document getDOMDocument() {
    return document;
  }

  /**
   * Retrieves the name of the generated ruleset from the name 
   * attribute of the ruleset XML. 
   * @return the name of the generated ruleset
   */
  public String getName() {
    // Requires at least one element named RuleSet. DOM tag names are case-sensitive, so this does
    // not match the lowercase ruleset element written by the propagator configuration.
    final Element ruleSetElement = (Element) document.
      getElementsByTagName(kRuleSet).item(0);
    return ruleSetElement.getAttribute(kRuleSetNameAttribute);
  }

  /**
   * 
   * Used to get String Representation of XML
   */
  private String xmlDocToString(final Document xmlDocument) {
    final TransformerFactory tfactory = TransformerFactory.newInstance();
    final Source src = new DOMSource(xmlDocument);
    final StringWriter writer = new StringWriter();
    final Result result = new StreamResult(writer);
    try {
      // A transformer built with no stylesheet copies the document unchanged into the writer.
      final Transformer xform = tfactory.newTransformer();
      xform.transform(src, result);
    } catch (final TransformerException e) {
      logException(e);
      throw new AppRuntimeException(e);
    }
    return writer.toString();
  }

  private void logException(final TransformerException e) {

    Trace.kTopLevelLogger.error(
      "Error while generating Dynamic EvidenceRule Set", e);
  }
}
