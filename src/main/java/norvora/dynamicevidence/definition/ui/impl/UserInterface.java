package norvora.dynamicevidence.definition.ui.impl;

import java.util.List;

/**
 * Top-level UI definition holding its clusters, dialog widths and per-page help texts.
 */
public interface UserInterface {

  List<ClusterCommon> getClustersList();

  /**
   * @return create dialog width
   */
  int getCreateDialogWidth();

  /**
   * @return modify dialog width
   */
  int getModifyDialogWidth();

  LocalizableText getCreateHelp();

  LocalizableText getModifyHelp();

  LocalizableText getViewHelp();
}
