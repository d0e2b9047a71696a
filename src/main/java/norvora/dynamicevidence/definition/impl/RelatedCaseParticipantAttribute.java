package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

import java.util.List;

/**
 * Extends an attribute interface to provide accessor methods for
 * RelatedCaseParticipant specific values.
 *
 *
 */
public interface RelatedCaseParticipantAttribute extends Attribute {
  
  /**
   * Gets the case participant role type's codetable item.
   *
   * @return case participant role type's codetable item.
   */
  public CASEPARTICIPANTROLETYPEEntry getCpRoleType();
  
  /**
   * Decides whether a participant has to be created where suitable person not
   * found for the connector hints.
   *
   * @return true if a participant is to be created or else false.
   */
  public boolean isCaseParticipantTobeCreated();
  
  /**
   * Gets the participant type.
   *
   * @return the participant type.
   */
  public ParticipantType getParticipantType();
  
  /**
   * Gets a list of search criteria.
   *
   * @see norvora.dynamicevidence.definition.impl.CaseParticipantSearchType
   * @return list of search criteria.
   */
  public List<CaseParticipantSearchType> getEvidenceCPSearchTypeDefs();
  
  /**
   * Gets the person alternate ID extension.
   *
   * @return person alternate ID extension
   */
  public abstract CaseParticipantAlternateIdExtensionImpl getAlternateID();
  
  /**
   * Decides whether participant has to be registered if not found
   *
   * @return true if a participant has to be registered else false.
   */
  public abstract boolean registerPerson();
  
  /**
   * Redeclared from Attribute, so every related case participant attribute must still say whether
   * it is volatile.
   */
  @Override
  public boolean isVolatile();
}
