/*
 * Checks that each related case participant role referenced by evidence exists, and adds an
 * ERR_INVALID_RELATED_CASEPARTICIPANT_ROLE error to the transaction's informational manager for
 * each role that is not found. The TEF path walks the related case participant attributes defined
 * for the evidence type version and labels errors with the field label. The service-layer path
 * walks the related case participant map and labels errors with the map key. Both skip empty or
 * zero references and share validateRelatedCP.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.INFRASTRUCTURALVALIDATION;
import norvora.dynamicevidence.sl.impl.CpDetailsAdaptor;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.NotFoundIndicator;
import norvora.util.type.StringHelper;

import java.util.List;
import java.util.Set;

/**
 * Checks the specified related Case Participants are valid. This needs to be
 * run on both create/modify and update paths. This validation is run regardless
 * of the fact the validation is enabled.
 */
public class ValidRelatedCPValidator
  implements TEFInfrastructuralValidator, ServiceLayerInfrastructuralValidator {

  /** {@inheritDoc} */
   @Override
   public void validate(DynamicEvidenceDataDetails evidenceData)
    throws AppException, InformationalException {

    // The type version definition drives the loop, so only attributes it declares are checked, and
    // whatever else the evidence holds is ignored.
    List<RelatedCaseParticipantAttribute> relatedCPAttributeDefs = evidenceData
      .getEvidenceTypeVersionDefinition().listRelatedCaseParticipantAttributes();

    for (RelatedCaseParticipantAttribute relatedCPAttributeDef : relatedCPAttributeDefs) {

      String rawValue = evidenceData.getAttribute(relatedCPAttributeDef.getName())
        .getValue();

      // A null or empty value means no participant was chosen, and it is not validated.
      if (rawValue != null && !StringHelper.isEmpty(rawValue)) {
        // The converter is expected to yield a Long for related case participant attributes; the
        // result goes straight into the role ID key.
        Long relatedCPAttributeValue = (Long) DynamicEvidenceTypeConverter.convert(evidenceData
          .getAttribute(relatedCPAttributeDef.getName()));
        // The message argument here is the field's display label; the service-layer path passes
        // the attribute name instead.
        String label = GeneralUtility.getRelCPFieldLabel(
          evidenceData.getEvidenceTypeVersionDefinition(), relatedCPAttributeDef);
        validateRelatedCP(relatedCPAttributeValue, label);
      }
    }

  }

  /** {@inheritDoc} */
  @Override
  public void validate(GenericSLDataDetails slEvidenceData)
    throws AppException, InformationalException {

    // Each key is an attribute name, and each value is a participant structure that
    // CpDetailsAdaptor reads generically.
    Set<String> relatedCPAttributes = slEvidenceData.getRelCpDtls()
      .getRelCpMap().keySet();

    for (String relatedCPAttribute : relatedCPAttributes) {
      Object relatedCPStruct = slEvidenceData.getRelCpDtls().getRelCpMap()
        .get(relatedCPAttribute);

      if (relatedCPStruct != null) {
        CpDetailsAdaptor adaptor = new CpDetailsAdaptor(relatedCPStruct);
        // A zero role ID means no participant, so it is skipped before any database read.
        if (adaptor.getCaseParticipantRoleID() != 0) {
          validateRelatedCP(adaptor.getCaseParticipantRoleID(),
            relatedCPAttribute);
        }
      }
    }
  }

  private void validateRelatedCP(Long caseParticipantRoleID, String attributeName)
    throws AppException, InformationalException {

    CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory
      .newInstance();
    CaseParticipantRoleKey key = new CaseParticipantRoleKey();
    key.caseParticipantRoleID = caseParticipantRoleID;
    // Passing a NotFoundIndicator to read lets a missing row come back as null, which the check
    // below relies on, instead of being raised as an exception.
    NotFoundIndicator notFoundInd = new NotFoundIndicator();

    CaseParticipantRoleDtls dtls = caseParticipantRoleObj
      .read(notFoundInd, key);

    // A zero ID is never reported even if read returns null; the TEF path can reach here with zero
    // because it only screens out empty strings.
    if (caseParticipantRoleID != 0 && dtls == null) {
      InformationalManager informationalManager = TransactionInfo.getInformationalManager();
      AppException appException = new AppException(
        INFRASTRUCTURALVALIDATION.ERR_INVALID_RELATED_CASEPARTICIPANT_ROLE);
      appException.arg(attributeName);
      informationalManager.addInformationalMsg(appException, "",
        InformationalElement.InformationalType.kError);
    }

  }
}
