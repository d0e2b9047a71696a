/*
 * Read contract for a Related CP cluster. Beyond ClusterCommon, it exposes one StandardField,
 * several localizable name texts, boolean display and behaviour flags, and ModifyOption and
 * SearchOption settings.
 */
package norvora.dynamicevidence.definition.ui.impl;

//Interface for all data objects in XMLs corresponding to a Related CP cluster.
public interface RelCPCluster extends ClusterCommon {

  public StandardField getField();

  public LocalizableText getClusterName();

  public LocalizableText getLabelName();

  public LocalizableText getDescriptionName();

  public LocalizableText getRelCpPfx();

  public LocalizableText getFirstName();

  public LocalizableText getSecondName();

  public boolean isFullCreateParticipant();

  public boolean isUseSingleName();

  public boolean isDefaultToBlank();

  public boolean isShowParticipantTypeFilter();

  public ModifyOption getModifyOption();

  public SearchOption getSearchOption();

  public boolean isMultiMemberUpdatesEnabled();

}
