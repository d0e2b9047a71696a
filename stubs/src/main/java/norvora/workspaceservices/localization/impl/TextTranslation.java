/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.TextTranslation.
 */
package norvora.workspaceservices.localization.impl;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.workspaceservices.localization.struct.SearchByLocalizableTextIDKey;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;
import norvora.workspaceservices.localization.struct.TextTranslationDtlsList;

/**
 * The entity TextTranslation, kept in the store.
 */
public abstract class TextTranslation implements
  norvora.workspaceservices.localization.intf.TextTranslation {

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      TextTranslationDtls.class, DataAccess.kNoArg2Class, "insert",
      "TextTranslation", "insert", false,
      norvora.fact.AuditMappingsFactory.getHelperInstance(), false,
      "textTranslationID", "", false));

  private static final DataAccess kSearchByLocalizableTextID =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      TextTranslationDtls.class, SearchByLocalizableTextIDKey.class,
      DataAccess.kNoArg2Class, "readmulti", "TextTranslation",
      "searchByLocalizableTextID", false, DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  @Override
  public void insert(final TextTranslationDtls details)
    throws AppException, InformationalException {

    kInsert.execute(null, details);
  }

  @Override
  public TextTranslationDtlsList searchByLocalizableTextID(
    final SearchByLocalizableTextIDKey key)
    throws AppException, InformationalException {

    final TextTranslationDtlsList result = new TextTranslationDtlsList();

    kSearchByLocalizableTextID.execute(null, key,
      new StandardReadmultiOperation<>(Configuration.getReadMultiMax(),
        result.dtls, false), false);
    return result;
  }
}
