/*
 * Stand-in for the platform's class norvora.evidence.impl.CaseUtil.
 */
package norvora.evidence.impl;

import norvora.codetable.CASETYPECODE;
import norvora.core.fact.AdminIntegratedCaseFactory;
import norvora.core.fact.CaseHeaderFactory;
import norvora.core.fact.ProductDeliveryFactory;
import norvora.core.struct.CaseHeaderDtls;
import norvora.core.struct.CaseHeaderKey;
import norvora.core.struct.CaseKey;
import norvora.core.struct.IntegratedCaseTypeStruct;
import norvora.core.struct.ProductDeliveryKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.NotFoundIndicator;

/**
 * What a case is configured by: its product, its integrated case type or its
 * participant data case type.
 */
public final class CaseUtil {

  private CaseUtil() {
  }

  /**
   * Gives the product of a product delivery case.
   *
   * @param key the case.
   * @return the product, or 0 where the case delivers no product.
   * @throws AppException where the case cannot be read.
   * @throws InformationalException where the case cannot be read.
   */
  public static long getProductForCase(final CaseKey key)
    throws AppException, InformationalException {

    final ProductDeliveryKey productDeliveryKey = new ProductDeliveryKey();

    productDeliveryKey.caseID = key.caseID;
    try {
      return ProductDeliveryFactory.newInstance().readProductID(
        productDeliveryKey).productID;
    } catch (final RecordNotFoundException e) {
      return 0L;
    }
  }

  /**
   * Gives the administration record of the type of an integrated case.
   *
   * @param key the case.
   * @return the administration record, or 0 where the case is not an
   * integrated case of a configured type.
   * @throws AppException where the case cannot be read.
   * @throws InformationalException where the case cannot be read.
   */
  public static long getAdminICForCase(final CaseKey key)
    throws AppException, InformationalException {

    final CaseHeaderDtls caseHeader = readCase(key);

    if (caseHeader == null
      || !CASETYPECODE.INTEGRATEDCASE.equals(caseHeader.caseTypeCode)) {
      return 0L;
    }
    final IntegratedCaseTypeStruct type = new IntegratedCaseTypeStruct();

    type.integratedCaseType = caseHeader.integratedCaseType;
    try {
      return AdminIntegratedCaseFactory.newInstance()
        .readAdminIntegratedCaseIDByType(type).adminIntegratedCaseID;
    } catch (final RecordNotFoundException e) {
      return 0L;
    }
  }

  /**
   * Gives the type of a participant data case, which the case header holds
   * as its sub-type.
   *
   * @param key the case.
   * @return the participant data case type, or "" where the case is not a
   * participant data case.
   * @throws AppException where the case cannot be read.
   * @throws InformationalException where the case cannot be read.
   */
  public static String getPDCTypeCode(final CaseKey key)
    throws AppException, InformationalException {

    final CaseHeaderDtls caseHeader = readCase(key);

    if (caseHeader == null
      || !CASETYPECODE.PARTICIPANTDATACASE.equals(caseHeader.caseTypeCode)) {
      return "";
    }
    return caseHeader.integratedCaseType;
  }

  private static CaseHeaderDtls readCase(final CaseKey key)
    throws AppException, InformationalException {

    final CaseHeaderKey caseHeaderKey = new CaseHeaderKey();

    caseHeaderKey.caseID = key.caseID;
    final NotFoundIndicator notFound = new NotFoundIndicator();
    final CaseHeaderDtls caseHeader =
      CaseHeaderFactory.newInstance().read(notFound, caseHeaderKey);

    return notFound.isNotFound() ? null : caseHeader;
  }
}
