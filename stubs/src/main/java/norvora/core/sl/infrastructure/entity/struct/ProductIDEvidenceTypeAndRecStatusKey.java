/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ProductIDEvidenceTypeAndRecStatusKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ProductIDEvidenceTypeAndRecStatusKey.
 */
public final class ProductIDEvidenceTypeAndRecStatusKey extends
  norvora.util.type.struct.Struct<ProductIDEvidenceTypeAndRecStatusKey> {

  /**
   * The evidence type.
   */
  public String evidenceType = "";

  /**
   * The product ID.
   */
  public long productID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = 728093621L;

}
