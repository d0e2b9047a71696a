/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.DeleteBOM.
 */
package norvora.util.ctm.bom;

import org.w3c.dom.Document;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Deletes business objects of a type.
 */
public interface DeleteBOM {

  /**
   * Deletes a business object.
   *
   * @param boIdentifier the object.
   * @param boDocument the object's XML.
   * @throws AppException where it cannot be deleted.
   * @throws InformationalException where it cannot be deleted.
   */
  void delete(BusinessObjectIdentifier boIdentifier, Document boDocument)
    throws AppException, InformationalException;
}
