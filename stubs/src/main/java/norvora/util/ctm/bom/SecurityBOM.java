/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.SecurityBOM.
 */
package norvora.util.ctm.bom;

import java.util.Set;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Names the security identifiers a user needs to read and to write business
 * objects of a type.
 */
public interface SecurityBOM {

  /**
   * @return the identifiers needed to read the objects.
   * @throws AppException where they cannot be given.
   * @throws InformationalException where they cannot be given.
   */
  Set<String> getReadSecurityIdentifier() throws AppException,
    InformationalException;

  /**
   * @return the identifiers needed to write the objects.
   * @throws AppException where they cannot be given.
   * @throws InformationalException where they cannot be given.
   */
  Set<String> getWriteSecurityIdentifier() throws AppException,
    InformationalException;
}
