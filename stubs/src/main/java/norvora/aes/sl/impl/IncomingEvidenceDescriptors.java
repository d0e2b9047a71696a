/*
 * Stand-in for the platform's class norvora.aes.sl.impl.IncomingEvidenceDescriptors.
 */
package norvora.aes.sl.impl;

import norvora.aes.message.AESINCOMINGEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Reads and closes the evidence records of incoming evidence. An incoming
 * record is open until it is dismissed or taken into its case; it is then
 * canceled.
 */
public final class IncomingEvidenceDescriptors {

  private static final DataAccess kModify = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceDescriptorDtls.class,
      EvidenceDescriptorKey.class, EvidenceDescriptorDtls.class, "modify",
      "EvidenceDescriptor", "modify", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), true, false));

  private static final DataAccess kRemove = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceDescriptorKey.class, DataAccess.kNoArg2Class, "remove",
      "EvidenceDescriptor", "remove", false, null, false));

  private IncomingEvidenceDescriptors() {
  }

  /**
   * Reads an evidence record.
   *
   * @param evidenceDescriptorID the record's ID.
   * @return the record.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public static EvidenceDescriptorDtls read(final long evidenceDescriptorID)
    throws AppException, InformationalException {

    return EvidenceDescriptorFactory.newInstance().read(
      keyOf(evidenceDescriptorID));
  }

  /**
   * Closes an open incoming record: it is canceled.
   *
   * @param evidenceDescriptorID the record's ID.
   * @throws AppException where the record is closed already.
   * @throws InformationalException Generic Exception Signature.
   */
  public static void close(final long evidenceDescriptorID)
    throws AppException, InformationalException {

    final EvidenceDescriptorDtls dtls = read(evidenceDescriptorID);

    if (isClosed(dtls)) {
      throw new AppException(AESINCOMINGEVIDENCE.ERR_INCOMING_ALREADY_HANDLED);
    }
    dtls.statusCode = EVIDENCEDESCRIPTORSTATUS.CANCELED;
    kModify.execute(null, keyOf(evidenceDescriptorID), dtls);
  }

  /**
   * Returns whether an incoming record is closed.
   *
   * @param dtls the record.
   * @return whether it has been dismissed or taken into its case.
   */
  public static boolean isClosed(final EvidenceDescriptorDtls dtls) {
    return EVIDENCEDESCRIPTORSTATUS.CANCELED.equals(dtls.statusCode);
  }

  /**
   * Removes an evidence record.
   *
   * @param evidenceDescriptorID the record's ID.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  public static void remove(final long evidenceDescriptorID)
    throws AppException, InformationalException {

    kRemove.execute(null, keyOf(evidenceDescriptorID));
  }

  private static EvidenceDescriptorKey keyOf(final long evidenceDescriptorID) {

    final EvidenceDescriptorKey key = new EvidenceDescriptorKey();

    key.evidenceDescriptorID = evidenceDescriptorID;
    return key;
  }
}
