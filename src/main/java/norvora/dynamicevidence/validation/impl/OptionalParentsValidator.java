/*
 * Checks that evidence names exactly one of the optional parent types defined on its evidence type
 * version, recording each failure as an error message on the transaction's informational manager.
 * The dynamic-evidence entry point reads the parent records through ValidationUtil and treats
 * records from the same succession or correction set as one parent. The service-layer entry point
 * works only on the set of parent type codes. Both return at once when no optional parents are
 * defined, and every error lists the names of all optional parent types.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.message.CatEntry;
import norvora.util.transaction.TransactionInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Verifies optional parent for a given evidence. When the evidence type
 * version defines optional parents, exactly one of them must be specified.
 */
public class OptionalParentsValidator
  implements TEFInfrastructuralValidator, ServiceLayerInfrastructuralValidator {

  public OptionalParentsValidator() {
  }

  /**
   * {@inheritDoc}
   */
  public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {

    final List<OptionalParent> optionalParents = evidenceData
      .getEvidenceTypeVersionDefinition().listOptionalParents();

    if (optionalParents == null || optionalParents.isEmpty()) {
      return;
    }

    final EIEvidenceKeyList parentEvidenceKeyList = ValidationUtil
      .getParentRecordsForValidation(evidenceData);

    // Holds the first parent record whose type is an optional parent. Later matches are compared
    // against it, so several records from one succession or correction set still count as a single
    // parent.
    EvidenceSuccessionAndCorrectionSetIDDetails foundParent = null;
    for (final OptionalParent optionalParent : optionalParents) {
      for (int i = 0; i < parentEvidenceKeyList.dtls.size(); i++) {

        // Every optional parent is matched against every parent key, so for each optional parent
        // the whole key list is scanned.
        if (optionalParent.getEvidenceTypeCode().getCode()
          .equals(((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType)) {

          if (foundParent != null) {// another parent specified

            final EvidenceSuccessionAndCorrectionSetIDDetails foundDuplicateParent = new EvidenceSuccessionAndCorrectionSetIDDetails(
              ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceID,
              ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);

            if (!foundParent.isSameSuccsessionOrCorrectionSet(
              foundDuplicateParent)) {// different record set

              // Later matches are always compared with the first one, not with each other. For
              // example, three matching parents in three different sets give two errors.
              reportOptionalParentError(optionalParents,
                INFRASTRUCTURALVALIDATION.ERR_MULTIPLE_OPTIONAL_PARENTS);
            }
          } else {
            // A matching key with ID 0 is reported as a missing parent, yet foundParent is still
            // set below, so the check after the loops does not report the same gap again.
            if (((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceID == 0L) {
              reportOptionalParentError(optionalParents,
                INFRASTRUCTURALVALIDATION.ERR_MISSING_OPTIONAL_PARENT);
            }
            foundParent = new EvidenceSuccessionAndCorrectionSetIDDetails(
              ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceID,
              ((EIEvidenceKey) parentEvidenceKeyList.dtls.item(i)).evidenceType);
          }
        }
      }
    }

    // Reached when no parent key had any optional parent type, including when the key list is
    // empty.
    if (foundParent == null) {
      reportOptionalParentError(optionalParents,
        INFRASTRUCTURALVALIDATION.ERR_MISSING_OPTIONAL_PARENT);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void validate(GenericSLDataDetails slEvidenceData)
    throws AppException, InformationalException {
    final List<OptionalParent> optionalParents = slEvidenceData.getData()
      .getEvidenceTypeVersionDefinition().listOptionalParents();

    // Nothing to validate when the evidence doesn't have optional parents
    if (optionalParents == null || optionalParents.isEmpty()) {
      return;
    }

    // Because these are type codes in a set, two parents of the same type count as one here. The
    // succession or correction set comparison done in the other method is not done here.
    final Set<String> parentEvidenceTypes = slEvidenceData.getParDtls()
      .getParentEvidenceTypeCodes();

    if (parentEvidenceTypes == null || parentEvidenceTypes.size() == 0) {
      reportOptionalParentError(optionalParents,
        INFRASTRUCTURALVALIDATION.ERR_MISSING_OPTIONAL_PARENT);
      return;
    }

    // More than one distinct parent type is an error whether or not those types are optional
    // parents.
    if (parentEvidenceTypes.size() > 1) {
      reportOptionalParentError(optionalParents,
        INFRASTRUCTURALVALIDATION.ERR_MULTIPLE_OPTIONAL_PARENTS);
      return;
    }

    // The set is known to hold exactly one element at this point.
    final String parentEvidenceType = parentEvidenceTypes.iterator().next();

    boolean isFound = false;
    for (final OptionalParent optionalParent : optionalParents) {
      if (optionalParent.getEvidenceTypeCode().getCode()
        .equals(parentEvidenceType)) {
        isFound = true;
        break;
      }
    }
    // A single parent whose type is not among the optional parents is reported as a missing
    // optional parent.
    if (!isFound) {
      reportOptionalParentError(optionalParents,
        INFRASTRUCTURALVALIDATION.ERR_MISSING_OPTIONAL_PARENT);
    }
  }

  /**
   * Adds an invalid optional parent error.
   *
   * @param optionalParents
   *          List of possible optional parents
   * @param catEntry
   *          Message catalog entry to be used for error
   * @throws InformationalException
   *           Informational exception
   */
  private void reportOptionalParentError(
    final List<OptionalParent> optionalParents, CatEntry catEntry)
    throws InformationalException {
    final InformationalManager informationalManager = TransactionInfo
      .getInformationalManager();

    final AppException appException = new AppException(catEntry);

    appException.arg(getOptionalParentsNames(optionalParents));
    informationalManager.addInformationalMsg(appException, "",
      InformationalElement.InformationalType.kError);
  }

  /**
   * Gets names separated by commas.
   *
   * @param optionalParents
   *          Possible optional parents
   * @return String with optional parents names.
   */
  private String getOptionalParentsNames(
    final List<OptionalParent> optionalParents) {

    final Iterator<OptionalParent> iterator = optionalParents.iterator();
    final StringBuffer sb = new StringBuffer();
    while (iterator.hasNext()) {
      // Each name is the type code's user-locale string. A separator is added only when another
      // name follows, so two parents give "A, B" with no trailing comma.
      sb.append((iterator.next().getEvidenceTypeCode().toUserLocaleString()));
      if (iterator.hasNext()) {
        sb.append(",");
        sb.append(' ');
      }
    }
    return sb.toString();
  }

}
