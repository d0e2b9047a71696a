/*
 * Stand-in for the platform's interface norvora.util.administration.intf.FieldLevelSecurityAdmin.
 */
package norvora.util.administration.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of field level security: the security identifier a user
 * needs to see a field that an operation returns.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface FieldLevelSecurityAdmin {

  /**
   * Returns the security identifier that guards a field an operation
   * returns.
   *
   * @param operationName the operation's name.
   * @param fieldName the field's name.
   * @return the identifier's name, or "" where the field is not guarded.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  String getSidForReturnedField(String operationName, String fieldName)
    throws AppException, InformationalException;

  /**
   * Sets the security identifier that guards a field an operation returns.
   *
   * @param operationName the operation's name.
   * @param fieldName the field's name.
   * @param sidName the identifier's name.
   * @param versionNo the version number the setting was read with; 0 where
   * the field was not guarded.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void setSidForReturnedField(String operationName, String fieldName,
    String sidName, int versionNo) throws AppException,
    InformationalException;
}
