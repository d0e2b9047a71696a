/*
 * Stand-in for the platform's class norvora.core.fact.ProductFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.NotFoundIndicator;

/**
 * The product entity (table Product).
 */
public final class ProductFactory implements norvora.core.intf.Product {

  private static final String kEntity = "Product";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ProductDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      false, "productID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ProductDtls.class, ProductKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null,
      false));

  private ProductFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.Product newInstance() {

    norvora.core.intf.Product result = (norvora.core.intf.Product)
      ProcessFactory.getInstance(norvora.core.intf.Product.class);

    if (result == null) {
      result = (norvora.core.intf.Product) ProcessFactory.useInstance(
        new ProductFactory());
    }
    return result;
  }

  @Override
  public void insert(final ProductDtls details) throws AppException,
    InformationalException {
    insert$da.execute(null, details);
  }

  @Override
  public ProductDtls read(final ProductKey key) throws AppException,
    InformationalException {
    return (ProductDtls) read$da.execute(null, key, false);
  }

  @Override
  public ProductDtls read(final NotFoundIndicator notFoundIndicator,
    final ProductKey key) throws AppException, InformationalException {
    return (ProductDtls) read$da.execute(notFoundIndicator, key, false);
  }
}
