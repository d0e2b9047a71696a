package norvora.dynamicevidence.security.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.SECURITYIDENTIFIERTYPE;
import norvora.dynamicevidence.definition.impl.AddressAttributeImpl;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.IFieldLevelSecurity;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.EvidenceCrudOperation;
import norvora.util.administration.fact.CacheAdminFactory;
import norvora.util.administration.fact.FieldLevelSecurityAdminFactory;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.FieldLevelSecurityAdmin;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.NewSecurityGroupDetails;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class performing security checks on fields and operations. Also
 * maintains the security identifiers and groups related to the dynamic
 * evidence.
 */

public final class EvidenceSecurityUtility {

  /** The name of the EVIDENCEGROUP security group. */
  public static final String kEvidenceGroup = "EVIDENCEGROUP";

  /**
   * Private constructor to limit instantiation.
   */
  private EvidenceSecurityUtility() {
  }

  /**
   * Check to see if there is authorization for the desired evidence
   * maintenance operation.
   *
   * @param opName - the name of the evidence maintenance operation.
   * @param logFailures - if <code>true</code> authorization failures are
   * logged.
   * @param evTypeVersion EvidenceTypeVersionDef object of the evidence type.
   *
   * @return true if authorized for the current user
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  public static boolean isAuthorized(String opName, boolean logFailures,
    EvidenceTypeVersionDef evTypeVersion) throws AppException,
    InformationalException {

    boolean authorized = false;
    final String username = TransactionInfo.getProgramUser();
    // evTypeVersion must be non-null. The SID checked is the operation SID built from the type's
    // security group name, for example "read.BCEV1".
    final String sid = getOperationSid(opName,
      evTypeVersion.getEvidenceTypeDef().getSecurityGroupName());
    authorized = Authorisation.isSIDAuthorised(sid, username, logFailures);

    return authorized;

  }

  /**
   * Returns the name of the Security Identifier of the operation. It is a
   * combination of the CRUD operation and the evidence type
   * (e.g. 'create.BCEV1') and is unique.
   *
   * @param opName - the name of the evidence maintenance operation (create,
   * update, read, list).
   * @param securityGroupName security group name of the evidence type
   * @return the security identifier name of the evidence maintenance operation
   */
  public static String getOperationSid(String opName, String securityGroupName) {
    // For example, "create" and "BCEV1" give "create.BCEV1".
    final String sid = opName + '.' + securityGroupName;

    return sid;
  }

  /**
   * Returns the name of the Security Group of an evidence type.
   *
   * @param evidenceTypeDef EvidenceTypeDef object of the evidence type.
   * @return the security group name for the given evidence type
   */
  public static String getEvidenceSecurityGroupName(
    final EvidenceTypeDef evidenceTypeDef) {

    return evidenceTypeDef.getSecurityGroupName();

  }

  /**
   * Inserts full security information for an evidence type. Creates a security
   * group for the evidence type, creates SIDs for the CRUD operations and adds
   * the SIDS to the new group.
   *
   * @param evTypeDef EvidenceTypeDef
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  public static void insertOperationSecurityInfo(final EvidenceTypeDef evTypeDef)
    throws AppException, InformationalException {

    final String groupName = EvidenceSecurityUtility
      .getEvidenceSecurityGroupName(evTypeDef);
    final boolean groupAlreadyAdded = EvidenceSecurityUtility
      .groupExists(groupName);

    // When the group already exists nothing is created, including the operation SIDs, so a group
    // left without its SIDs is not repaired here.
    if (!groupAlreadyAdded) {
      // create a new security group for the evidence type
      final LocalisableString securityGroupDescription = new LocalisableString(
        DYNAMICEVIDENCEADMINISTRATION.INF_SECURITY_GROUP_DESCRIPTION);

      securityGroupDescription.arg(AdminCodetableUtil
        .getNonCachedCodetableItemDescription(CASEEVIDENCE.TABLENAME,
          evTypeDef.getEvidenceTypeCode()));
      // The group is created before the loop because updateGroupSecurity adds each SID to it.
      EvidenceSecurityUtility
        .createSecurityGroup(groupName, securityGroupDescription
          .getMessage(TransactionInfo.getProgramLocale()));

      // now create the SIDs for the CRUD operations
      for (final EvidenceCrudOperation op : EvidenceCrudOperation.operations) {
        final String opSid = EvidenceSecurityUtility.getOperationSid(
          op.getOpName(), evTypeDef.getSecurityGroupName());

        EvidenceSecurityUtility.createSID(opSid,
          norvora.codetable.SECURITYIDENTIFIERTYPE.DYNAMIC_EVIDENCE_FUNCTION);

        // insert the SID into the evidence security group and evidence group
        EvidenceSecurityUtility.updateGroupSecurity(groupName, opSid);
      }
      // The cache is reloaded once, after all SIDs and memberships are in place, rather than once
      // per SID.
      CacheAdminFactory.newInstance().reloadSecurityCache();
    }
  }

  /**
   * Deletes all the security information related to an evidence type:
   * - removes and deletes  the SIDs for the CRUD operations
   * - deletes the evidence type security group.
   * Any SID which appears in this group should be in one of the operation
   * permission groups. At this version it is the EVIDENCEGROUP.
   *
   * @param evidenceTypeDef EvidenceTypeDef
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  public static void deleteSecurityInfo(final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {

    final SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    final String groupName = getEvidenceSecurityGroupName(evidenceTypeDef);

    // Only the CRUD operation SIDs are removed. Field level SIDs created by updateOperationSids
    // are left in place.
    for (final EvidenceCrudOperation op : EvidenceCrudOperation.operations) {
      final String opSid = EvidenceSecurityUtility.getOperationSid(
        op.getOpName(), evidenceTypeDef.getSecurityGroupName());

      // remove and delete all the SIDs from the evidence type security group
      // and the EVIDENCEGROUP group
      securityAdminObj.removeSIDFromGroup(groupName, opSid);
      // Each SID is taken out of both groups before it is deleted. The type group is deleted only
      // after all of its SIDs are gone.
      securityAdminObj.removeSIDFromGroup(EvidenceSecurityUtility.kEvidenceGroup,
        opSid);
      securityAdminObj.deleteSecurityIdentifier(opSid);
    }
    securityAdminObj.deleteSecurityGroup(groupName);
    CacheAdminFactory.newInstance().reloadSecurityCache();
  }

  /**
   * Method that creates a security group.
   *
   * @param groupName - the name of the group
   * @param description - the group description
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  private static void createSecurityGroup(final String groupName,
    final String description) throws AppException, InformationalException {

    final NewSecurityGroupDetails secGrpDetails = new NewSecurityGroupDetails();

    secGrpDetails.groupName = groupName;
    secGrpDetails.description = description;
    final SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();

    securityAdminObj.createSecurityGroup(secGrpDetails);

  }

  /**
   * Creates a security identifier of the given name and type.
   *
   * @param opSid -the SID name
   * @param type - the SID type
   *
   * @throws InformationalException information exception
   * @throws AppException generic exception
   */
  private static void createSID(String opSid, String type)
    throws InformationalException, AppException {

    final norvora.util.administration.struct.NewSecurityIdentifierDetails details = new norvora.util.administration.struct.NewSecurityIdentifierDetails();

    details.securityIdentifierName = opSid;
    details.type = type;
    try {
      SecurityAdminFactory.newInstance().createSecurityIdentifier(details);
    } catch (AppException ex) {
      // A duplicate-SID error is swallowed so that the method can be rerun for a SID that already
      // exists. Any other failure is rethrown unchanged.
      if (!ex.getCatEntry().equals(
        norvora.util.message.INFRASTRUCTURE.ID_ADD_SID_DUPREC)) {
        throw ex;
      }
    }
  }

  /**
   * Check to see if ignore security is desired for the specified attribute.
   *
   * @param evTypeVersion evidence metadata object of the evidence
   * @param opName name of the CRUD operation
   * @param attrName attribute name
   * @throws AppException generic exception
   * @throws InformationalException information exception
   * @return <code>true</code> if the field should be masked,
   *         <code>false</code> otherwise
   */
  public static boolean maskSecureField(EvidenceTypeVersionDef evTypeVersion,
    String opName, final String attrName) throws AppException,
    InformationalException {

    // only check the fields with field level security enabled
    final List<IFieldLevelSecurity> attrs = EvidenceSecurityUtility
      .getAllFLSAttrs(evTypeVersion);
    boolean maskField = false;

    for (final IFieldLevelSecurity field : attrs) {
      // Every matching field is evaluated and the loop does not stop early, so if several
      // attributes share attrName, the last one decides the result. Fields without field level
      // security enabled never cause masking.
      if (field.isFieldLevelSecurityEnabled()
        && field.getName().equals(attrName)) {

        final String userName = TransactionInfo.getProgramUser();
        final String sidName = getFieldSidName(opName, field);

        // Authorisation failures are always logged here, unlike isAuthorized, where the caller
        // chooses.
        maskField = !Authorisation.isSIDAuthorised(sidName, userName, true);
      }
    }

    return maskField;
  }

  /**
   * Updates operation security settings.
   * Creates field level SIDs for a given operation and inserts them into the
   * evidence group and the given security group.
   *
   * @param evTypeVersion EvidenceTypeVersionDef object of the
   *        evidence type.
   * @param opName operation name
   * @param groupName security group name
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  static void updateOperationSids(EvidenceTypeVersionDef evTypeVersion,
    String opName, String groupName) throws AppException,
    InformationalException {

    // get all of the field level security attributes
    final List<IFieldLevelSecurity> attrs = EvidenceSecurityUtility
      .getAllFLSAttrs(evTypeVersion);

    for (final IFieldLevelSecurity field : attrs) {
      if (field.isFieldLevelSecurityEnabled()) {
        final String sidName = getFieldSidName(opName, field);

        // create the new SID unless it already exists
        EvidenceSecurityUtility.createSID(sidName,
          SECURITYIDENTIFIERTYPE.FIELD);

        // insert the new SID in the field level security admin table
        final FieldLevelSecurityAdmin fieldLevelSecurityAdminObj = FieldLevelSecurityAdminFactory
          .newInstance();
        final String fieldName = field.getName();
        final String sidForField = fieldLevelSecurityAdminObj
          .getSidForReturnedField(opName, fieldName);

        // An existing mapping for this operation and field is kept, even when it names a different
        // SID.
        if (sidForField == null || sidForField.length() == 0) {
          fieldLevelSecurityAdminObj.setSidForReturnedField(opName, fieldName,
            sidName, 0);
        }

        EvidenceSecurityUtility.updateGroupSecurity(groupName, sidName);
      }
    }

  }

  /**
   * Returns a specific field SID name.
   *
   * @param opName operation  name
   * @param field the field object
   *
   * @return the specific field SID name
   */
  private static String getFieldSidName(String opName, IFieldLevelSecurity field) {

    // Field SIDs combine the operation with the field name only. For example, "read" and "amount"
    // give "read.amount", so same-named fields in different evidence types share one SID.
    final String sidName = opName + '.' + field.getName();

    return sidName;
  }

  /**
   * Adds the SID to the evidence group and to specific evidence type security
   * group.
   *
   * @param groupName the name of the specific group
   * @param sid the SID
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  private static void updateGroupSecurity(String groupName, String sid)
    throws AppException, InformationalException {

    // The shared EVIDENCEGROUP is optional and skipped when absent. The type group is added to
    // unconditionally, so it must exist before this call.
    if (groupExists(EvidenceSecurityUtility.kEvidenceGroup)) {
      EvidenceSecurityUtility.addSidToGroup(EvidenceSecurityUtility.kEvidenceGroup,
        sid);

    }
    addSidToGroup(groupName, sid);

  }

  /**
   * Adds the specified SID to the specified group.
   *
   * @param grpName group name
   * @param sid sid name
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  private static void addSidToGroup(String grpName, String sid)
    throws AppException, InformationalException {

    final SecurityAdmin securityGroupAdminObj = SecurityAdminFactory.newInstance();

    // The SID is the first argument here, while removeSIDFromGroup takes the group first.
    securityGroupAdminObj.addSIDToGroup(sid, grpName);

  }

  /**
   * Checks whether the provided group exists.
   *
   * @param groupName group name
   * @return <code>true</code> if the group already exists,
   * <code>false</code> if the group does not exist
   *
   * @throws AppException generic exception
   * @throws InformationalException information exception
   */
  private static boolean groupExists(final String groupName)
    throws AppException, InformationalException {

    boolean groupAlreadyAdded = false;
    final SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    SecurityGroupSIDDetails details = null;

    try {
      details = securityAdminObj.readSecurityGroupDetails(groupName);
    } catch (AppException e) {
      // A missing group is reported by the lookup as this specific error, which is mapped to
      // false. Any other error propagates.
      if (e.getCatEntry().equals(INFRASTRUCTURE.ID_NO_GROUP_NAME)) {
        groupAlreadyAdded = false;
      } else {
        throw e;
      }
    }

    if (details == null) {
      groupAlreadyAdded = false;
    } else {
      groupAlreadyAdded = true;
    }

    return groupAlreadyAdded;

  }

  /**
   * Return a list of all the attributes in the provided evidence type version
   * that support field level security.
   *
   * @param evTypeVersion EvidenceTypeVersionDef object of the
   *        evidence type.
   * @return list of all the attributes in the provided evidence type version
   * that support field level security.
   */
  private static List<IFieldLevelSecurity> getAllFLSAttrs(
    EvidenceTypeVersionDef evTypeVersion) {
    final List<IFieldLevelSecurity> attrs = new ArrayList<IFieldLevelSecurity>();

    // The cast requires every address attribute to be an AddressAttributeImpl. Only address
    // attributes are filtered here; data and calculated attributes are added whatever their
    // setting, so callers must still test isFieldLevelSecurityEnabled.
    for (final Attribute attr : evTypeVersion.getAddressAttributes()) {
      final AddressAttributeImpl addAttr = (AddressAttributeImpl) attr ;
      if (addAttr.isFieldLevelSecurityEnabled()) {
        attrs.add(addAttr);
      }
    }
    attrs.addAll(evTypeVersion.getDataAttributes());
    attrs.addAll(evTypeVersion.getCalculatedAttributes());

    return attrs;
  }

}
