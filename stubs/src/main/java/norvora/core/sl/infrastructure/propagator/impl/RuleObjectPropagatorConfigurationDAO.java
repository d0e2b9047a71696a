/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationDAO.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;

import norvora.core.sl.infrastructure.propagator.fact.RuleObjectPropagatorConfigFactory;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.resources.Configuration;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Blob;
import norvora.util.type.UniqueID;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Stores and removes the published rule object propagator configurations,
 * and tells the listeners of the configurations published.
 */
@Singleton
public class RuleObjectPropagatorConfigurationDAO {

  /** A configuration document that cannot be read. */
  static final CatEntry ERR_INVALID_CONFIGURATION = new CatEntry(
    "RULEOBJECTPROPAGATOR", "ERR_INVALID_CONFIGURATION",
    "The propagator configuration is not a valid propagator document: %1s");

  private static final DataAccess kSearchAll = DataAccessFactory.newInstance(
    new DatabaseMetaData(RuleObjectPropagatorConfigDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      RuleObjectPropagatorConfig.kEntityName, "searchAll", false,
      "ruleObjectPropagatorConfigID", DataAccess.kNoWhereClause));

  @Inject
  private Provider<Set<RuleObjectPropagatorConfigurationAccessor
    .RuleObjectPropagatorConfigurationEvents>> listeners;

  /**
   * Publishes a new configuration and tells the listeners.
   *
   * @param nameID the localizable text of its name.
   * @param configurationData its configuration document.
   * @return the configuration published.
   * @throws AppException where the document is not a propagator document.
   * @throws InformationalException where it cannot be stored.
   */
  RuleObjectPropagatorConfigurationAccessor insert(final long nameID,
    final Blob configurationData)
    throws AppException, InformationalException {

    final RuleObjectPropagatorConfigDtls dtls =
      new RuleObjectPropagatorConfigDtls();

    dtls.ruleObjectPropagatorConfigID = UniqueID.nextUniqueID();
    dtls.propagatorType = parse(configurationData).getAttribute("type");
    dtls.nameID = nameID;
    dtls.configData = configurationData;
    RuleObjectPropagatorConfigFactory.newInstance().insert(dtls);
    final RuleObjectPropagatorConfigurationAccessor configuration =
      new RuleObjectPropagatorConfigurationAccessor(dtls);

    for (final RuleObjectPropagatorConfigurationAccessor
      .RuleObjectPropagatorConfigurationEvents listener : listeners.get()) {
      listener.postInsert(configuration);
    }
    return configuration;
  }

  /**
   * Removes a published configuration.
   *
   * @param id the identifier of the configuration.
   * @throws AppException where it cannot be removed.
   * @throws InformationalException where it cannot be removed.
   */
  void remove(final long id) throws AppException, InformationalException {

    final RuleObjectPropagatorConfigKey key =
      new RuleObjectPropagatorConfigKey();

    key.ruleObjectPropagatorConfigID = id;
    RuleObjectPropagatorConfigFactory.newInstance().remove(key);
  }

  /**
   * Lists the published configurations.
   *
   * @return the configurations, in the order they were published.
   * @throws AppException where they cannot be read.
   * @throws InformationalException where they cannot be read.
   */
  List<RuleObjectPropagatorConfigurationAccessor> listAll()
    throws AppException, InformationalException {

    final List<RuleObjectPropagatorConfigDtls> rows = new ArrayList<>();

    kSearchAll.execute(null, null, new StandardReadmultiOperation<>(
      Configuration.getReadMultiMax(), rows, true), false);
    final List<RuleObjectPropagatorConfigurationAccessor> result =
      new ArrayList<>();

    for (final RuleObjectPropagatorConfigDtls row : rows) {
      result.add(new RuleObjectPropagatorConfigurationAccessor(row));
    }
    return result;
  }

  /**
   * Reads a configuration document.
   *
   * @param configurationData the document.
   * @return its root element, the propagator.
   * @throws AppException where it is not a propagator document.
   */
  static Element parse(final Blob configurationData) throws AppException {

    try {
      final Element root = XMLParserCache.getDocumentBuilder().parse(
        new ByteArrayInputStream(configurationData.copyBytes()))
        .getDocumentElement();

      if (!"propagator".equals(root.getNodeName())) {
        throw new AppException(ERR_INVALID_CONFIGURATION).arg(
          root.getNodeName());
      }
      return root;
    } catch (final SAXException e) {
      throw new AppException(ERR_INVALID_CONFIGURATION, e).arg(
        e.getMessage());
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }
}
