/*
 * Compares two case-participant-role references held as numeric ID strings. In shallow mode the
 * two role IDs themselves are compared. Otherwise each role is read through CaseParticipantRole,
 * and the participantRoleID values from those records are compared. The actual operator evaluation
 * is delegated to CompareMixedDataType.compare.
 */
package norvora.dynamicevidence.validation.util.impl;

import norvora.core.sl.entity.struct.CaseIDAndParticipantRoleIDDetails;
import norvora.core.sl.entity.struct.CaseParticipantRoleKey;
import norvora.core.sl.fact.CaseParticipantRoleFactory;
import norvora.core.sl.intf.CaseParticipantRole;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Helps compare the RelatedCaseOrParticipant field in the Evidence record
 * with a specified value.
 */
public class CompareRelatedCaseParticipant {

  public static int compareRelatedCaseParticipant(
      final DynamicEvidenceDataAttributeDetails source,
      final DynamicEvidenceDataAttributeDetails target,
      final String operator, final boolean isShallow)
    throws AppException, InformationalException {

    // Extract the value of source and target attributes.
    final String sourceValue = source.getValue();
    final String targetValue = target.getValue();

    // An empty string leaves its ID at 0, which the check below treats as absent.
    long lSource = 0, lTarget = 0;

    if (sourceValue.length() > 0) {
      lSource = Long.parseLong(sourceValue);
    }

    if (targetValue.length() > 0) {
      lTarget = Long.parseLong(targetValue);
    }

    // If either ID is 0 or empty, the method returns 0 with no lookup, the same result the other
    // comparison helpers give for missing data.
    if (lSource != 0 && lTarget != 0) {

      if (isShallow) {
        return CompareMixedDataType.compare(lSource, lTarget, operator);
      }

      // The deep path reads both roles by key, and any AppException or InformationalException from
      // those reads propagates to the caller.
      final CaseParticipantRole caseParticipantRoleObj = CaseParticipantRoleFactory.newInstance();

      final CaseParticipantRoleKey sourceCaseParticipantRoleKey = new CaseParticipantRoleKey();
      sourceCaseParticipantRoleKey.caseParticipantRoleID = lSource;

      final CaseParticipantRoleKey targetCaseParticipantRoleKey = new CaseParticipantRoleKey();
      targetCaseParticipantRoleKey.caseParticipantRoleID = lTarget;

      final CaseIDAndParticipantRoleIDDetails sourceRoleIDDetails = caseParticipantRoleObj
        .readCaseIDandParticipantID(sourceCaseParticipantRoleKey);
      final CaseIDAndParticipantRoleIDDetails targetRoleIDDetails = caseParticipantRoleObj
        .readCaseIDandParticipantID(targetCaseParticipantRoleKey);

      // Compares the participant role IDs taken from the two read records, not the role keys that
      // were passed in.
      return CompareMixedDataType.compare(sourceRoleIDDetails.participantRoleID, 
          targetRoleIDDetails.participantRoleID, operator);
    }

    return 0;
  }

}
