/*
 * Stand-in for the platform's interface norvora.util.administration.intf.SecurityAdmin.
 */
package norvora.util.administration.intf;

import norvora.util.administration.struct.NewSecurityGroupDetails;
import norvora.util.administration.struct.NewSecurityIdentifierDetails;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.administration.struct.SecurityIdentifierDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of security groups and the security identifiers (SIDs) they
 * hold.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface SecurityAdmin {

  /**
   * Creates a security group.
   *
   * @param details the group.
   * @throws AppException ID_GROUP_EXISTS where a group of that name exists.
   * @throws InformationalException where the operation fails.
   */
  void createSecurityGroup(NewSecurityGroupDetails details)
    throws AppException, InformationalException;

  /**
   * Reads a security group and the identifiers it holds.
   *
   * @param groupName the group's name.
   * @return the group and its identifiers.
   * @throws AppException ID_NO_GROUP_NAME, caused by a
   * RecordNotFoundException, where there is no such group.
   * @throws InformationalException where the operation fails.
   */
  SecurityGroupSIDDetails readSecurityGroupDetails(String groupName)
    throws AppException, InformationalException;

  /**
   * Deletes a security group and its hold on its identifiers.
   *
   * @param groupName the group's name.
   * @throws AppException ID_NO_GROUP_NAME where there is no such group.
   * @throws InformationalException where the operation fails.
   */
  void deleteSecurityGroup(String groupName) throws AppException,
    InformationalException;

  /**
   * Creates a security identifier.
   *
   * @param details the identifier.
   * @throws AppException ID_ADD_SID_DUPREC where an identifier of that name
   * exists.
   * @throws InformationalException where the operation fails.
   */
  void createSecurityIdentifier(NewSecurityIdentifierDetails details)
    throws AppException, InformationalException;

  /**
   * Reads a security identifier.
   *
   * @param sidName the identifier's name.
   * @return the identifier.
   * @throws AppException ID_SID_NOT_FOUND where there is no such identifier.
   * @throws InformationalException where the operation fails.
   */
  SecurityIdentifierDetails readSecurityIdentifier(String sidName)
    throws AppException, InformationalException;

  /**
   * Deletes a security identifier and every group's hold on it.
   *
   * @param sidName the identifier's name.
   * @throws AppException ID_SID_NOT_FOUND where there is no such identifier.
   * @throws InformationalException where the operation fails.
   */
  void deleteSecurityIdentifier(String sidName) throws AppException,
    InformationalException;

  /**
   * Puts a security identifier in a group; one already there stays there.
   *
   * @param sidName the identifier's name.
   * @param groupName the group's name.
   * @throws AppException ID_SID_NOT_FOUND or ID_NO_GROUP_NAME where the
   * identifier or the group does not exist.
   * @throws InformationalException where the operation fails.
   */
  void addSIDToGroup(String sidName, String groupName) throws AppException,
    InformationalException;

  /**
   * Takes a security identifier out of a group, where it is in it.
   *
   * @param groupName the group's name.
   * @param sidName the identifier's name.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void removeSIDFromGroup(String groupName, String sidName)
    throws AppException, InformationalException;
}
