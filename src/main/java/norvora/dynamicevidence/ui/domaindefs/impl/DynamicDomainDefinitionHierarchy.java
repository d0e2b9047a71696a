/*
 * Holds the built-in root domain definitions, one per base data type, with fixed address and
 * code-table nodes under the string root, and places generated definitions beneath them. add
 * places a definition by type, under the first node whose type matches in a depth-first search of
 * the roots in order; add(dd, domainName) places it under the first node with that exact name.
 * addRootDomainDefinitions has to run before a by-name add so that the named node exists.
 * generateXML writes the roots and their subtrees as dd:domain elements inside a single dd:domains
 * element.
 */
package norvora.dynamicevidence.ui.domaindefs.impl;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.util.resources.XMLParserCache;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DynamicDomainDefinitionHierarchy has two faces. One is for creating the basic
 * hierarchy and the second (generateXML) is for outputting the hierarchy as an
 * XML document.
 *
 */
public class DynamicDomainDefinitionHierarchy {
  /**
   * Order matters: add tries the roots in this order and generateXML writes them in this order.
   */
  public ArrayList<DynamicDomainDefinition> rootDomainDefinitions =
    new ArrayList<DynamicDomainDefinition>();


  public DynamicDomainDefinitionHierarchy() {
    // Roots are built here so a new hierarchy is never empty.
    setRootDomainDefinitions();
  }

  private void setRootDomainDefinitions() {

    DynamicDomainDefinition stringDef =
      new DynamicDomainDefinition("SVR_STRING", DE_DATATYPEEntry.DE_STRING.getCode());
    rootDomainDefinitions.add(stringDef);

    DynamicDomainDefinition intDef =
      new DynamicDomainDefinition("SVR_INT64", DE_DATATYPEEntry.DE_INTEGER.getCode());
    rootDomainDefinitions.add(intDef);

    DynamicDomainDefinition dateDef =
      new DynamicDomainDefinition("SVR_DATE", DE_DATATYPEEntry.DE_DATE.getCode());
    rootDomainDefinitions.add(dateDef);

    DynamicDomainDefinition dateTimeDef =
      new DynamicDomainDefinition("SVR_DATETIME", DE_DATATYPEEntry.DE_TIME.getCode());
    rootDomainDefinitions.add(dateTimeDef);

    DynamicDomainDefinition moneyDef =
      new DynamicDomainDefinition("SVR_MONEY", DE_DATATYPEEntry.DE_MONEY.getCode());
    rootDomainDefinitions.add(moneyDef);

    DynamicDomainDefinition booleanDef =
      new DynamicDomainDefinition("SVR_BOOLEAN", DE_DATATYPEEntry.DE_BOOL.getCode());
    rootDomainDefinitions.add(booleanDef);

    DynamicDomainDefinition floatDef =
      new DynamicDomainDefinition("SVR_DOUBLE", DE_DATATYPEEntry.DE_REAL.getCode());
    rootDomainDefinitions.add(floatDef);

    DynamicDomainDefinition addressDef = new DynamicDomainDefinition(
      "ADDRESS_DATA", "ADDRESS_DATA");
    DynamicDomainDefinition dynAddressDef = new DynamicDomainDefinition(
      "DYNAMIC_ADDRESS_DATA", "DYNAMIC_ADDRESS_DATA");
    // add appends without the type check that accept applies, so these nodes sit under the string
    // root even though their types differ from it.
    addressDef.add(dynAddressDef);
    stringDef.add(addressDef);


    DynamicDomainDefinition codetableDef =
      new DynamicDomainDefinition("CODETABLE_CODE", DE_DATATYPEEntry.DE_CODE.getCode());
    // Marks this node as the code-table root through a CODE_TABLE_ROOT option of "true".
    Option ctRoot = new Option(Option.DDOption.CODE_TABLE_ROOT, "true");
    codetableDef.addOption(ctRoot);

    // Because accept searches children, a definition with the code type reaches this node through
    // the string root.
    stringDef.add(codetableDef);
  }

  /**
   * Creates a type-level node named after the attribute's domain so a later by-name add can find
   * it.
   */
  public void addRootDomainDefinitions(DataAttribute dataAtt) {
    String dataAttDomainName = dataAtt.getDomainName();
    boolean isRootDomain;
    // Only root names are checked here, ignoring case; a null domain name throws
    // NullPointerException.
    if (checkDomainExist(dataAttDomainName)) {
      return;
    }
    isRootDomain = isRootDomain(dataAtt);
    if (isRootDomain) {
      return;
    }
    for (DynamicDomainDefinition rootDomainDefinition : rootDomainDefinitions) {
      // A root of the attribute's data type gets the named node as a direct child, because accept
      // matches the root's own type first.
      if (rootDomainDefinition.type.equals(dataAtt.getDomainType()
        .getDataType().getCode())) {
        ArrayList<DynamicDomainDefinition> childDomainDefinitions =
          rootDomainDefinition.getChildDynamicDomainDefinition();
        DynamicDomainDefinition def =
          new DynamicDomainDefinition(dataAtt.getDomainName(), dataAtt
            .getDomainType().getDataType().getCode());
        if (childDomainDefinitions == null) {
          rootDomainDefinition.accept(def);
        } else {
          // Only the root's direct children are compared, by exact name.
          boolean isChildDomainExist =
            checkChildDomainExist(childDomainDefinitions, dataAtt);
          if (!isChildDomainExist) {
            rootDomainDefinition.accept(def);
          }
        }
      } else if (rootDomainDefinition.type.equals("String")
        && dataAtt.getDomainType().getDataType()
          .getCode().equals(DE_DATATYPE.DE_CODE)) {

        ArrayList<DynamicDomainDefinition> childDomainDefinitions =
          rootDomainDefinition.getChildDynamicDomainDefinition();

        for (DynamicDomainDefinition childDD : childDomainDefinitions) {
          if (childDD.type.equals(dataAtt.getDomainType().getDataType()
            .getCode())) {
            ArrayList<DynamicDomainDefinition> codeTableChild =
              childDD.getChildDynamicDomainDefinition();
            DynamicDomainDefinition def =
              new DynamicDomainDefinition(dataAtt.getDomainName(), dataAtt
                .getDomainType().getDataType().getCode());
            if (codeTableChild == null) {
              rootDomainDefinition.accept(def);
            } else {
              boolean isChildDomainExist =
                checkChildDomainExist(codeTableChild, dataAtt);
              if (!isChildDomainExist) {
                // accept on the string root fails its own type check, passes over the address
                // subtree, and adds the node under CODE_TABLE_CODE, whose type matches.
                rootDomainDefinition.accept(def);
              }
            }
          }
        }
      }
    }

  }

  /**
   * Checks whether the domain of an attribute is one of the root domains.
   *
   * @param dataAtt
   *          The data attribute.
   * @return True if the attribute's domain name is a root domain name.
   */
  public boolean isRootDomain(DataAttribute dataAtt) {
    for (DynamicDomainDefinition rootDomainDefinition : rootDomainDefinitions) {

      if (rootDomainDefinition.getDomainName().equals(dataAtt.getDomainName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks whether the domain of an attribute is among the given child domains.
   *
   * @param childDomainDefinitions
   *          The child domain definitions to search.
   * @param dataAtt
   *          The data attribute.
   * @return True if a child domain has the attribute's domain name.
   */
  public boolean checkChildDomainExist(
    ArrayList<DynamicDomainDefinition> childDomainDefinitions,
    DataAttribute dataAtt) {
    for (DynamicDomainDefinition childDomainDefinition : childDomainDefinitions) {
      if (childDomainDefinition.getDomainName()
        .equals(dataAtt.getDomainName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares ignoring case and looks only at root names, not their descendants.
   */
  private boolean checkDomainExist(String domainName) {

    for (DynamicDomainDefinition ddd : rootDomainDefinitions) {
      String dName = ddd.getDomainName();
      if (domainName.equalsIgnoreCase(dName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds a new DynamicDomainDefinition to the hierarchy.
   *
   * @param dd
   *          The DynamicDomainDefinition.
   */

  public void add(DynamicDomainDefinition dd) {
    boolean addedSuccessfully = false;

    // Stops at the first root that accepts; if no node in any subtree has a matching type, dd is
    // not added and nothing signals it.
    for (int i = 0; i < rootDomainDefinitions.size() && !addedSuccessfully; i++) {
      if (rootDomainDefinitions.get(i).accept(dd)) {
        addedSuccessfully = true;
      }
    }

  }

  public void add(DynamicDomainDefinition dd, String domainName) {
    boolean addedSuccessfully = false;

    for (int i = 0; i < rootDomainDefinitions.size() && !addedSuccessfully; i++) {
      // Matches the name exactly, searching each root's subtree depth-first until one accepts.
      if (rootDomainDefinitions.get(i).accept(dd, domainName)) {
        addedSuccessfully = true;
      }
    }

  }

  /**
   * Generates the XML dds output for including inside <dd:domains>...</dd:domains>.
   */

  public Document generateXML() throws ParserConfigurationException {
    DocumentBuilder builder = XMLParserCache.getDocumentBuilder();

    Document dynamicDomainDefinitionsXML = builder.newDocument();
    Element rootElement =
      dynamicDomainDefinitionsXML.createElement("dd:domains");
    // Elements are created with prefixed names through createElement, so the dd prefix is declared
    // as a plain xmlns:dd attribute on the root.
    rootElement.setAttribute("xmlns:dd",
      "http://www.curamsoftware.com/norvora/util/common/domain-def");
    dynamicDomainDefinitionsXML.appendChild(rootElement);

    for (int i = 0; i < rootDomainDefinitions.size(); i++) {
      // Each root appends its own element, options and children recursively under dd:domains.
      rootDomainDefinitions.get(i).getXML(rootElement,
        dynamicDomainDefinitionsXML);
    }

    return dynamicDomainDefinitionsXML;
  }

}
