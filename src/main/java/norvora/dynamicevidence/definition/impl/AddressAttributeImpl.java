/*
 * Models an address attribute of an evidence type, stored with the evidence like other entered
 * attributes. Its category is address, and its domain type is fixed in code to the address data
 * type rather than read from the metadata, so the address metadata element has no DomainType
 * child.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An address attribute of an evidence type: an address recorded with the
 * evidence.
 */
@XmlRootElement(name = "AddressAttribute")
public class AddressAttributeImpl extends EnteredAttributeImpl {

  /**
   * {@inheritDoc}
   */
  @Override
  public AttributeCategory getAttributeCategory() {

    return AttributeCategory.ADDRESS_ATTRIBUTE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DomainType getDomainType() {

    // Each call builds a new anonymous domain type. Every option getter returns null, so callers
    // must check for null before reading the options.
    return new DomainType() {

      @Override
      public DE_DATATYPEEntry getDataType() {

        return DE_DATATYPEEntry.DE_ADDRESS;
      }

      @Override
      public StringOptions getStringOptions() {

        return null;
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
      public DateOptions getDateOptions() {

        return null;
      }
    };
  }

}
