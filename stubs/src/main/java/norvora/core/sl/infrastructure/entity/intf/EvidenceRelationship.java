/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship.
 */
package norvora.core.sl.infrastructure.entity.intf;

import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The evidence relationship entity: the links from child evidence records to
 * their parent evidence records.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface EvidenceRelationship {

  /**
   * Inserts a link.
   *
   * @param details the link, with its identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(EvidenceRelationshipDtls details) throws AppException,
    InformationalException;

  /**
   * Removes the link between a parent and a child evidence record.
   *
   * @param key the parent's and the child's identifiers.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void removeByParentAndChild(EvidenceRelationshipParentChildKey key)
    throws AppException, InformationalException;

  /**
   * Lists the parents of an evidence record.
   *
   * @param key the child record's identifier and evidence type.
   * @return the parent records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ParentKeyList searchByChild(ChildKey key) throws AppException,
    InformationalException;

  /**
   * Lists the children of an evidence record.
   *
   * @param key the parent record's identifier and evidence type.
   * @return the child records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ChildKeyList searchByParent(ParentKey key) throws AppException,
    InformationalException;

  /**
   * Lists the parents of an evidence record whose evidence descriptors have
   * one of up to three statuses.
   *
   * @param key the child record and the statuses.
   * @return the parent records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ParentKeyList searchByChildAndStatuses(ChildTypeAndStatusesKey key)
    throws AppException, InformationalException;

  /**
   * Lists the children of an evidence record whose evidence descriptors have
   * one of up to three statuses.
   *
   * @param key the parent record and the statuses.
   * @return the child records.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ChildKeyList searchByParentAndStatuses(ParentTypeAndStatusesKey key)
    throws AppException, InformationalException;
}
