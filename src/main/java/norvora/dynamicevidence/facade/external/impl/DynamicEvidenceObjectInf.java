package norvora.dynamicevidence.facade.external.impl;

import norvora.core.sl.struct.EvidenceDescriptorDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

import java.util.Collection;
import java.util.Map;

/**
 * This interface is used by the evidence service layers to allow the
 * management of dynamic evidence items.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface DynamicEvidenceObjectInf {

  /**
   * Set the value of a given attribute.
   */
  public void setAttributeValue(final String attrName, final Object attrValue)
    throws AppException, InformationalException;

  /**
   * Gets the value of given attribute
   *
   * @return Value of given attribute
   */

  public Object getAttributeValue(final String name);

  /**
   * Gets the required attribute properties
   *
   * @return - The attribute properties
   */
  public DynamicEvidenceAttrProperties getAttributeProperties(
    String attrName);

  /**
   * Returns the effective from date for the creation of an evidence item.
   *
   * @return effectiveFromDate
   */
  public Date getEffectiveFromDate();

  /**
   * Returns the evidence received date
   *
   * @return Received date
   */

  public Date getReceivedDate();

  /**
   * Returns the evidence type code
   *
   * @return Evidence Type Code.
   */

  public String getEvidenceTypeCode();

  /**
   * Gets the available attribute names from EvidenceTypeVersionDef object
   *
   * @return Attribute names
   */

  public Collection<String> getAttributeNames();

  /**
   * Enables the items entered data matches with defined types
   */

  public void enableDataChecks();

  /**
   * Disables the items entered data matches with defined types
   */

  public void disableDataChecks();

  /**
   * Validates the names and types of the attributes
   */

  public void validateDataNameAndType()
    throws AppException, InformationalException;

  /**
   * Sets the evidence descriptor details object
   *
   * @param descriptor
   */
  public void setDescriptor(
    EvidenceDescriptorDetails descriptor);

  /**
   * Returns the evidence descriptor details object
   *
   * @return the evidence descriptor details
   */
  public EvidenceDescriptorDetails getDescriptor();

  /**
   * Returns the case ID
   *
   */

  public long getCaseID();

  /**
   * Get the evidence item ID.
   *
   * @return evidenceDescriptorID The evidence item ID
   */

  public long getEvidenceDescriptorID();

  /**
   * Set the evidence item ID.
   *
   * @param evidenceDescriptorID The evidence item ID
   */

  public void setEvidenceDescriptorID(final long evidenceDescriptorID);

  /**
   * Sets the effective from date for the creation of an evidence item.
   *
   * @param effectiveFromDate
   */
  public void setEffectiveFromDate(Date effectiveFromDate);

  /**
   * Add a parent evidence type.
   *
   * @param parentEvidenceTypeCode
   * @param evidenceId
   */

  public void addParent(
    final String parentEvidenceTypeCode, final long evidenceId);

  /**
   * Gets all the parent evidence types.
   *
   * @return Map<String,Long>
   */
  public Map<String, Long> getParents();
}
