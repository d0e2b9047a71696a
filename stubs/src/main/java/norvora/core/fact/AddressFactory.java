/*
 * Stand-in for the platform's class norvora.core.fact.AddressFactory.
 */
package norvora.core.fact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import norvora.core.struct.AddressDataLineStruct;
import norvora.core.struct.AddressDtls;
import norvora.core.struct.AddressKey;
import norvora.core.struct.AddressLine;
import norvora.core.struct.AddressLineList;
import norvora.core.struct.EmptyIndStruct;
import norvora.core.struct.EqualIndStruct;
import norvora.core.struct.OtherAddressData;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ProcessFactory;

/**
 * The address entity (table Address). An address data text is lines split
 * by a line feed: a header (format version, address identifier, layout,
 * country, locale, version number) and then one line NAME=value an address
 * element; see {@link AddressDataFactory}.
 */
public final class AddressFactory implements norvora.core.intf.Address {

  private static final String kEntity = "Address";

  private static final String kLineSeparator = "\n";

  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, AddressDtls.class,
      DataAccess.kNoArg2Class, "insert", kEntity, "insert", false, null,
      true, "addressID", "", false));

  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(AddressDtls.class, AddressKey.class,
      DataAccess.kNoArg2Class, "read", kEntity, "read", false, null, false));

  private static final DataAccess modify$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(AddressDtls.class, AddressKey.class,
      AddressDtls.class, "modify", kEntity, "modify", false, null, true,
      false));

  private AddressFactory() {
  }

  /**
   * @return the entity: the replacement set for the interface, or this class.
   */
  public static norvora.core.intf.Address newInstance() {

    norvora.core.intf.Address result = (norvora.core.intf.Address)
      ProcessFactory.getInstance(norvora.core.intf.Address.class);

    if (result == null) {
      result = (norvora.core.intf.Address) ProcessFactory.useInstance(
        new AddressFactory());
    }
    return result;
  }

  @Override
  public void insert(final AddressDtls details) throws AppException,
    InformationalException {

    if (details.addressID == 0) {
      details.addressID = UniqueIDFactory.newInstance().getNextID();
    }
    insert$da.execute(null, details);
  }

  @Override
  public AddressDtls read(final AddressKey key) throws AppException,
    InformationalException {
    return (AddressDtls) read$da.execute(null, key, false);
  }

  @Override
  public void modify(final AddressKey key, final AddressDtls details)
    throws AppException, InformationalException {
    modify$da.execute(null, key, details);
  }

  @Override
  public EmptyIndStruct isEmpty(final OtherAddressData details) {

    final EmptyIndStruct result = new EmptyIndStruct();

    result.emptyInd = elements(details.addressData).isEmpty();
    return result;
  }

  @Override
  public EqualIndStruct isEqual(final OtherAddressData first,
    final OtherAddressData second) {

    final EqualIndStruct result = new EqualIndStruct();

    result.equalInd = elements(first.addressData).equals(
      elements(second.addressData));
    return result;
  }

  @Override
  public AddressLineList getAddressAsList(final OtherAddressData details) {

    final AddressLineList result = new AddressLineList();

    for (final String value : elements(details.addressData).values()) {
      final AddressLine line = new AddressLine();

      line.addressString = value;
      result.dtls.addRef(line);
    }
    return result;
  }

  @Override
  public void setAddressDataLine(final OtherAddressData details,
    final AddressDataLineStruct line) {

    final List<String> lines = new ArrayList<>(Arrays.asList(
      (details.addressData == null ? "" : details.addressData).split(
        kLineSeparator, -1)));

    while (lines.size() <= line.lineIndex) {
      lines.add("");
    }
    lines.set(line.lineIndex, line.lineValue);
    details.addressData = String.join(kLineSeparator, lines);
  }

  /**
   * Returns the address elements of an address data text that have a value.
   *
   * @param addressData the text.
   * @return the values by element name, in the text's order.
   */
  private static Map<String, String> elements(final String addressData) {

    final Map<String, String> elements = new LinkedHashMap<>();

    if (addressData == null) {
      return elements;
    }
    for (final String line : addressData.split(kLineSeparator)) {
      final int equals = line.indexOf('=');

      if (equals > 0 && !line.substring(equals + 1).trim().isEmpty()) {
        elements.put(line.substring(0, equals).trim(),
          line.substring(equals + 1).trim());
      }
    }
    return elements;
  }
}
