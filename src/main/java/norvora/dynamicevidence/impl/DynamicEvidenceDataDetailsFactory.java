package norvora.dynamicevidence.impl;

import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEDATAOBJECT;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Trace;
import norvora.util.type.Date;

/**
 * Factory for the data of dynamic evidence records.
 */
public final class DynamicEvidenceDataDetailsFactory {

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceDataDetailsFactory() {
  }

  /**
   * Creates the data of a new record of an evidence type version: one
   * attribute for each attribute the version defines, with no values set.
   *
   * @param evidenceTypeVersion The evidence type version.
   *
   * @return The record's data.
   */
  public static DynamicEvidenceDataDetails newInstance(
    final EvidenceTypeVersionDef evidenceTypeVersion) {

    if (evidenceTypeVersion == null) {
      throw new AppRuntimeException(
        DYNAMICEVIDENCEDATAOBJECT.ERR_UNKNOWN_EVIDENCE_METADATA);
    }
    DynamicEvidenceDataDetails result =
      new DynamicEvidenceDataDetailsImpl(evidenceTypeVersion);

    if (Trace.tracingMethods()) {
      result = (DynamicEvidenceDataDetails) Trace.getProxyObject(result);
    }
    return result;
  }

  /**
   * Creates the data of a new record of the version of an evidence type that
   * is active at a date.
   *
   * @param evidenceTypeCode The code of the evidence type.
   * @param effectiveDate The date.
   *
   * @return The record's data.
   */
  public static DynamicEvidenceDataDetails newInstance(
    final String evidenceTypeCode, final Date effectiveDate) {

    final EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO =
      GuiceWrapper.getInjector().getInstance(EvidenceTypeVersionDefDAO.class);

    return newInstance(evidenceTypeVersionDefDAO
      .getActiveEvidenceTypeVersionAtDate(evidenceTypeCode, effectiveDate));
  }

  /**
   * Gets the data of a stored record.
   *
   * @param evidenceID The ID of the record.
   *
   * @return The record's data, with the stored attribute values.
   */
  public static DynamicEvidenceDataDetails newInstance(final long evidenceID) {

    return DynamicEvidenceDatastoreFactory.newDatastoreInstance()
      .readEvidence(evidenceID);
  }

}
