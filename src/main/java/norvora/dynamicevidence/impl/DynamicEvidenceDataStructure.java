package norvora.dynamicevidence.impl;

import norvora.core.sl.infrastructure.propagator.impl.Propagatable;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.AttributeCategory;
import norvora.dynamicevidence.sl.impl.GenericSLUtil;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppRuntimeException;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This Class is responsible for getting the field names (along with 
 * evidenceID field) from a metadata type and a value of a particular field by 
 * passing the field name.
 */
public class DynamicEvidenceDataStructure implements Propagatable {

  /**
   * To handle ID as a special attribute in evidence propagator
   */
  public static final String KEvidenceIdAttribute = "evidenceID";

  /**
   * Flag to indicate whether transaction is for all evidence attributes
   */
  public boolean allEvidenceAttributes = true;

  /**
   * reference to dynamic evidence data (details) bag
   */
  private final DynamicEvidenceDataDetails evidenceDetails;

  /**
   * Constructor
   */
  public DynamicEvidenceDataStructure(
    final DynamicEvidenceDataDetails evidenceDetails) {
    this.evidenceDetails = evidenceDetails;
  }

  /**
   * Returns all the field names of a metadata type present in a dynamic
   * evidence and evidenceID.
   * 
   */
  @Override
  public Collection<String> getFieldNames() {

    List<DynamicEvidenceDataAttributeDetails> attributes =
      evidenceDetails.getAttributes();

    Set<String> fieldNames = new HashSet<>(attributes.size());
    // With the switch off, names come from the held attributes. Calculated ones are left out only
    // when the definition lists at least one calculated attribute.
    if (!GeneralUtility.isPropagatorSwitchEnabled()) {
      int noOfCalculatedAttributes = evidenceDetails
        .getEvidenceTypeVersionDefinition().getCalculatedAttributes().size();

      // add all the attribute names except the calculated attributes.
      for (DynamicEvidenceDataAttributeDetails attributeDetails :
        attributes) {
        AttributeCategory category =
          attributeDetails.getMetadata().getAttributeCategory();

        if (!(noOfCalculatedAttributes != 0 && AttributeCategory.
          CALCULATED_ATTRIBUTE.equals(category))) {
          fieldNames.add(attributeDetails.getName());
        }
      }
    } else {
      // With the switch on, names come from the definition through GenericSLUtil, not from the
      // held attributes.
      fieldNames.addAll(new GenericSLUtil()
        .getAllAttributeNames(evidenceDetails.getEvidenceTypeVersionDefinition()));
    }
    // evidenceID is always present. Because this is a set, an attribute with the same name
    // collapses into one entry.
    fieldNames.add(KEvidenceIdAttribute);
    return fieldNames;
  }

  /**
   * Returns the value of a particular field for a field name.
   * 
   * Returns null for an unknown field name when the propagator switch is
   * enabled.
   */
  @Override
  public Object getFieldValue(String fieldName) {

    // A null name is rejected here, before the trim in getAttribute could throw.
    if (fieldName == null) {
      throw new AppRuntimeException(
        new Exception("Invalid Field Name," + fieldName + "provided while "
          + "accessing data from evidence: " + this.evidenceDetails));
    }

    // Checked before the attribute lookup, so an attribute named evidenceID is never returned by
    // this method.
    if (KEvidenceIdAttribute.equals(fieldName)) {
      return evidenceDetails.getID();
    } else {
      DynamicEvidenceDataAttributeDetails attributeDetails = evidenceDetails
        .getAttribute(fieldName);
      // With the switch on, an unknown name yields null; with it off, it throws.
      if (attributeDetails == null) {
        // Returns null when passed a non-default attribute and the flag
        // is enabled, for default attributes throw exception
        if (GeneralUtility.isPropagatorSwitchEnabled()) {
          return null;
        }
        throw new AppRuntimeException(
          new Exception("Invalid Field Name," + fieldName + "provided while "
            + "accessing data from evidence: " + this.evidenceDetails));
      }
      // Code-typed values are returned raw. All other data types go through
      // DynamicEvidenceTypeConverter.
      if (DE_DATATYPEEntry.DE_CODE.equals(evidenceDetails
        .getAttribute(fieldName).getMetadata().getDomainType()
        .getDataType())) {
        return evidenceDetails.getAttribute(fieldName).getValue();
      }
      return DynamicEvidenceTypeConverter.convert(attributeDetails);
    }
  }
}
