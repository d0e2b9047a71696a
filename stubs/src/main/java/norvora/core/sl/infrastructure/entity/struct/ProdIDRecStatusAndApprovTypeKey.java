/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ProdIDRecStatusAndApprovTypeKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ProdIDRecStatusAndApprovTypeKey.
 */
public final class ProdIDRecStatusAndApprovTypeKey extends
  norvora.util.type.struct.Struct<ProdIDRecStatusAndApprovTypeKey> {

  /**
   * The approval type.
   */
  public String approvalType = "";

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = -1587451829L;

}
