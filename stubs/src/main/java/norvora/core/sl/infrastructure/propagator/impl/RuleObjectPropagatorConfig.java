/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfig.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigDtls;
import norvora.core.sl.infrastructure.propagator.struct.RuleObjectPropagatorConfigKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

/**
 * The RuleObjectPropagatorConfig entity, kept in the in-memory store.
 */
public abstract class RuleObjectPropagatorConfig implements
  norvora.core.sl.infrastructure.propagator.intf.RuleObjectPropagatorConfig {

  /** The entity's name. */
  static final String kEntityName = "RuleObjectPropagatorConfig";

  private static final DataAccess kInsert = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      RuleObjectPropagatorConfigDtls.class, DataAccess.kNoArg2Class, "insert",
      kEntityName, "insert", false, null, false, "ruleObjectPropagatorConfigID",
      "", true));

  private static final DataAccess kRead = DataAccessFactory.newInstance(
    new DatabaseMetaData(RuleObjectPropagatorConfigDtls.class,
      RuleObjectPropagatorConfigKey.class, DataAccess.kNoArg2Class, "read",
      kEntityName, "read", false, null, true));

  private static final DataAccess kRemove = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      RuleObjectPropagatorConfigKey.class, DataAccess.kNoArg2Class, "remove",
      kEntityName, "remove", false, null, true));

  @Override
  public void insert(final RuleObjectPropagatorConfigDtls details)
    throws AppException, InformationalException {
    kInsert.execute(null, details);
  }

  @Override
  public RuleObjectPropagatorConfigDtls read(
    final RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException {
    return (RuleObjectPropagatorConfigDtls) kRead.execute(null, key);
  }

  @Override
  public RuleObjectPropagatorConfigDtls read(
    final NotFoundIndicator notFoundIndicator,
    final RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException {
    return (RuleObjectPropagatorConfigDtls) kRead.execute(notFoundIndicator,
      key);
  }

  @Override
  public void remove(final RuleObjectPropagatorConfigKey key)
    throws AppException, InformationalException {
    kRemove.execute(null, key);
  }
}
