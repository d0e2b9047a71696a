/*
 * Stand-in for the platform's class norvora.util.dataaccess.DataAccessFactory.
 */
package norvora.util.dataaccess;

/**
 * Creates the data access of a generated entity operation.
 */
public final class DataAccessFactory {

  private DataAccessFactory() {
  }

  /**
   * Creates the data access of an operation.
   *
   * @param metaData the operation.
   * @return its data access.
   */
  public static DataAccess newInstance(final DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
