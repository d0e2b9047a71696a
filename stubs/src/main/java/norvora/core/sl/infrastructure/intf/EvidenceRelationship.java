/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.intf.EvidenceRelationship.
 */
package norvora.core.sl.infrastructure.intf;

import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey;
import norvora.core.sl.infrastructure.struct.ChildList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.ParentList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The parent and child links between evidence records.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface EvidenceRelationship {

  /**
   * Lists the parents of a record.
   *
   * @param key the record.
   * @return the parents.
   * @throws AppException where the links cannot be read.
   * @throws InformationalException where the links cannot be read.
   */
  ParentList getParentKeyList(EIEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Lists the children of a record.
   *
   * @param key the record.
   * @return the children.
   * @throws AppException where the links cannot be read.
   * @throws InformationalException where the links cannot be read.
   */
  ChildList getChildKeyList(EIEvidenceKey key)
    throws AppException, InformationalException;

  /**
   * Links a record to a parent.
   *
   * @param childKey the record.
   * @param parentKey the parent.
   * @throws AppException where the link cannot be stored.
   * @throws InformationalException where the link cannot be stored.
   */
  void createBusinessObjectLink(EIEvidenceKey childKey, EIEvidenceKey parentKey)
    throws AppException, InformationalException;

  /**
   * Removes the link between a record and a parent.
   *
   * @param key the parent and the child.
   * @throws AppException where the records are not linked.
   * @throws InformationalException where the link cannot be removed.
   */
  void removeEvidenceRelationship(EvidenceRelationshipParentChildKey key)
    throws AppException, InformationalException;
}
