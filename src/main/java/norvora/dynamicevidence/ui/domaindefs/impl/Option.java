package norvora.dynamicevidence.ui.domaindefs.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Represents an option associated with the domain definition and an evidence
 * attribute.
 */
public class Option {

  /**
   * The name of the option.
   */
  private final DDOption name;

  /**
   * The value of the option.
   */
  private final String value;

  /**
   * Constructs the option with a String value.
   *
   * @param name
   *          The name of the option.
   * @param value
   *          The value of the option.
   */
  public Option(DDOption name, String value) {
    // The String constructor does not default a null value, so one passed here stays null in the
    // field and getXML then writes nothing for this option.
    this.name = name;
    this.value = value;
    if (value == null) {
      value = "";
    }
  }

  /**
   * Constructs the option with a Boolean value.
   *
   * @param name
   *          The name of the option.
   * @param value
   *          The value of the option.
   */
  public Option(DDOption name, Boolean value) {
    this.name = name;
    // A null Boolean throws NullPointerException here, so callers must pass a non-null value.
    this.value = value.toString();
  }

  /**
   * Constructs the option with an Integer value.
   *
   * @param name
   *          The name of the option.
   * @param value
   *          The value of the option.
   */
  public Option(DDOption name, Integer value) {
    this.name = name;
    // A null Integer throws NullPointerException here, so callers must pass a non-null value.
    this.value = value.toString();
  }

  /**
   * Populates an Option element from the data in this object.
   *
   * @param parent
   *          Parent element.
   * @param xmlDoc
   *          The XML document where created elements will be added.
   */
  public void getXML(Element parent, Document xmlDoc) {
    Element ddOption = xmlDoc.createElement("dd:option");

    // When the name or value is null, the new element is dropped and the parent is left unchanged.
    if (name != null && value != null) {

      ddOption.setAttribute("name", name.toString());

      Text valueTxt = xmlDoc.createTextNode(value);
      ddOption.appendChild(valueTxt);

      parent.appendChild(ddOption);
    }
  }

  /**
   * Enumeration cases for options.
   */
  public enum DDOption {

    /**
     * Each toString result is the "name" attribute getXML writes, so changing a string changes the
     * generated XML. Some differ from the constant name, such as COMPRESS_SPACES giving
     * "compress".
     */
    MAX_SIZE {

      @Override
      public String toString() {
        return "max-size";
      }
    },
    CODE_TABLE_ROOT {

      @Override
      public String toString() {
        return "code-table-root";
      }
    },
    CODE_TABLE_NAME {

      @Override
      public String toString() {
        return "code-table-name";
      }
    },
    COMPRESS_SPACES {

      @Override
      public String toString() {
        return "compress";
      }
    },
    TRIM_TRAILING_SPACES {

      @Override
      public String toString() {
        return "trim-trailing";
      }
    },
    TRIM_LEADING_SPACES {

      @Override
      public String toString() {
        return "trim-leading";
      }
    },
    MIN_VALUE {

      @Override
      public String toString() {
        return "minimum";
      }
    },
    MAX_VALUE {

      @Override
      public String toString() {
        return "maximum";
      }
    },
    MIN_SIZE {

      @Override
      public String toString() {
        return "min-size";
      }
    },
    TO_UPPER_CASE {

      @Override
      public String toString() {
        return "to-upper";
      }
    },
    PATTERN_MATCH {

      @Override
      public String toString() {
        return "pattern";
      }
    },
    DEFAULT {

      @Override
      public String toString() {
        return "default";
      }
    }

  }

}
