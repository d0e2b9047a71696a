package norvora.evidence.impl;

import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.piwrapper.caseconfiguration.impl.CaseConfiguration;
import norvora.util.type.CodeTableEntry;

/**
 * A link between a case configuration and an evidence type: the evidence type
 * is recorded on the cases of that configuration.
 */
public interface CaseConfigurationEvidenceLink {

  /**
   * Gets the ID of the link.
   *
   * @return The ID.
   */
  public Long getID();

  /**
   * Gets the case configuration linked.
   *
   * @return The case configuration.
   */
  public CaseConfiguration getCaseConfiguration();

  /**
   * Gets the evidence category the evidence type is shown in on the cases.
   *
   * @return The category.
   */
  public CodeTableEntry getEvidenceCategory();

  /**
   * Gets the type of case of the case configuration.
   *
   * @return The case type.
   */
  public CASETYPECODEEntry getCaseType();

  /**
   * Gets the record status of the link.
   *
   * @return The record status.
   */
  public RECORDSTATUSEntry getStatus();

  /**
   * Gets the position of the evidence type in its category.
   *
   * @return The sort order.
   */
  public long getSortOrder();

  /**
   * Tells whether the evidence type is shared with other cases.
   *
   * @return Whether it is shareable.
   */
  public boolean isShareable();

  /**
   * Tells whether the evidence type is offered as a quick link on the cases.
   *
   * @return Whether it is a quick link.
   */
  public boolean isAvailableForQuickLink();

  /**
   * Gets the nature of the evidence type.
   *
   * @return The evidence nature.
   */
  public EVIDENCENATUREEntry getEvidenceNature();

  /**
   * Tells whether the evidence is visible to the citizen.
   *
   * @return Whether it is visible to the citizen.
   */
  public boolean getVisibleToCitizen();

}
