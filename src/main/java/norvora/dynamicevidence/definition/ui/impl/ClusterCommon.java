/*
 * Read contract shared by every cluster kind: display texts, create/modify/view flags, category
 * tag, contained fields, column count and label width.
 */
package norvora.dynamicevidence.definition.ui.impl;

import java.util.List;

public interface ClusterCommon {

  public LocalizableText getTitle();

  public LocalizableText getDescription();

  public boolean isOnCreatePage();

  public boolean isOnModifyPage();

  public boolean isOnViewPage();

  public ClusterCategory getClusterCategory();

  public List<FieldCommon> getFields();

  public int getNumberOfColumns(); // Default is 2

  public LocalizableText getHelp();

  public int getLabelWidth(); // Default is 40.
}
