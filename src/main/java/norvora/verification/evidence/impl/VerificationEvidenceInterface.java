package norvora.verification.evidence.impl;

import norvora.core.sl.infrastructure.impl.EIEvidenceModifyDtls;
import norvora.core.sl.infrastructure.impl.EIEvidenceReadDtls;

/**
 * The verification framework's access to the data items of evidence of one
 * nature: it tells whether a data item that needs verification has changed
 * or is empty.
 */
public interface VerificationEvidenceInterface {

  /**
   * Tells whether a modification changes the value of a data item.
   *
   * @param dataItem The name of the data item.
   * @param eiEvidenceModifyDtls The modification, holding the modified
   * evidence object.
   * @param eiEvidenceReadDtls The evidence as read before the modification.
   * @param evidenceType The evidence type code.
   *
   * @return Whether the value changes.
   */
  public boolean checkDataItemValueChanged(String dataItem,
    EIEvidenceModifyDtls eiEvidenceModifyDtls,
    EIEvidenceReadDtls eiEvidenceReadDtls, String evidenceType);

  /**
   * Tells whether the value of a data item differs between two evidence
   * objects.
   *
   * @param dataItem The name of the data item.
   * @param modifiedEvidence The modified evidence object.
   * @param previousEvidence The previous evidence object.
   * @param evidenceType The evidence type code.
   *
   * @return Whether the values differ.
   */
  public boolean compareFields(String dataItem, Object modifiedEvidence,
    Object previousEvidence, String evidenceType);

  /**
   * Tells whether a data item of an evidence object has no value.
   *
   * @param dataItem The name of the data item.
   * @param evidenceObject The evidence object.
   * @param evidenceType The evidence type code.
   *
   * @return Whether the data item is empty.
   */
  public boolean isFieldEmpty(String dataItem, Object evidenceObject,
    String evidenceType);

}
