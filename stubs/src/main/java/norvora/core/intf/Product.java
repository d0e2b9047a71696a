/*
 * Stand-in for the platform's class norvora.core.intf.Product.
 */
package norvora.core.intf;

import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The product entity: the products (benefits, liabilities) cases deliver.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Product {

  /**
   * Inserts a product.
   *
   * @param details the product; its identifier is given a new unique ID
   * where it is 0.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(ProductDtls details) throws AppException,
    InformationalException;

  /**
   * Reads a product.
   *
   * @param key the product's identifier.
   * @return the product.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ProductDtls read(ProductKey key) throws AppException,
    InformationalException;

  /**
   * Reads a product that may not exist.
   *
   * @param notFoundIndicator set where the product does not exist.
   * @param key the product's identifier.
   * @return the product, or null where it does not exist.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  ProductDtls read(NotFoundIndicator notFoundIndicator, ProductKey key)
    throws AppException, InformationalException;
}
