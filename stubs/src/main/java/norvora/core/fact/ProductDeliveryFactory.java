/*
 * Stand-in for the platform's class norvora.core.fact.ProductDeliveryFactory.
 */
package norvora.core.fact;

import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductIDDetails;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The product delivery entity (table ProductDelivery).
 */
public final class ProductDeliveryFactory implements
  norvora.core.intf.ProductDelivery {

  private static final DataAccess readProductID$da =
    DataAccessFactory.newInstance(new DatabaseMetaData(ProductIDDetails.class,
      ProductDeliveryKey.class, DataAccess.kNoArg2Class, "ns",
      "ProductDelivery", "readProductID", false,
      "SELECT ProductDelivery.productID INTO :productID FROM ProductDelivery"
        + " WHERE ProductDelivery.caseID = :caseID"));

  private ProductDeliveryFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.ProductDelivery newInstance() {

    norvora.core.intf.ProductDelivery result =
      (norvora.core.intf.ProductDelivery) ProcessFactory.getInstance(
        norvora.core.intf.ProductDelivery.class);

    if (result == null) {
      result = (norvora.core.intf.ProductDelivery) ProcessFactory
        .useInstance(new ProductDeliveryFactory());
    }
    return result;
  }

  @Override
  public ProductIDDetails readProductID(final ProductDeliveryKey key)
    throws AppException, InformationalException {
    return (ProductIDDetails) readProductID$da.execute(null, key);
  }
}
