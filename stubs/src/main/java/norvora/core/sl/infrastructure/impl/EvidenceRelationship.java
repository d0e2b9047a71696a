/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceRelationship.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.struct.ChildList;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.ParentList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The parent and child links between evidence records, kept by the
 * EvidenceRelationship entity.
 */
public abstract class EvidenceRelationship
  implements norvora.core.sl.infrastructure.intf.EvidenceRelationship {

  @Override
  public ParentList getParentKeyList(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final ChildKey childKey = new ChildKey();

    childKey.childID = key.evidenceID;
    childKey.childType = key.evidenceType;
    final ParentList result = new ParentList();

    result.list.assign(
      EvidenceRelationshipFactory.newInstance().searchByChild(childKey));
    return result;
  }

  @Override
  public ChildList getChildKeyList(final EIEvidenceKey key)
    throws AppException, InformationalException {

    final ParentKey parentKey = new ParentKey();

    parentKey.parentID = key.evidenceID;
    parentKey.parentType = key.evidenceType;
    final ChildList result = new ChildList();

    result.list.assign(
      EvidenceRelationshipFactory.newInstance().searchByParent(parentKey));
    return result;
  }

  @Override
  public void createBusinessObjectLink(final EIEvidenceKey childKey,
    final EIEvidenceKey parentKey)
    throws AppException, InformationalException {

    EvidenceController.link(childKey, parentKey);
  }

  @Override
  public void removeEvidenceRelationship(
    final EvidenceRelationshipParentChildKey key)
    throws AppException, InformationalException {

    EvidenceRelationshipFactory.newInstance().removeByParentAndChild(key);
  }
}
