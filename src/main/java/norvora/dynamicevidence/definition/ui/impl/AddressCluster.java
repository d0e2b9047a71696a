/*
 * Address cluster contract: a ClusterCommon with one StandardField.
 */
package norvora.dynamicevidence.definition.ui.impl;

public interface AddressCluster extends ClusterCommon {

  @Override
  public int getNumberOfColumns();

  public StandardField getField();

}
