/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.DependentBOM.
 */
package norvora.util.ctm.bom;

import java.util.Set;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Tells which business objects a business object of a type depends on.
 */
public interface DependentBOM {

  /**
   * Returns the objects a business object depends on.
   *
   * @param boIdentifier the object.
   * @return the objects it depends on.
   * @throws AppException where they cannot be read.
   * @throws InformationalException where they cannot be read.
   */
  Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException;
}
