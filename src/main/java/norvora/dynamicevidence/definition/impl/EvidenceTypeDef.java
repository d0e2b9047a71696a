package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.creole.ruleitem.RuleSet;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetails;
import norvora.piwrapper.evidence.impl.EvidenceType;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.persistence.helper.LogicallyDeleteable;
import norvora.util.type.Date;

import java.util.Set;

/**
 * Guice binds this interface to EvidenceTypeDefImpl by default. Besides the evidence type
 * contract, it combines insertion, optimistic-lock modification and logical deletion.
 */
@ImplementedBy(norvora.dynamicevidence.definition.impl.EvidenceTypeDefImpl.class)
public interface EvidenceTypeDef extends StandardEntity, Insertable, 
    OptimisticLockModifiable, LogicallyDeleteable, EvidenceType {

  /**
   * Retrieves the unique logical name of Evidence Type Definition
   * @return Unique logical name
   */
  public String getLogicalName();

  /**
   * Sets the description for the evidence type
   * @param description
   */
  public void setDescription(String description);

  /**
   * Retrieves the EvidenceType definition
   * @return Evidence type definition
   */
  public String getDefinition();

  /**
   * Sets the definition for the evidence type
   * @param definition
   */
  public void setDefinition(String definition);

  /**
   * Sets the logical name for the evidence type
   * @param logicalName
   */
  public void setLogicalName(String logicalName);

  /**
   * Retrieves the pure evidence type code
   * @return Evidence type code
   */
  public String getEvidenceTypeCode();

  /**
   * Set the pure evidence type code
   * @param evidenceTypeCode
   */
  public void setEvidenceTypeCode(String evidenceTypeCode);

  /**
   * @return Returns the security group name
   */
  public String getSecurityGroupName();

  /**
   * @param evidenceId the security group name to set
   */
  public void setSecurityGroupName(String evidenceId);

  /**
   * Evidence type cannot be inactivated. This method would determine 
   * whether Evidence type is active.
   * @return true if evidence type is active. false otherwise
   */
  public boolean isActive();

  /**
   * Adds a version to the evidence type.
   * @param evidenceTypeVersion The evidence type version to add
   * @throws InformationalException
   */
  public void addEvidenceTypeVersion(EvidenceTypeVersionDef evidenceTypeVersion)
    throws InformationalException;

  /**
   * Get the evidence type version by effective date
   * @param effectiveDate Date for which applicable evidence type version has to be fetched.
   * @return EvidenceTypeVersion
   */
  public EvidenceTypeVersionDef getEvidenceTypeVersionEffectiveAtDate(Date effectiveDate);

  /**
   * Returns the links to the Products - {@link ProductEvidenceTypeDefLink}
   * @return A set of the products links - {@link ProductEvidenceTypeDefLink}
   */
  public Set<ProductEvidenceTypeDefLink> getProductLinks();

  /**
   * Get the rule set applicable at the effective date
   * @param effectiveDate Date for which applicable ruleset has to be fetched.
   * @return The applicable RuleSet.
   */
  public RuleSet getRulesetEffectiveAtDate(Date effectiveDate);

  /**
   * Links the Evidence type to PersonProduct (product)
   * @param linkDetails
   * @throws InformationalException
   */
  public void linkToProduct(EvidenceTypeLinkDetails linkDetails)
        throws InformationalException;

  /**
   * Links the Evidence type to AdminIC case (product delivery)
   * @param linkDetails
   * @throws InformationalException
   */
  public void linkToAdminIC(EvidenceTypeLinkDetails linkDetails)
        throws InformationalException;

  /**
   * Modifies the Evidence type link to PersonProduct (product)
   * @param linkDetails
   * @throws InformationalException
   */
  public void modifyProductEvidenceTypeDefLink(EvidenceTypeLinkDetails linkDetails)
        throws InformationalException;

  /**
   * Modifies the Evidence type link to AdminIC case (product delivery)
   * @param linkDetails
   * @throws InformationalException
   */
  public void modifyAdminICEvidenceTypeDefLink(EvidenceTypeLinkDetails linkDetails)
        throws InformationalException;
  
  /**
   * Returns a set of Evidence Type Versions that are still active now
   * @return A set of Active Evidence Type Versions
   */
  public Set<EvidenceTypeVersionDef> getActiveEvidenceTypeVersions();
  
  /**
   * Returns a set of AdminICs with which the Evidence Type is linked to
   * @return A set of AdminIC Links
   */
  public Set<AdminICEvidenceTypeDefLink> getAdminICLinks();
  
  /**
   * Gets that Evidence Type Version that is not yet activated but is available
   * for activation
   * @return An Evidence Type Version that is yet to be activated
   */
  public EvidenceTypeVersionDef getPendingActivationVersion();
  
  /**
   * Returns a list of links between the Evidence Type and Person Data Class
   * 
   * @return Set of PDCEvidenceTypeDefLink
   */
  public Set<PDCEvidenceTypeDefLink> getPDCLinks();
  
  /**
   * Links the Evidence type to Person Data Class
   * @param linkDetails The Evidence Type Link Details
   * @throws InformationalException
   */
  public void linkToPDC(EvidenceTypeLinkDetails linkDetails)
      throws InformationalException;
  
  /**
   * Modifies the Evidence type link to Person Data Class
   * 
   * @param linkDetails
   * @throws InformationalException
   */
  public void modifyPDCEvidenceTypeDefLink(EvidenceTypeLinkDetails linkDetails)
      throws InformationalException;
  
  /**
   * Determines whether when an evidence marked as delete is end dated, all the
   * evidence records of the same identifier need to be end dated
   * 
   * @param autoEndDating true if all evidence records should be end dated for a given evidenceID
   * else false
   */
  public void setAutoEndDating(boolean autoEndDating);
  
  /**
   * Is auto end dating is turned on for the Evidence Type ?
   * @return true if it is, false otherwise
   */
  public boolean isAutoEndDating();
  
  /**
   * Sets the maintenance pattern selected for the Evidence Type
   * @param maintenancePattern 
   * A valid Maintenance Pattern
   */
  public void setMaintenancePattern(String maintenancePattern);

  /**
   * Returns the maintenance pattern stored by setMaintenancePattern.
   */
  public String getMaintenancePattern();

}
