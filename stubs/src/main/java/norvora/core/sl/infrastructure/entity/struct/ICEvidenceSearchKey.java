/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.ICEvidenceSearchKey.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the ICEvidenceSearchKey.
 */
public final class ICEvidenceSearchKey extends
  norvora.util.type.struct.Struct<ICEvidenceSearchKey> {

  /**
   * The admin integrated case ID.
   */
  public long adminIntegratedCaseID = 0;

  /**
   * The record status.
   */
  public String recordStatus = "";

  private static final long serialVersionUID = 926929681L;

}
