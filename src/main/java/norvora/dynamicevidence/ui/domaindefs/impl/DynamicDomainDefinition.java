package norvora.dynamicevidence.ui.domaindefs.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.definition.impl.CodetableOptions;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.NumericOptions;
import norvora.dynamicevidence.definition.impl.StringOptions;
import norvora.dynamicevidence.facade.wrapper.impl.DataWrapperXMLUtils;
import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.util.exception.LocalisableString;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains the details about a dynamic domain definition.
 *
 */
public class DynamicDomainDefinition {
  /**
   * Child definitions are written nested inside this one's XML element, in insertion order.
   */
  private final ArrayList<DynamicDomainDefinition> children;
  private final String name;
  String type;


  private final ArrayList<Option> options;

  /**
   * Creates a DynamicDomainDefinition from an attribute.
   * @param uniqueName The unique name of the dynamic domain definition.
   * @param att The attribute to create a dynamic domain definition for.
   */

  public DynamicDomainDefinition(String uniqueName, Attribute att) {
    children = new ArrayList<DynamicDomainDefinition>();
    options = new ArrayList<Option>();
    name = uniqueName;
    // An empty or null name is only logged. The object is still built and is later written out
    // with that name.
    if (name == null || name.length() == 0) {
      // Dynamic Evidence cannot create a domain definition with no name.
      DynamicEvidenceLogger
          .error(new LocalisableString(DYNAMICEVIDENCELOGGING.ERR_NO_NAME_FOR_DOMAINDEF));
    }
    // type must be set before setOptions runs, because setDefault reads it through isDateTime to
    // decide whether the default needs date-time formatting.
    type = att.getDomainType().getDataType().getCode();
    setOptions(att);
  }

  /**
   * Creates a DynamicDomainDefinition from a name and a type.
   */

  public DynamicDomainDefinition(String uniqueName, String type) {
    children = new ArrayList<DynamicDomainDefinition>();
    options = new ArrayList<Option>();
    name = uniqueName;
    if (name == null || name.length() == 0) {
      // Dynamic Evidence cannot create a domain definition with no name.
      DynamicEvidenceLogger
          .error(new LocalisableString(DYNAMICEVIDENCELOGGING.ERR_NO_NAME_FOR_DOMAINDEF));
    }
    this.type = type;
  }

  public String getDomainName() {
    return name;
  }

  public String getType() {
    return type;
  }


  /**
   * Options are appended in a fixed order: the default first, then code table, numeric and string
   * options. getXML writes them in that same order. A domain type carrying several option kinds
   * gets entries from each.
   */
  private void setOptions(Attribute dataAtt) {
    DomainType domainType = dataAtt.getDomainType();

    setDefault(dataAtt);
    if (hasCodetableOptions(domainType)) {
      setCodeTableOptions(domainType.getCodeTableOptions());
    }
    if (hasNumericOptions(domainType)) {
      setNumericOptions(domainType.getNumericOptions());
    }
    if (hasStringOptions(domainType)) {
      setStringOptions(domainType.getStringOptions());
    }
  }

  private static boolean hasStringOptions(DomainType domainType) {
    return (domainType.getStringOptions() != null);
  }

  private static boolean hasNumericOptions(DomainType domainType) {
    return (domainType.getNumericOptions() != null);
  }

  private static boolean hasCodetableOptions(DomainType domainType) {
    return (domainType.getCodeTableOptions() != null);
  }

  private void setDefault(Attribute att) {
    if (att.getAttributeCategory() == AttributeCategory.DATA_ATTRIBUTE) {
      DataAttribute dataAtt = (DataAttribute) att;
      if (hasDefaultValue(dataAtt)) {
        if (isDateTime(att)) {
          String dateTimeDefault =
            DataWrapperXMLUtils
              .getUIFormattedDateTime(dataAtt.getDefaultValue());
          // A 13-character formatted value is padded to 15 characters by appending "00". Values of
          // any other length are kept exactly as formatted.
          if (dateTimeDefault.length() == 13) {
            dateTimeDefault += "00";
          }
          options.add(new Option(Option.DDOption.DEFAULT, dateTimeDefault));
        } else {
          options.add(new Option(Option.DDOption.DEFAULT, dataAtt.getDefaultValue()));
        }
      }
    }

  }

  private boolean isDateTime(Attribute att) {
    return type.equals("DateTime");
  }

  /**
   * Only data attributes can have a default. Any other category, or a null or empty default, gives
   * false.
   */
  public static boolean hasDefaultValue(Attribute att) {
    if (att.getAttributeCategory() == AttributeCategory.DATA_ATTRIBUTE) {
      DataAttribute dataAtt = (DataAttribute) att;
      String defaultValue = dataAtt.getDefaultValue();
      if (defaultValue != null && defaultValue.length() > 0) {
        return true;
      }
    } else {
      return false;
    }
    return false;
  }

  private void setStringOptions(StringOptions stringOptions) {
    options.add(new Option(Option.DDOption.MIN_SIZE, stringOptions.getMinSize()));
    options.add(new Option(Option.DDOption.MAX_SIZE, stringOptions.getMaxSize()));
    options.add(new Option(Option.DDOption.COMPRESS_SPACES,
      stringOptions.isCompressSpaces()));
    options.add(new Option(Option.DDOption.TRIM_LEADING_SPACES,
      stringOptions.isTrimLeadingSpaces()));
    options.add(new Option(Option.DDOption.TRIM_TRAILING_SPACES,
      stringOptions.isTrimTrailingSpaces()));
    options.add(new Option(Option.DDOption.TO_UPPER_CASE,
      stringOptions.isToUpperCase()));
    String patternMatch = stringOptions.getPatternMatch();
    // The pattern option is written only when a non-empty pattern is set. The other string options
    // are always written, whatever their values.
    if (patternMatch != null && patternMatch.length() > 0) {
      options.add(new Option(Option.DDOption.PATTERN_MATCH, stringOptions
        .getPatternMatch()));
    }
  }

  private void setNumericOptions(NumericOptions numericOptions) {
    options.add(new Option(Option.DDOption.COMPRESS_SPACES, numericOptions
      .isCompressSpaces()));
    options.add(new Option(Option.DDOption.TRIM_LEADING_SPACES, numericOptions
      .isTrimLeadingSpaces()));
    options.add(new Option(Option.DDOption.TRIM_TRAILING_SPACES, numericOptions
      .isTrimTrailingSpaces()));
    options.add(new Option(Option.DDOption.MIN_VALUE, numericOptions.getMinValue()));
    options.add(new Option(Option.DDOption.MAX_VALUE, numericOptions.getMaxValue()));
  }

  private void setCodeTableOptions(CodetableOptions codeTableOptions) {
    Option ctRoot =
      new Option(Option.DDOption.CODE_TABLE_NAME, codeTableOptions.getCodetableName());
    options.add(ctRoot);
  }

  public void getXML(Element parent, Document xmlDoc) {
    Element domainElement = xmlDoc.createElement("dd:domain");
    domainElement.setAttribute("name", name);
    // The options element is left out entirely when there are no options. Child domains are nested
    // inside this domain element, after its options.
    if (options.size() > 0) {
      Element optionsElement = xmlDoc.createElement("dd:options");
      domainElement.appendChild(optionsElement);
      for (int i = 0; i < options.size(); i++) {
        Option curOption = options.get(i);
        curOption.getXML(optionsElement, xmlDoc);
      }
    }
    for (int i = 0; i < children.size(); i++) {
      DynamicDomainDefinition curDD = children.get(i);
      curDD.getXML(domainElement, xmlDoc);
    }
    parent.appendChild(domainElement);
  }

  /**
   * Attempts to add a DynamicDomainDefinition to this one or one of it's
   * children.
   *
   * @param newDD
   *          The DynamicDomainDefinition to add.
   * @return Returns true if the newDD was successfully added and false if not.
   */

  public boolean accept(DynamicDomainDefinition newDD) {
    // Placement is depth-first. A type match on this node makes newDD a direct child and stops the
    // search. Otherwise children are tried in insertion order and the first that accepts wins.
    // False means no node in this subtree has the type.
    boolean result = false;

    if (type.equals(newDD.getType())) {
      children.add(newDD);
      result = true;
    }
    for (int i = 0; i < children.size() && !result; i++) {
      result = children.get(i).accept(newDD);
    }
    return result;
  }

  /**
   * Attempts to add a DynamicDomainDefinition to this one or one of it's
   * children.
   *
   * @param newDD
   *          The DynamicDomainDefinition to add.
   * @param domainName
   *          The name of the domain definition to add the newDD under.
   * @return Returns true if the newDD was successfully added and false if not.
   */

  public boolean accept(DynamicDomainDefinition newDD, String domainName) {
    boolean result = false;

    // This is the same search as accept(newDD), but it matches the exact, case-sensitive domain
    // name instead of the type.
    if (getDomainName().equals(domainName)) {
      children.add(newDD);
      result = true;
    }
    for (int i = 0; i < children.size() && !result; i++) {
      result = children.get(i).accept(newDD, domainName);
    }
    return result;
  }

  /**
   * Adds a child DynamicDomainDefinition. This method is used to add a child
   * DynamicDomainDefinition when it is know that the type is correct.
   *
   * @param newDD
   *          The child DynamicDomainDefinition.
   */

  public void add(DynamicDomainDefinition newDD) {
    children.add(newDD);
  }


  /**
   * Adds an option.
   *
   * @param option
   *          The option to add.
   */

  public void addOption(Option option) {
    options.add(option);
  }

  /**
   * Determines whether a DynamicDomainDefinition is requried for the specified
   * Attribute. An attribute requries a DD if it has a complex definition.
   *
   * @param dataAtt
   *          The data Attribute.
   * @return True if a DynamicDomainDefinition is required, otherwise false.
   */

  public static boolean requiresGeneratedDD(Attribute dataAtt) {

    // A null attribute gives false. Any one of a mandatory flag, a non-empty default, or code
    // table, numeric or string options is enough. So a mandatory attribute with no options still
    // gets its own definition.
    boolean requiresGenDD = false;
    if (dataAtt != null) {
      DomainType domainType = dataAtt.getDomainType();

      if (dataAtt.isMandatory()) {
        requiresGenDD = true;
      } else if (hasDefaultValue(dataAtt)) {
        requiresGenDD = true;
      } else if (hasCodetableOptions(domainType)) {
        requiresGenDD = true;
      } else if (hasNumericOptions(domainType)) {
        requiresGenDD = true;
      } else if (hasStringOptions(domainType)) {
        requiresGenDD = true;
      }
    }
    return requiresGenDD;
  }

  /**
   * This returns the live list, so changes made by the caller alter this definition's children.
   */
  public ArrayList<DynamicDomainDefinition> getChildDynamicDomainDefinition() {
    return children;
  }

}
