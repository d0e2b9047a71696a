/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.GeneralUtility.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.codetable.RECORDSTATUS;
import norvora.core.fact.MaintainConcernRoleAltIDFactory;
import norvora.core.sl.entity.fact.CaseParticipantRoleFactory;
import norvora.core.sl.entity.intf.CaseParticipantRole;
import norvora.core.sl.entity.struct.CaseParticipantRoleDtls;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.CaseParticipantRole_eoCaseIDKey;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNDetails;
import norvora.core.sl.infrastructure.struct.ConcatenateNameAndAlternateIDSSNKey;
import norvora.core.sl.struct.SearchCaseParticipantDetails;
import norvora.core.sl.struct.SearchCaseParticipantDetailsKey;
import norvora.core.sl.struct.SearchCaseParticipantDetailsList;
import norvora.core.struct.AlternateIDRMDtls;
import norvora.core.struct.MaintainConcernRoleAltIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;

/**
 * Helpers of the evidence pages for the participants of a case.
 */
public abstract class GeneralUtility
  implements norvora.core.sl.infrastructure.intf.GeneralUtility {

  @Override
  public SearchCaseParticipantDetailsList
    listActiveCaseParticipantsByCaseIDType(
      final SearchCaseParticipantDetailsKey key)
      throws AppException, InformationalException {
    return listByType(key, true);
  }

  @Override
  public SearchCaseParticipantDetailsList listCaseParticipantByCaseIDType(
    final SearchCaseParticipantDetailsKey key)
    throws AppException, InformationalException {
    return listByType(key, false);
  }

  /**
   * Lists the case participants of a case whose role type one of the items
   * of the key's list starts, active today where asked.
   */
  private static SearchCaseParticipantDetailsList listByType(
    final SearchCaseParticipantDetailsKey key, final boolean activeOnly)
    throws AppException, InformationalException {

    final List<String> types = new ArrayList<>();

    for (final String type : key.caseParticipantTypeList.split("[|\t]")) {
      if (!type.trim().isEmpty()) {
        types.add(type.trim());
      }
    }
    final CaseParticipantRole caseParticipantRoleObj =
      CaseParticipantRoleFactory.newInstance();
    final CaseParticipantRole_eoCaseIDKey caseKey =
      new CaseParticipantRole_eoCaseIDKey();

    caseKey.caseID = key.caseID;
    final SearchCaseParticipantDetailsList result =
      new SearchCaseParticipantDetailsList();
    final Date today = Date.getCurrentDate();

    for (final CaseParticipantRoleDtls dtls : caseParticipantRoleObj
      .searchByCaseID(caseKey).dtls) {
      if (!RECORDSTATUS.NORMAL.equals(dtls.recordStatus)
        || !matches(types, dtls.typeCode)
        || activeOnly && (dtls.fromDate.after(today)
          || !dtls.toDate.isZero() && dtls.toDate.before(today))) {
        continue;
      }
      final SearchCaseParticipantDetails details =
        new SearchCaseParticipantDetails();
      final CaseParticipantRoleKey roleKey = new CaseParticipantRoleKey();

      roleKey.caseParticipantRoleID = dtls.caseParticipantRoleID;
      details.caseParticipantRoleID = dtls.caseParticipantRoleID;
      details.name = caseParticipantRoleObj
        .readNameAndParticipantRoleID(roleKey).name;
      result.searchCaseParticipantDetails.addRef(details);
    }
    return result;
  }

  private static boolean matches(final List<String> types,
    final String typeCode) {

    for (final String type : types) {
      if (typeCode.startsWith(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public ConcatenateNameAndAlternateIDSSNDetails
    concatenateNameAndAlternateIDSSN(
      final ConcatenateNameAndAlternateIDSSNKey key)
      throws AppException, InformationalException {

    final CaseParticipantRoleKey roleKey = new CaseParticipantRoleKey();

    roleKey.caseParticipantRoleID = key.caseParticipantRoleID;
    final MaintainConcernRoleAltIDKey altIDKey =
      new MaintainConcernRoleAltIDKey();

    altIDKey.concernRoleID = CaseParticipantRoleFactory.newInstance()
      .read(roleKey).participantRoleID;
    final ConcatenateNameAndAlternateIDSSNDetails result =
      new ConcatenateNameAndAlternateIDSSNDetails();

    result.nameAndAlternateID = key.name;
    for (final AlternateIDRMDtls alternateID : MaintainConcernRoleAltIDFactory
      .newInstance().readmultiByConcernRoleID(altIDKey).details.dtls) {
      if (alternateID.typeCode.equals(key.type)
        && alternateID.statusCode.equals(key.status)) {
        result.nameAndAlternateID = key.name + " (" + alternateID.alternateID
          + ")";
        break;
      }
    }
    return result;
  }
}
