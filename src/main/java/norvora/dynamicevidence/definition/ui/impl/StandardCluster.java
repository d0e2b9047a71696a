/*
 * Redeclares the layout methods of ClusterCommon; StandardClusterImpl builds its field list from
 * its wrappers.
 */
package norvora.dynamicevidence.definition.ui.impl;

import java.util.List;

public interface StandardCluster extends ClusterCommon {

  @Override
  int getNumberOfColumns();

  @Override
  List<FieldCommon> getFields();

  @Override
  int getLabelWidth();

}
