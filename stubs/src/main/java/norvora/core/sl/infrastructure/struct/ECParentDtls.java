/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ECParentDtls.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ECParentDtls.
 */
public final class ECParentDtls extends
  norvora.util.type.struct.Struct<ECParentDtls> {

  /**
   * The parent list.
   */
  public final ECParentEvidenceDtlsList parentList =
    new ECParentEvidenceDtlsList();

  private static final long serialVersionUID = -727723842L;

}
