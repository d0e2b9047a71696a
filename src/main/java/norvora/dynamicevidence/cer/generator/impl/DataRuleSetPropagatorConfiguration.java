/*
 * Builds, entirely in the constructor, an XML document that configures one active-succession-set
 * propagator for one evidence type and rule set. It stores the document as UTF-8 bytes in a Blob,
 * which getConfigurationData returns. The elements nest as propagator, then configuration, then
 * evidence, then ruleset, and their names come from the shared constants class.
 */
package norvora.dynamicevidence.cer.generator.impl;

import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kConfiguration;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kEvidenceElement;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kPropagatorElement;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kRuleSetElement;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kRuleSetNameAttribute;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kType;
import static norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSetConstants.kutf8;

import norvora.core.sl.infrastructure.propagator.codetable.RULEOBJECTPROPAGATORTYPE;
import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Blob;

import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a configuration document for the data rule set propagator and creates
 * a Blob containing the configuration data.
 */
public class DataRuleSetPropagatorConfiguration {

  /**
   * Assigned once in the constructor; if construction throws, no instance exists.
   */
  private Blob data;

  public DataRuleSetPropagatorConfiguration(
    final EvidenceTypeDef evidenceTypeDef, final String ruleSetName) {

    // Build an XML document containing the propagator configuration.
    final DocumentBuilder builder = XMLParserCache.getDocumentBuilder();
    final Document document = builder.newDocument();

    final Element propagator = document
      .createElement(kPropagatorElement);
    // The propagator element becomes the document root, and the other three elements nest under it
    // in turn.
    propagator.setAttribute(kType, RULEOBJECTPROPAGATORTYPE.ACTIVESUCCESSIONSET);
    document.appendChild(propagator);

    final Element configuration = document
      .createElement(kConfiguration);
    propagator.appendChild(configuration);

    final Element evidence = document
      .createElement(kEvidenceElement);
    // The evidence element's type attribute carries the evidence type code, and the ruleset name
    // sits one level below it.
    evidence.setAttribute(kType, evidenceTypeDef.getEvidenceTypeCode());
    configuration.appendChild(evidence);

    final Element ruleSet = document
      .createElement(kRuleSetElement);
    ruleSet.setAttribute(kRuleSetNameAttribute, ruleSetName);
    evidence.appendChild(ruleSet);

    // Convert the XML document into a Blob.
    final String documentAsText = XmlTools.convertDocumentToText(document);
    try {
      // String.getBytes with a charset name declares the checked UnsupportedEncodingException.
      // UTF-8 must exist on every Java platform, and wrapping the exception in AppRuntimeException
      // keeps the constructor free of checked exceptions.
      data = new Blob(documentAsText.getBytes(kutf8));
    } catch (final UnsupportedEncodingException e) {
      throw new AppRuntimeException(e);
    }
  }

  public Blob getConfigurationData() {
    return data;
  }
}
