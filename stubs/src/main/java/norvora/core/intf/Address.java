/*
 * Stand-in for the platform's class norvora.core.intf.Address.
 */
package norvora.core.intf;

import norvora.core.struct.AddressDataLineStruct;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressLineList;
import norvora.core.struct.EmptyIndStruct;
import norvora.core.struct.EqualIndStruct;
import norvora.core.struct.OtherAddressData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The address entity, and the operations on address data texts.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface Address {

  /**
   * Inserts an address, giving it a new identifier where it has none.
   *
   * @param details the address; its addressID is set.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(AddressDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an address.
   *
   * @param key the address's identifier.
   * @return the address.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  AddressDtls read(AddressKey key) throws AppException,
    InformationalException;

  /**
   * Modifies an address.
   *
   * @param key the address's identifier.
   * @param details the address, with the version number read.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void modify(AddressKey key, AddressDtls details) throws AppException,
    InformationalException;

  /**
   * Tells whether an address data text gives no address element a value.
   *
   * @param details the address data text.
   * @return emptyInd true where it gives none.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EmptyIndStruct isEmpty(OtherAddressData details) throws AppException,
    InformationalException;

  /**
   * Tells whether two address data texts give the same address.
   *
   * @param first an address data text.
   * @param second an address data text.
   * @return equalInd true where both give each element the same value.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EqualIndStruct isEqual(OtherAddressData first, OtherAddressData second)
    throws AppException, InformationalException;

  /**
   * Returns the lines an address data text shows.
   *
   * @param details the address data text.
   * @return the values of its elements, in order.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  AddressLineList getAddressAsList(OtherAddressData details)
    throws AppException, InformationalException;

  /**
   * Sets one line of an address data text.
   *
   * @param details the address data text; changed.
   * @param line the line's index, from 0, and its new value.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void setAddressDataLine(OtherAddressData details,
    AddressDataLineStruct line) throws AppException, InformationalException;
}
