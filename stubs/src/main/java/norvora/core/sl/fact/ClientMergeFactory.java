/*
 * Stand-in for the platform's class norvora.core.sl.fact.ClientMergeFactory.
 */
package norvora.core.sl.fact;

import java.util.ArrayList;
import java.util.List;

import norvora.core.struct.ConcernRoleDuplicateDtls;
import norvora.core.struct.ConcernRoleKey;
import norvora.core.struct.NorvoraInd;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * Tells which participants are marked as duplicates of others, from the
 * concern role duplicate entity (table ConcernRoleDuplicate).
 */
public final class ClientMergeFactory implements
  norvora.core.sl.intf.ClientMerge {

  private static final DataAccess searchByDuplicate$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(
      ConcernRoleDuplicateDtls.class, ConcernRoleKey.class,
      DataAccess.kNoArg2Class, "readmulti", "ConcernRoleDuplicate",
      "searchByDuplicate", false, DataAccess.kNoOrderClause,
      "ConcernRoleDuplicate.duplicateConcernRoleID = :concernRoleID"));

  private ClientMergeFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.sl.intf.ClientMerge newInstance() {

    norvora.core.sl.intf.ClientMerge result =
      (norvora.core.sl.intf.ClientMerge) ProcessFactory.getInstance(
        norvora.core.sl.intf.ClientMerge.class);

    if (result == null) {
      result = (norvora.core.sl.intf.ClientMerge) ProcessFactory.useInstance(
        new ClientMergeFactory());
    }
    return result;
  }

  @Override
  public NorvoraInd isConcernRoleDuplicate(final ConcernRoleKey key)
    throws AppException, InformationalException {

    final List<ConcernRoleDuplicateDtls> duplicates = new ArrayList<>();

    searchByDuplicate$da.execute(null, key,
      new StandardReadmultiOperation<ConcernRoleDuplicateDtls>(1, duplicates,
        false), false);
    final NorvoraInd result = new NorvoraInd();

    result.statusInd = !duplicates.isEmpty();
    return result;
  }
}
