/*
 * Stand-in for the platform's class norvora.core.sl.fact.CaseParticipantRoleFactory.
 */
package norvora.core.sl.fact;

import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.entity.struct.ParticipantRoleIDAndNameDetails;
import norvora.core.sl.struct.CaseParticipantRoleDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Maintains the participants of cases, on the case participant role entity.
 */
public final class CaseParticipantRoleFactory implements
  norvora.core.sl.intf.CaseParticipantRole {

  private CaseParticipantRoleFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.CaseParticipantRole newInstance() {

    norvora.core.sl.intf.CaseParticipantRole result =
      (norvora.core.sl.intf.CaseParticipantRole) ProcessFactory.getInstance(
        norvora.core.sl.intf.CaseParticipantRole.class);

    if (result == null) {
      result = (norvora.core.sl.intf.CaseParticipantRole) ProcessFactory
        .useInstance(new CaseParticipantRoleFactory());
    }
    return result;
  }

  @Override
  public CaseIDAndParticipantRoleIDDetails readCaseIDandParticipantID(
    final CaseParticipantRoleKey key) throws AppException,
    InformationalException {

    final CaseIDAndParticipantRoleIDDetails result =
      new CaseIDAndParticipantRoleIDDetails();

    result.assign(norvora.core.sl.entity.fact.CaseParticipantRoleFactory
      .newInstance().read(key));
    return result;
  }

  @Override
  public ParticipantRoleIDAndNameDetails
    readParticipantRoleIDAndParticpantName(final CaseParticipantRoleKey key)
      throws AppException, InformationalException {
    return norvora.core.sl.entity.fact.CaseParticipantRoleFactory
      .newInstance().readNameAndParticipantRoleID(key);
  }

  @Override
  public void insertCaseParticipantRole(
    final CaseParticipantRoleDetails details) throws AppException,
    InformationalException {

    if (details.dtls.caseParticipantRoleID == 0) {
      details.dtls.caseParticipantRoleID = UniqueIDFactory.newInstance()
        .getNextID();
    }
    norvora.core.sl.entity.fact.CaseParticipantRoleFactory.newInstance()
      .insert(details.dtls);
  }
}
