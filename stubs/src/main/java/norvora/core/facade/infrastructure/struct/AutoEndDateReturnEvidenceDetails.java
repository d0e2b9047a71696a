/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.AutoEndDateReturnEvidenceDetails.
 */
package norvora.core.facade.infrastructure.struct;

import norvora.core.sl.infrastructure.struct.ECWarningsDtlsList;
import norvora.core.sl.struct.EvidenceKey;
import norvora.util.type.ValueList;

/**
 * Details of the AutoEndDateReturnEvidenceDetails.
 */
public final class AutoEndDateReturnEvidenceDetails extends
  norvora.util.type.struct.Struct<AutoEndDateReturnEvidenceDetails> {

  /**
   * The evidence key list.
   */
  public final ValueList<EvidenceKey> evidenceKeyList =
    new ValueList<>(EvidenceKey.class);

  /**
   * The warnings.
   */
  public final ECWarningsDtlsList warnings = new ECWarningsDtlsList();

  private static final long serialVersionUID = 816426914L;

}
