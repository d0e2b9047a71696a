/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.PostCommitActionBOM.
 */
package norvora.util.ctm.bom;

import org.w3c.dom.Document;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Acts on a business object of a type after a change to it is committed.
 */
public interface PostCommitActionBOM {

  /**
   * Acts on a business object after a change to it is committed.
   *
   * @param boIdentifier the object.
   * @param action the change, such as an upsert or a delete.
   * @param document the object's XML.
   * @throws AppException where the action fails.
   * @throws InformationalException where the action fails.
   */
  void postCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException;
}
