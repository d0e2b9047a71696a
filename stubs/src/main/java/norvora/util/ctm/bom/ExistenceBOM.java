/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.ExistenceBOM.
 */
package norvora.util.ctm.bom;

import org.w3c.dom.Document;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Tells whether business objects of a type exist.
 */
public interface ExistenceBOM {

  /**
   * Tells whether a business object exists.
   *
   * @param businessObjectIdentifier the object.
   * @param boDocument the object's XML.
   * @return whether it exists.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  boolean isBusinessObjectExist(
    BusinessObjectIdentifier businessObjectIdentifier, Document boDocument)
    throws AppException, InformationalException;
}
