/*
 * Stand-in for the platform's class norvora.core.sl.fact.EvidenceTypeDefinitionFactory.
 */
package norvora.core.sl.fact;

import norvora.core.fact.UniqueIDFactory;
import norvora.core.sl.struct.EvidenceNatureCode;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList;
import norvora.core.sl.struct.EvidenceTypeDefinitionKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * Maintains the evidence type definitions (table EvidenceTypeDefinition).
 */
public final class EvidenceTypeDefinitionFactory implements
  norvora.core.sl.intf.EvidenceTypeDefinition {

  private static final String kEntity = "EvidenceTypeDefinition";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      EvidenceTypeDefinitionDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntity, "insert", false, null, false, "evidenceTypeDefinitionID", "",
      false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(EvidenceTypeDefinitionDtls.class,
      EvidenceTypeDefinitionKey.class, DataAccess.kNoArg2Class, "read",
      kEntity, "read", false, null, false));

  private static final DataAccess searchByEvidencetype$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceTypeDefinitionDtls.class, EvidenceTypeCode.class,
      DataAccess.kNoArg2Class, "readmulti", kEntity, "searchByEvidencetype",
      false, "EvidenceTypeDefinition.evidenceTypeDefinitionID",
      DataAccess.kNoWhereClause));

  private static final DataAccess readEvidenceNatureByType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      EvidenceNatureCode.class, EvidenceTypeKey.class,
      DataAccess.kNoArg2Class, "ns", kEntity, "readEvidenceNatureByType",
      false,
      "SELECT EvidenceTypeDefinition.evidenceNature INTO :evidenceNature"
        + " FROM EvidenceTypeDefinition"
        + " WHERE EvidenceTypeDefinition.evidenceType = :evidenceType"));

  private static final DataAccess removeByEvidenceType$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      DataAccess.kNoResultClass, EvidenceTypeKey.class,
      DataAccess.kNoArg2Class, "remove", kEntity, "removeByEvidenceType",
      false, null, false));

  private EvidenceTypeDefinitionFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.EvidenceTypeDefinition newInstance() {

    norvora.core.sl.intf.EvidenceTypeDefinition result =
      (norvora.core.sl.intf.EvidenceTypeDefinition) ProcessFactory
        .getInstance(norvora.core.sl.intf.EvidenceTypeDefinition.class);

    if (result == null) {
      result = (norvora.core.sl.intf.EvidenceTypeDefinition) ProcessFactory
        .useInstance(new EvidenceTypeDefinitionFactory());
    }
    return result;
  }

  @Override
  public void insert(final EvidenceTypeDefinitionDtls details)
    throws AppException, InformationalException {

    if (details.evidenceTypeDefinitionID == 0) {
      details.evidenceTypeDefinitionID = UniqueIDFactory.newInstance()
        .getNextID();
    }
    insert$da.execute(null, details);
  }

  @Override
  public EvidenceTypeDefinitionDtls read(
    final NotFoundIndicator notFoundIndicator,
    final EvidenceTypeDefinitionKey key) throws AppException,
    InformationalException {
    return (EvidenceTypeDefinitionDtls) read$da.execute(notFoundIndicator,
      key, false);
  }

  @Override
  public EvidenceTypeDefinitionDtlsList searchByEvidencetype(
    final EvidenceTypeCode key) throws AppException, InformationalException {

    final EvidenceTypeDefinitionDtlsList result =
      new EvidenceTypeDefinitionDtlsList();

    searchByEvidencetype$da.execute(null, key,
      new StandardReadmultiOperation<EvidenceTypeDefinitionDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);
    return result;
  }

  @Override
  public EvidenceNatureCode readEvidenceNatureByType(
    final NotFoundIndicator notFoundIndicator, final EvidenceTypeKey key)
    throws AppException, InformationalException {
    return (EvidenceNatureCode) readEvidenceNatureByType$da.execute(
      notFoundIndicator, key);
  }

  @Override
  public void removeByEvidenceType(final EvidenceTypeKey key)
    throws AppException, InformationalException {
    removeByEvidenceType$da.execute(null, key);
  }
}
