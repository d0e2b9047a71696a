/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ProductEvidenceLinkAndEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ProductEvidenceLinkAndEvidenceTypeKey.
 */
public final class ProductEvidenceLinkAndEvidenceTypeKey extends
  norvora.util.type.struct.Struct<ProductEvidenceLinkAndEvidenceTypeKey> {

  /**
   * The product evidence link ID.
   */
  public long productEvidenceLinkID = 0;

  private static final long serialVersionUID = 1327444084L;

}
