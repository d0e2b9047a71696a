package norvora.cerruleset.generator.ruleitem.util.impl;

import norvora.cerruleset.generator.ruleitem.impl.RuleItemConstant;
import norvora.cerruleset.generator.ruleitem.impl.RuleSet;
import norvora.util.resources.XMLParserCache;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Generates a DOM document containing a RuleSet element.
 *
 */
public class RuleSetGenerator implements RuleItemConstant{
	
  /**
   * w3c document for the RuleSet DOM.
   */
  private final Document document;
  
  /**
   * representation of the RuleSet.
   */
  private RuleSet ruleSet;

  /**
   * Constructor - creates a document holding the generated RuleSet element.
   * 
   */
  public RuleSetGenerator(final RuleSet ruleSet){
    
    this.ruleSet = ruleSet;
    final DocumentBuilder builder = XMLParserCache.getDocumentBuilder();
    document  = builder.newDocument();
    
    // The RuleSet element becomes the document root. A DOM document allows only one root element,
    // so it is appended once here, before getName can look it up.
    document.appendChild(ruleSet.xmlElement(document));    
  }
  
  /**
   * Returns the DOM document representing the RuleSet
   *
   * @return the DOM document representing the RuleSet
   */
  public Document getRuleSetDocument() {
    return document;
  }
  
  /**
   * Returns the RuleSet object representing the RuleSet being generated.
   */
  public RuleSet getRuleSet(){
	  return ruleSet;
  }
  
  /**
   * Returns the name of the RuleSet being transformed.
   *
   * @return The name of the RuleSet
   */
  public String getName() {
      
    // The name is read from the first element tagged "RuleSet" in the document, not from the
    // RuleSet object. If the root carries another tag, item(0) is null and getAttribute throws a
    // NullPointerException.
    Element ruleSetElement = (Element) document.getElementsByTagName(
        "RuleSet").item(0);
    return ruleSetElement.getAttribute("name");
  }
  
}
