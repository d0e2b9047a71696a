/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.PreCommitActionBOM.
 */
package norvora.util.ctm.bom;

import org.w3c.dom.Document;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Acts on a business object of a type before a change to it is committed.
 */
public interface PreCommitActionBOM {

  /**
   * Acts on a business object before a change to it is committed.
   *
   * @param boIdentifier the object.
   * @param action the change, such as an upsert or a delete.
   * @param document the object's XML.
   * @throws AppException where the action fails.
   * @throws InformationalException where the action fails.
   */
  void preCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException;
}
