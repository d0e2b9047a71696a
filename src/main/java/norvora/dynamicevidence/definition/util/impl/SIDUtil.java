package norvora.dynamicevidence.definition.util.impl;

import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;

/** 
 * This Class contains static Methods to check whether SID legit or not.
*/
public class SIDUtil{
    
  /** This method will accept SID value as String and will return
   * whether SID is valid or not.
   * 
   * @param sidName SID name
   * @return if SID valid returns TRUE otherwise FALSE
   */
  public static boolean checkIsValidSID(String sidName) {
   
    SecurityAdmin securityAdminObj = SecurityAdminFactory.newInstance();
    try {
      // The record read is discarded, because only whether the read succeeds matters here.
      securityAdminObj.readSecurityIdentifier(sidName);

    } catch (AppException ex) {
      // Only a not-found entry gives false. Every other failure is rethrown unchecked, so callers
      // cannot tell it apart from an invalid SID.
      if (ex.getCatEntry().equals(INFRASTRUCTURE.ID_SID_NOT_FOUND)) {
        return false;
      }
      else {
        throw new AppRuntimeException(ex);
      }

    } catch (InformationalException e) {
      throw new AppRuntimeException(e);

    }
    return true;
  }

}
