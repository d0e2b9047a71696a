/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory.
 */
package norvora.core.sl.infrastructure.entity.fact;

import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ChildTypeAndStatusesKey;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceRelationshipParentChildKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentTypeAndStatusesKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;

/**
 * The evidence relationship entity (table EvidenceRelationship).
 */
public final class EvidenceRelationshipFactory implements
  norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship {

  private static final String kEntity = "EvidenceRelationship";

  private static final String kOrder =
    "EvidenceRelationship.evidenceRelationshipID";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceRelationshipDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "evidenceRelationshipID", "",
      false));

  private static final DataAccess removeByParentAndChild$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, EvidenceRelationshipParentChildKey.class,
      DataAccess.kNoArg2Class, "remove", kEntity, "removeByParentAndChild",
      false, null, false));

  private static final DataAccess searchByChild$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ParentKey.class,
      ChildKey.class, DataAccess.kNoArg2Class, "nsmulti", kEntity,
      "searchByChild", false,
      "SELECT EvidenceRelationship.parentID, EvidenceRelationship.parentType"
        + " INTO :parentID, :parentType FROM EvidenceRelationship"
        + " WHERE EvidenceRelationship.childID = :childID"
        + " AND EvidenceRelationship.childType = :childType"
        + " ORDER BY " + kOrder));

  private static final DataAccess searchByParent$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ChildKey.class,
      ParentKey.class, DataAccess.kNoArg2Class, "nsmulti", kEntity,
      "searchByParent", false,
      "SELECT EvidenceRelationship.childID, EvidenceRelationship.childType"
        + " INTO :childID, :childType FROM EvidenceRelationship"
        + " WHERE EvidenceRelationship.parentID = :parentID"
        + " AND EvidenceRelationship.parentType = :parentType"
        + " ORDER BY " + kOrder));

  private static final DataAccess searchByChildAndStatuses$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ParentKey.class,
      ChildTypeAndStatusesKey.class, DataAccess.kNoArg2Class, "nsmulti",
      kEntity, "searchByChildAndStatuses", false,
      "SELECT EvidenceRelationship.parentID, EvidenceRelationship.parentType"
        + " INTO :parentID, :parentType"
        + " FROM EvidenceRelationship, EvidenceDescriptor"
        + " WHERE EvidenceRelationship.childID = :childID"
        + " AND EvidenceRelationship.childType = :childType"
        + " AND EvidenceDescriptor.relatedID = EvidenceRelationship.parentID"
        + " AND EvidenceDescriptor.evidenceType"
        + " = EvidenceRelationship.parentType"
        + " AND EvidenceDescriptor.statusCode"
        + " IN (:statusCode1, :statusCode2, :statusCode3)"
        + " ORDER BY " + kOrder));

  private static final DataAccess searchByParentAndStatuses$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ChildKey.class,
      ParentTypeAndStatusesKey.class, DataAccess.kNoArg2Class, "nsmulti",
      kEntity, "searchByParentAndStatuses", false,
      "SELECT EvidenceRelationship.childID, EvidenceRelationship.childType"
        + " INTO :childID, :childType"
        + " FROM EvidenceRelationship, EvidenceDescriptor"
        + " WHERE EvidenceRelationship.parentID = :parentID"
        + " AND EvidenceRelationship.parentType = :parentType"
        + " AND EvidenceDescriptor.relatedID = EvidenceRelationship.childID"
        + " AND EvidenceDescriptor.evidenceType"
        + " = EvidenceRelationship.childType"
        + " AND EvidenceDescriptor.statusCode"
        + " IN (:statusCode1, :statusCode2, :statusCode3)"
        + " ORDER BY " + kOrder));

  private EvidenceRelationshipFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship
    newInstance() {

    norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship result =
      (norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship)
        ProcessFactory.getInstance(
          norvora.core.sl.infrastructure.entity.intf.EvidenceRelationship
            .class);

    if (result == null) {
      result = (norvora.core.sl.infrastructure.entity.intf
        .EvidenceRelationship) ProcessFactory.useInstance(
          new EvidenceRelationshipFactory());
    }
    return result;
  }

  @Override
  public void insert(final EvidenceRelationshipDtls details)
    throws AppException, InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public void removeByParentAndChild(
    final EvidenceRelationshipParentChildKey key) throws AppException,
    InformationalException {
    removeByParentAndChild$da.execute(null, key);
  }

  @Override
  public ParentKeyList searchByChild(final ChildKey key) throws AppException,
    InformationalException {

    final ParentKeyList result = new ParentKeyList();

    searchByChild$da.execute(null, key, new StandardReadmultiOperation<
      ParentKey>(Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public ChildKeyList searchByParent(final ParentKey key) throws AppException,
    InformationalException {

    final ChildKeyList result = new ChildKeyList();

    searchByParent$da.execute(null, key, new StandardReadmultiOperation<
      ChildKey>(Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public ParentKeyList searchByChildAndStatuses(
    final ChildTypeAndStatusesKey key) throws AppException,
    InformationalException {

    final ParentKeyList result = new ParentKeyList();

    searchByChildAndStatuses$da.execute(null, key,
      new StandardReadmultiOperation<ParentKey>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public ChildKeyList searchByParentAndStatuses(
    final ParentTypeAndStatusesKey key) throws AppException,
    InformationalException {

    final ChildKeyList result = new ChildKeyList();

    searchByParentAndStatuses$da.execute(null, key,
      new StandardReadmultiOperation<ChildKey>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }
}
