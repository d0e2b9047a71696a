package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.util.exception.AppException;
import norvora.util.resources.XMLBinding;

import java.io.StringReader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this class to the CommentsAttribute root element; name, description and mandatory are
 * read and written through their annotated getters and plain setters.
 */
@XmlRootElement(name = "CommentsAttribute")
public class CommentsAttributeImpl implements Attribute {
  
  /**
   * Logical name of this attribute
   */
  private String name = "";
  
  /**
   * Indicates whether this attribute is Mandatory.
   */
  private boolean isMandatory;
  
  /**
   * Description of this attribute.
   */
  private String description;

  @Override
  public AttributeCategory getAttributeCategory() {
    return AttributeCategory.COMMENTS_ATTRIBUTE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "description")
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description for this {@link CommentsAttributeImpl}.
   * 
   * @param description The description to set.
   */
  public void setDescription(final String description) {

    this.description = description;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DomainType getDomainType() {
    // A new anonymous domain type is built on every call. It is always a string type, and the code
    // table, numeric and date options are null, so callers must check for null before using them.
    return new DomainType() {

      @Override
      public DE_DATATYPEEntry getDataType() {
        return DE_DATATYPEEntry.DE_STRING;
      }

      @Override
      public CodetableOptions getCodeTableOptions() {

        return null;
      }

      @Override
      public NumericOptions getNumericOptions() {

        return null;
      }

      @Override
      public StringOptions getStringOptions() {
        return new StringOptions() {

          @Override
          public int getMaxSize() {
            // Comment text is limited to 4000 characters; the minimum of 0 allows an empty
            // comment.
            return 4000;
          }

          @Override
          public int getMinSize() {
            return 0;
          }

          @Override
          public String getPatternMatch() {
            return null;
          }

          @Override
          public boolean isCompressSpaces() {
            // No normalisation is applied: spaces, case and leading or trailing blanks are kept
            // exactly as entered.
            return false;
          }

          @Override
          public boolean isToUpperCase() {
            return false;
          }

          @Override
          public boolean isTrimLeadingSpaces() {
            return false;
          }

          @Override
          public boolean isTrimTrailingSpaces() {
            return false;
          }

        };
      }

      @Override
      public DateOptions getDateOptions() {
        return null;
      }

    };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "name")
  public String getName() {
    return name;
  }

  /**
   * Sets the name for this {@link CommentsAttributeImpl}.
   * 
   * @param name The name to set.
   */
  public void setName(final String name) {

    this.name = name;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @XmlAttribute(name = "mandatory")
  public boolean isMandatory() {
    return isMandatory;
  }

  /**
   * Sets the mandatory for this {@link CommentsAttributeImpl}.
   * 
   * @param isMandatory The mandatory to set.
   */
  public void setMandatory(final boolean isMandatory) {

    this.isMandatory = isMandatory;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isPersistable() {

    // Boolean.TRUE is auto-unboxed, so this always returns true.
    return Boolean.TRUE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isVolatile() {
    return true;
  }
  
  /**
   * Transform XML to a CommentsAttributeImpl.
   * 
   * @param xml the XML
   * @return CommentsAttributeImpl
   * @throws AppException If error occurs in Unmarshaller.
   */
  public static CommentsAttributeImpl unmarshal(final String xml) 
      throws AppException {

    // A null xml fails with a NullPointerException from StringReader before any unmarshalling
    // happens.
    return (CommentsAttributeImpl) XMLBinding.unmarshal(new StringReader(xml), 
        new Class[] { CommentsAttributeImpl.class });
  }

}
