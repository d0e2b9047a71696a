/*
 * Stand-in for the platform's class norvora.core.sl.struct.ReturnEvidenceDetails.
 */
package norvora.core.sl.struct;

import norvora.core.sl.infrastructure.struct.ECWarningsDtlsList;
import norvora.util.type.ValueList;

/**
 * Details of the ReturnEvidenceDetails.
 */
public final class ReturnEvidenceDetails extends
  norvora.util.type.struct.Struct<ReturnEvidenceDetails> {

  /**
   * The evidence key.
   */
  public EvidenceKey evidenceKey = new EvidenceKey();

  /**
   * The multi operation evidence key list opt.
   */
  public final ValueList<EvidenceKey> multiOperationEvidenceKeyListOpt =
    new ValueList<>(EvidenceKey.class);

  /**
   * The warnings.
   */
  public ECWarningsDtlsList warnings = new ECWarningsDtlsList();

  private static final long serialVersionUID = -1184839951L;

}
