/*
 * Links evidence to an employment record. On create, it takes the employment ID from the submitted
 * employment details and stores it as text in the evidence data attribute named by those details.
 * It then reads that employment and returns its participant concern role ID. On read, it parses
 * the stored ID from the attribute named by the configured related-employment attribute and reads
 * the employment. It then looks up the participant's and the employer's concern role names and
 * attaches both, with their IDs, to the read result.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.core.fact.EmploymentFactory;
import norvora.core.fact.MaintainConcernRoleDetailsFactory;
import norvora.core.intf.Employment;
import norvora.core.intf.MaintainConcernRoleDetails;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.ReturnEvidenceDetails;
import norvora.core.struct.EmploymentDtls;
import norvora.core.struct.EmploymentKey;
import norvora.core.struct.ReadConcernRoleDetails;
import norvora.core.struct.ReadConcernRoleKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.RelatedEmploymentAttribute;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.struct.impl.RelatedEmploymentDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public class RelatedEmploymentPattern extends EvidenceServiceInterface {

  /**
   * Set once from the evidence type version; its name picks the data attribute that holds the
   * stored employment ID during a read.
   */
  RelatedEmploymentAttribute employmentAttribute;

  public RelatedEmploymentPattern(EvidenceTypeVersionDef evTypeVersion) {
    super(evTypeVersion);
    this.employmentAttribute = evTypeVersion.getRelatedEmploymentAttribute();
  }

  /** Related Employment creation */
  @Override
  protected long applyCreatePattern(GenericSLDataDetails genericDtls)
    throws AppException, InformationalException {

    RelatedEmploymentDetails employmentDetails = genericDtls
      .getEmploymentDetails();

    // Null and zero are both treated as no selection, and the error is raised before anything is
    // written to the evidence data.
    if (employmentDetails.getEmployerID() == null
      || employmentDetails.getEmployerID() == 0) {
      throw new AppException(
        DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_EMPLOYMENT_ID_MISSING);

    }

    // The ID is written as decimal text into the evidence data, so an ID of 1234 is stored as
    // "1234" and is later parsed back by applyReadPattern.
    genericDtls.getData().getAttribute(employmentDetails.getNodeName())
      .setValue(
        Long.toString(employmentDetails.getEmployerID().longValue()));

    Employment employmentObj = EmploymentFactory.newInstance();

    EmploymentKey employmentKey = new EmploymentKey();
    // The value from getEmployerID is used directly as the employment record's key.
    employmentKey.employmentID = employmentDetails.getEmployerID();

    EmploymentDtls employmentDtls = employmentObj.read(employmentKey);

    // The employment's own concernRoleID is the participant it belongs to, not the employer (that
    // is employerConcernRoleID).
    return employmentDtls.concernRoleID;
  }

  /** read related employment evidence */
  @Override
  protected ReadEvidenceDetails applyReadPattern(EvidenceCaseKey key,
    ReadEvidenceDetails currDtls) throws AppException,
    InformationalException {

    ReadEvidenceDetails readEvidenceDetails;
    readEvidenceDetails = currDtls;

    // An absent attribute means no employment has been linked yet, so the read fails with a
    // message asking for new related employment evidence.
    if (readEvidenceDetails.dtls.getAttribute(employmentAttribute.getName())
      == null) {
      AppException appExp = new AppException(
        DYNAMICEVIDENCEGENERAL.CREATE_NEW_RELEMP_EVIDENCE);

      throw appExp;
    }
    // Long.valueOf throws NumberFormatException if the stored value is empty or not numeric.
    Long employmentID = Long.valueOf(readEvidenceDetails.dtls
      .getAttribute(employmentAttribute.getName()).getValue());

    Employment employmentObj = EmploymentFactory.newInstance();
    EmploymentKey employmentKey = new EmploymentKey();
    employmentKey.employmentID = employmentID;
    EmploymentDtls employmentDtls = employmentObj.read(employmentKey);

    ReadConcernRoleKey readConcernRoleKey = new ReadConcernRoleKey();
    readConcernRoleKey.concernRoleID = employmentDtls.concernRoleID;

    MaintainConcernRoleDetails maintainConcernRoleDetailsObj = MaintainConcernRoleDetailsFactory.newInstance();
    ReadConcernRoleDetails readConcernRole = maintainConcernRoleDetailsObj
      .readConcernRole(readConcernRoleKey);

    RelatedEmploymentDetails relatedEmploymentDetails = new RelatedEmploymentDetails();
    relatedEmploymentDetails.setParticipantName(
      readConcernRole.concernRoleName);

    // The same key object is reused for a second lookup, this time for the employer's concern
    // role, so the participant name must already be copied out.
    readConcernRoleKey.concernRoleID = employmentDtls.employerConcernRoleID;
    readConcernRole = maintainConcernRoleDetailsObj.readConcernRole(
      readConcernRoleKey);
    relatedEmploymentDetails.setEmployerName(readConcernRole.concernRoleName);
    relatedEmploymentDetails.setParticipantConcernRoleID(
      employmentDtls.concernRoleID);
    relatedEmploymentDetails.setEmployerConcernroleID(
      employmentDtls.employerConcernRoleID);

    readEvidenceDetails.addRelatedEmploymentDetails(
      relatedEmploymentDetails);
    relatedEmploymentDetails.setNodeName(employmentAttribute.getName());

    return readEvidenceDetails;
  }

  /** for modify evidence */
  @Override
  protected void applyModifyPattern(GenericSLDataDetails genericDtls,
    ReturnEvidenceDetails retDtls) throws AppException,
    InformationalException {

  }
}
