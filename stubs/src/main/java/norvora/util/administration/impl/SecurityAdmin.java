/*
 * Stand-in for the platform's class norvora.util.administration.impl.SecurityAdmin.
 */
package norvora.util.administration.impl;

import java.util.ArrayList;
import java.util.List;

import norvora.util.administration.struct.NewSecurityGroupDetails;
import norvora.util.administration.struct.NewSecurityIdentifierDetails;
import norvora.util.administration.struct.SecurityGroupDetails;
import norvora.util.administration.struct.SecurityGroupKey;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.administration.struct.SecurityGroupSidDtls;
import norvora.util.administration.struct.SecurityIdentifierDetails;
import norvora.util.administration.struct.SecurityIdentifierKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Security groups, security identifiers and the identifiers each group
 * holds, kept in the store's tables SecurityGroup, SecurityIdentifier and
 * SecurityGroupSid.
 */
public abstract class SecurityAdmin implements
  norvora.util.administration.intf.SecurityAdmin {

  private static final String kGroupTable = "SecurityGroup";

  private static final String kSidTable = "SecurityIdentifier";

  private static final String kGroupSidTable = "SecurityGroupSid";

  private static final DataAccess kInsertGroup = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupDetails.class, DataAccess.kNoArg2Class, "insert",
      kGroupTable, "insert", false, null, true, "groupName", "", false));

  private static final DataAccess kReadGroup = DataAccessFactory.newInstance(
    new DatabaseMetaData(SecurityGroupDetails.class, SecurityGroupKey.class,
      DataAccess.kNoArg2Class, "read", kGroupTable, "read", false, null,
      false));

  private static final DataAccess kRemoveGroup = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupKey.class, DataAccess.kNoArg2Class, "remove", kGroupTable,
      "remove", false, null, false));

  private static final DataAccess kInsertSid = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityIdentifierDetails.class, DataAccess.kNoArg2Class, "insert",
      kSidTable, "insert", false, null, true, "securityIdentifierName", "",
      false));

  private static final DataAccess kReadSid = DataAccessFactory.newInstance(
    new DatabaseMetaData(SecurityIdentifierDetails.class,
      SecurityIdentifierKey.class, DataAccess.kNoArg2Class, "read", kSidTable,
      "read", false, null, false));

  private static final DataAccess kRemoveSid = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityIdentifierKey.class, DataAccess.kNoArg2Class, "remove",
      kSidTable, "remove", false, null, false));

  private static final DataAccess kInsertGroupSid = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupSidDtls.class, DataAccess.kNoArg2Class, "insert",
      kGroupSidTable, "insert", false, null, false, "groupName", "", false));

  private static final DataAccess kReadGroupSid = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupSidDtls.class,
      SecurityGroupSidDtls.class, DataAccess.kNoArg2Class, "read",
      kGroupSidTable, "read", false, null, false));

  private static final DataAccess kRemoveGroupSid = DataAccessFactory
    .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
      SecurityGroupSidDtls.class, DataAccess.kNoArg2Class, "remove",
      kGroupSidTable, "remove", false, null, false));

  private static final DataAccess kSearchGroupSidByGroup = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupSidDtls.class,
      SecurityGroupKey.class, DataAccess.kNoArg2Class, "readmulti",
      kGroupSidTable, "searchByGroup", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  private static final DataAccess kSearchGroupSidBySid = DataAccessFactory
    .newInstance(new DatabaseMetaData(SecurityGroupSidDtls.class,
      SecurityIdentifierKey.class, DataAccess.kNoArg2Class, "readmulti",
      kGroupSidTable, "searchBySid", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  @Override
  public void createSecurityGroup(final NewSecurityGroupDetails details)
    throws AppException, InformationalException {

    if (readGroup(details.groupName) != null) {
      throw new AppException(INFRASTRUCTURE.ID_GROUP_EXISTS)
        .arg(details.groupName);
    }
    final SecurityGroupDetails group = new SecurityGroupDetails();

    group.assign(details);
    kInsertGroup.execute(null, group);
  }

  @Override
  public SecurityGroupSIDDetails readSecurityGroupDetails(
    final String groupName) throws AppException, InformationalException {

    final SecurityGroupDetails group = readGroup(groupName);

    if (group == null) {
      throw new AppException(INFRASTRUCTURE.ID_NO_GROUP_NAME,
        new RecordNotFoundException()).arg(groupName);
    }
    final SecurityGroupSIDDetails result = new SecurityGroupSIDDetails();

    result.securityGroupDetails.assign(group);
    for (final SecurityGroupSidDtls member : membersOfGroup(groupName)) {
      result.securityIdentifierDetailsList.dtls.add(readSecurityIdentifier(
        member.securityIdentifierName));
    }
    return result;
  }

  @Override
  public void deleteSecurityGroup(final String groupName)
    throws AppException, InformationalException {

    if (readGroup(groupName) == null) {
      throw new AppException(INFRASTRUCTURE.ID_NO_GROUP_NAME).arg(groupName);
    }
    for (final SecurityGroupSidDtls member : membersOfGroup(groupName)) {
      kRemoveGroupSid.execute(null, member);
    }
    kRemoveGroup.execute(null, groupKey(groupName));
  }

  @Override
  public void createSecurityIdentifier(
    final NewSecurityIdentifierDetails details) throws AppException,
    InformationalException {

    if (readSid(details.securityIdentifierName) != null) {
      throw new AppException(INFRASTRUCTURE.ID_ADD_SID_DUPREC)
        .arg(details.securityIdentifierName);
    }
    final SecurityIdentifierDetails sid = new SecurityIdentifierDetails();

    sid.assign(details);
    kInsertSid.execute(null, sid);
  }

  @Override
  public SecurityIdentifierDetails readSecurityIdentifier(
    final String sidName) throws AppException, InformationalException {

    final SecurityIdentifierDetails sid = readSid(sidName);

    if (sid == null) {
      throw new AppException(INFRASTRUCTURE.ID_SID_NOT_FOUND).arg(sidName);
    }
    return sid;
  }

  @Override
  public void deleteSecurityIdentifier(final String sidName)
    throws AppException, InformationalException {

    if (readSid(sidName) == null) {
      throw new AppException(INFRASTRUCTURE.ID_SID_NOT_FOUND).arg(sidName);
    }
    final SecurityIdentifierKey key = sidKey(sidName);
    final List<SecurityGroupSidDtls> members = new ArrayList<>();

    kSearchGroupSidBySid.execute(null, key,
      new StandardReadmultiOperation<SecurityGroupSidDtls>(
        Integer.MAX_VALUE, members, false), false);
    for (final SecurityGroupSidDtls member : members) {
      kRemoveGroupSid.execute(null, member);
    }
    kRemoveSid.execute(null, key);
  }

  @Override
  public void addSIDToGroup(final String sidName, final String groupName)
    throws AppException, InformationalException {

    if (readSid(sidName) == null) {
      throw new AppException(INFRASTRUCTURE.ID_SID_NOT_FOUND).arg(sidName);
    }
    if (readGroup(groupName) == null) {
      throw new AppException(INFRASTRUCTURE.ID_NO_GROUP_NAME).arg(groupName);
    }
    final SecurityGroupSidDtls member = member(groupName, sidName);
    final NotFoundIndicator notFound = new NotFoundIndicator();

    kReadGroupSid.execute(notFound, member);
    if (notFound.isNotFound()) {
      kInsertGroupSid.execute(null, member);
    }
  }

  @Override
  public void removeSIDFromGroup(final String groupName, final String sidName)
    throws AppException, InformationalException {

    final SecurityGroupSidDtls member = member(groupName, sidName);
    final NotFoundIndicator notFound = new NotFoundIndicator();

    kReadGroupSid.execute(notFound, member);
    if (!notFound.isNotFound()) {
      kRemoveGroupSid.execute(null, member);
    }
  }

  /**
   * Returns whether a security identifier exists.
   *
   * @param sidName the identifier's name.
   * @return whether it exists.
   * @throws AppException where the store cannot be read.
   * @throws InformationalException where the store cannot be read.
   */
  public static boolean sidExists(final String sidName) throws AppException,
    InformationalException {
    return readSid(sidName) != null;
  }

  private static List<SecurityGroupSidDtls> membersOfGroup(
    final String groupName) throws AppException, InformationalException {

    final List<SecurityGroupSidDtls> members = new ArrayList<>();

    kSearchGroupSidByGroup.execute(null, groupKey(groupName),
      new StandardReadmultiOperation<SecurityGroupSidDtls>(
        Configuration.getReadMultiMax(), members, false), false);
    return members;
  }

  private static SecurityGroupDetails readGroup(final String groupName)
    throws AppException, InformationalException {
    return (SecurityGroupDetails) kReadGroup.execute(new NotFoundIndicator(),
      groupKey(groupName));
  }

  private static SecurityIdentifierDetails readSid(final String sidName)
    throws AppException, InformationalException {
    return (SecurityIdentifierDetails) kReadSid.execute(
      new NotFoundIndicator(), sidKey(sidName));
  }

  private static SecurityGroupKey groupKey(final String groupName) {

    final SecurityGroupKey key = new SecurityGroupKey();

    key.groupName = groupName;
    return key;
  }

  private static SecurityIdentifierKey sidKey(final String sidName) {

    final SecurityIdentifierKey key = new SecurityIdentifierKey();

    key.securityIdentifierName = sidName;
    return key;
  }

  private static SecurityGroupSidDtls member(final String groupName,
    final String sidName) {

    final SecurityGroupSidDtls member = new SecurityGroupSidDtls();

    member.groupName = groupName;
    member.securityIdentifierName = sidName;
    return member;
  }
}
