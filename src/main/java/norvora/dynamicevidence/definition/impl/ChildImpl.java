package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;

public class ChildImpl implements Child {

  private String evidenceTypeCode;

  /**
   * Both flags default to true, so creation and Save and Add stay enabled unless the configuration
   * turns them off.
   */
  private boolean isCreateEnabled = true;

  private boolean isSaveAndAddEnabled = true;

  private String logicalName;

  @Override
  public CASEEVIDENCEEntry getEvidenceTypeCode() {

    // The stored string is looked up in the evidence code table on every call.
    return CASEEVIDENCEEntry.get(this.evidenceTypeCode);
  }

  public void setEvidenceTypeCodeXml(final String evidenceTypeCode) {

    this.evidenceTypeCode = evidenceTypeCode;
  }

  /**
   * {@inheritDoc}
   * @see norvora.dynamicevidence.definition.impl.Child#isCreateEnabled()
   */
  @Override
  public boolean isCreateEnabled() {

    return isCreateEnabled;
  }

  /**
   * @param isCreateEnabled the isCreateEnabled to set
   */
  public void setCreateEnabled(final boolean isCreateEnabled) {

    this.isCreateEnabled = isCreateEnabled;
  }

  /**
   * {@inheritDoc}
   * @see norvora.dynamicevidence.definition.impl.Child#isSaveAndAddEnabled()
   */
  @Override
  public boolean isSaveAndAddEnabled() {

    return isSaveAndAddEnabled;
  }

  /**
   * @param isSaveaAndAddEnabled Boolean set the save and add button.
   */
  public void setSaveAndAddEnabled(final boolean isSaveaAndAddEnabled) {

    this.isSaveAndAddEnabled = isSaveaAndAddEnabled;
  }

  /**
   * {@inheritDoc}
   * @see norvora.dynamicevidence.definition.impl.Child#getLogicalName()
   */
  @Override
  public String getLogicalName() {

    return logicalName;
  }

  /**
   * Sets the logical name.
   * @param logicalName The logical name.
   */
  public void setLogicalName(final String logicalName) {

    this.logicalName = logicalName;
  }

  /**
   * {@inheritDoc}
   * @see norvora.dynamicevidence.definition.impl.EvidenceCodeType#getEvidenceTypeCodeAsString()
   */
  @Override
  public String getEvidenceTypeCodeAsString() {

    return evidenceTypeCode;
  }

  /**
   * {@inheritDoc}
   * The equals method is overridden to check if a Child is equal by checking
   * the code name in relation to another Child object.
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {

    // Two children are equal when their evidence type codes match. Other fields are ignored. The
    // other child's code must not be null.
    if ((obj instanceof ChildImpl) == false) {
      return false;
    }
    return ((ChildImpl) obj).evidenceTypeCode.equals(this.evidenceTypeCode);
  }
}
