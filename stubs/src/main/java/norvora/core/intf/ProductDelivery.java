/*
 * Stand-in for the platform's class norvora.core.intf.ProductDelivery.
 */
package norvora.core.intf;

import norvora.core.struct.ProductDeliveryKey;
import norvora.core.struct.ProductIDDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The product delivery entity: the cases that deliver a product.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface ProductDelivery {

  /**
   * Reads the product a product delivery case delivers.
   *
   * @param key the case's identifier.
   * @return the product's identifier.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ProductIDDetails readProductID(ProductDeliveryKey key) throws AppException,
    InformationalException;
}
