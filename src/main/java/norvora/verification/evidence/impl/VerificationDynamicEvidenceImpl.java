/*
 * Decides, for dynamic evidence records, whether one named attribute changed between a modified
 * and a previous record, and whether an attribute counts as empty. checkDataItemValueChanged
 * compares raw strings through getValue, which uses hasValue to fold absent, blank, zero-date and
 * zero-money values into an empty string. compareFields instead compares typed values chosen by
 * the attribute's data type, and isFieldEmpty applies per-type zero checks. No state is kept
 * between calls.
 */
package norvora.verification.evidence.impl;

import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVERIFICATION;
import norvora.dynamicevidence.type.impl.DateTimeWrapper;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.type.impl.FloatingPointWrapper;
import norvora.dynamicevidence.type.impl.IntegerWrapper;
import norvora.dynamicevidence.type.impl.MoneyWrapper;
import norvora.dynamicevidence.type.impl.StringWrapper;
import norvora.util.exception.AppRuntimeException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

/**
 * Implementation of {@link VerificationEvidenceInterface} for dynamic
 * evidence objects.
 */
public class VerificationDynamicEvidenceImpl
  implements VerificationEvidenceInterface {

  /**
   * {@inheritDoc}.
   */
  public boolean checkDataItemValueChanged(String dataItem,
    EIEvidenceModifyDtls eiEvidenceModifyDtls,
    EIEvidenceReadDtls eiEvidenceReadDtls, String evidenceType) {

    // Both arguments must hold DynamicEvidenceDataDetails; any other evidence object type fails
    // here with a ClassCastException.
    DynamicEvidenceDataDetails modifiedEvidenceObject
      = (DynamicEvidenceDataDetails) eiEvidenceModifyDtls.evidenceObject;
    DynamicEvidenceDataDetails previousEvidenceObject
      = (DynamicEvidenceDataDetails) eiEvidenceReadDtls.evidenceObject;

    // Case is ignored, so an edit only from "abc" to "ABC" is reported as unchanged.
    boolean ignoreCase = true;
    boolean containsSameValue = true;

    // The comparison is on stored strings, not converted types, after empty-like values become "":
    // a missing previous attribute and a modified zero date both read as "", so no change is
    // reported.
    containsSameValue = hasSameValue(modifiedEvidenceObject,
      previousEvidenceObject, dataItem, ignoreCase);
    // turn the flag
    return !containsSameValue;
  }

  /**
   * Tests whether two fields have the same values.
   *
   * @param evidenceObject1 First Evidence object
   * @param evidenceObject2 Second Evidence object
   * @param key Key of attribute to test
   * @param ignoreCase Test should ignore case sensitivity
   * @return True if both evidence objects have the same value for the field.
   */
  private boolean hasSameValue(DynamicEvidenceDataDetails evidenceObject1,
    DynamicEvidenceDataDetails evidenceObject2, String key,
    boolean ignoreCase) {
    String value1 = "";
    String value2 = "";

    value1 = getValue(evidenceObject1, key, "");
    value2 = getValue(evidenceObject2, key, "");
    if (ignoreCase) {
      return value1.equalsIgnoreCase(value2);
    } else {
      return value1.equals(value2);
    }
  }

  /**
   * Returns the value of the specified key.
   * 
   * @param evidenceObject Evidence object
   * @param key Key of attribute to query
   * @param nullValue User defined constant representing a <code>null</code>
   * value.
   * @return Value of the evidence item's attribute key. Equivalent to the
   * <code>nullValue</code> if the attribute has no value.
   */
  private String getValue(DynamicEvidenceDataDetails evidenceObject,
    String key, String nullValue) {
    // Starts at the caller's placeholder and is replaced only when hasValue accepts the attribute,
    // so a null value is never returned unless nullValue itself is null.
    String result = nullValue;

    if (hasValue(evidenceObject, key)) {
      result = evidenceObject.getAttribute(key).getValue();
    }

    return result;
  }

  /**
   * Determines whether an attribute of an evidence object has a specific
   * value.
   * 
   * @param evidenceObject The evidence object to test
   * @param key The key of the attribute within the evidence object
   * @return True if the attributes has a valid value.
   */
  private boolean hasValue(DynamicEvidenceDataDetails evidenceObject,
    String key) {
    boolean result = false;
    // Each check guards the next through short-circuiting: a null object, missing attribute, null
    // value or empty string is rejected before the converter is called.
    if (evidenceObject != null && evidenceObject.getAttribute(key) != null
      && evidenceObject.getAttribute(key).getValue() != null
      && !evidenceObject.getAttribute(key).getValue().equals("")) {
      Object value = DynamicEvidenceTypeConverter
        .convert(evidenceObject.getAttribute(key));
      // A converted Date or Money that is zero counts as no value; every other non-empty value,
      // including a numeric zero, counts as present.
      if (value instanceof Date) {
        result = !((Date) value).isZero();
      } else if (value instanceof Money) {
        result = !((Money) value).isZero();
      } else {
        result = true;
      }
    }
    return result;
  }
  
  
   /**
   * {@inheritDoc}
   */
   public boolean compareFields(String dataItem, Object modifiedEvidence, Object previousEvidence, String evidenceType){

     // The previous attribute may be null when that record lacks it; the data-type check below
     // runs only when it exists.
     DynamicEvidenceDataAttributeDetails modified = ((DynamicEvidenceDataDetails)modifiedEvidence).getAttribute(dataItem);
     DynamicEvidenceDataAttributeDetails previous = ((DynamicEvidenceDataDetails)previousEvidence).getAttribute(dataItem);
    if (previous != null && !modified.getMetadata().getDomainType().getDataType().equals(previous.getMetadata().getDomainType().getDataType()))
    {
        // Values of different data types are never compared; the mismatch is raised as an
        // exception instead of being reported as a change.
        throw new AppRuntimeException(DYNAMICEVIDENCEVERIFICATION.ERR_DIFFERENT_ATTRIBUTE_DATA_TYPES);   
    }
    else
    {
    // Null checks come first: a null modified value is a change only if the previous value is
    // non-null, and a missing previous attribute alongside a non-null modified value is always a
    // change.
    if (modified.getValue() == null) { return previous != null && previous.getValue() != null; }
    else if (previous == null) { return true; }
    else
    if (modified.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_MONEY))
    {
        // Money and dates are compared as converted objects with equals, so two stored strings
        // that convert to the same value count as unchanged.
        Money modifiedValue = new MoneyWrapper(modified).get();
        Money previousValue = new MoneyWrapper(previous).get();
        return !(modifiedValue.equals(previousValue));
    }
    else if (modified.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_DATE))
    {
        Date modifiedValue = new DateWrapper(modified).get();
        Date previousValue = new DateWrapper(previous).get();
        return !(modifiedValue.equals(previousValue));
    }
    else if (modified.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_STRING))
    {
        // Strings are trimmed and compared ignoring case: " Smith " against "smith" is no change.
        String modifiedValue = new StringWrapper(modified).get();
        String previousValue = new StringWrapper(previous).get();
        return !(modifiedValue.trim().equalsIgnoreCase(previousValue.trim()));
    }
    else
    {
        // Any other data type is converted generically and compared with equals on the converted
        // objects.
        Object modifiedValue = DynamicEvidenceTypeConverter.convert(modified);
        Object previousValue = DynamicEvidenceTypeConverter.convert(previous);
        return !(modifiedValue.equals(previousValue));
    }
  }
  } 
  
  
  /**
   * {@inheritDoc}
   */
  public boolean isFieldEmpty(String dataItem, Object evidenceObject, String evidenceType) {

    DynamicEvidenceDataAttributeDetails field = ((DynamicEvidenceDataDetails)evidenceObject).getAttribute(dataItem);
    
    if (field != null)
    {
    	// A null or whitespace-only raw value is empty for every data type, before any typed
    	// parsing is attempted.
    	if (field.getValue() == null || field.getValue().trim().length()==0)
        {
            return true;
        }
        // Past that check, emptiness depends on the data type: a zero money amount, integer or
        // real number counts as empty.
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_MONEY))
        {
        	Money moneyValue = new MoneyWrapper(field).get(); 
            return (moneyValue.getValue() == 0.0);
        }
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_INTEGER))
        {
        	long IntegerValue = new IntegerWrapper(field).get(); 
            return (IntegerValue == 0);
        }
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_REAL))
        {
        	Double doublevalue = new FloatingPointWrapper(field).get(); 
            return (doublevalue.doubleValue() == 0);
        } 
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_ADDRESS))
        {
        	// Address attributes are read through IntegerWrapper and are empty when that yields
        	// zero.
        	long AddressValue = new IntegerWrapper(field).get(); 
            return (AddressValue == 0);
        }
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_TIME))
        {
        	// Time and date attributes are empty when they hold a zero value.
        	DateTime dateTimevalue = new DateTimeWrapper(field).get(); 
            return (dateTimevalue.isZero());
        }if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_DATE))
        {
        	Date DateValue = new DateWrapper(field).get(); 
            return (DateValue.isZero());
        }
        
        if (field.getMetadata().getDomainType().getDataType().equals(DE_DATATYPEEntry.DE_STRING))
        {
        	String StringValue = new StringWrapper(field).get(); 
            return StringValue.trim().length() == 0;
        }
     
    }
    
    // A missing attribute, and any other data type with a non-blank value, is reported as not
    // empty.
    return false;
  }
  
}
