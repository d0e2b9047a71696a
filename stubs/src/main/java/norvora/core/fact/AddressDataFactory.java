/*
 * Stand-in for the platform's class norvora.core.fact.AddressDataFactory.
 */
package norvora.core.fact;

import java.util.Locale;

import norvora.core.struct.OtherAddressData;
import norvora.util.internal.ProcessFactory;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

/**
 * Builds address data texts: lines split by a line feed, the header
 * <ol start="0">
 * <li>the format version, 1;</li>
 * <li>the address identifier, 0 for an address not stored;</li>
 * <li>the layout, US;</li>
 * <li>the country code;</li>
 * <li>the locale;</li>
 * <li>the address's version number;</li>
 * </ol>
 * and then a line NAME=value for each element of the layout: ADD1, ADD2,
 * CITY, STATE, ZIP.
 */
public final class AddressDataFactory implements norvora.core.intf.AddressData {

  private static final String kFormatVersion = "1";

  private static final String kLayout = "US";

  private static final String[] kElements = {"ADD1", "ADD2", "CITY",
    "STATE", "ZIP" };

  private AddressDataFactory() {
  }

  /**
   * @return the process: the replacement set for the interface, or this
   * class.
   */
  public static norvora.core.intf.AddressData newInstance() {

    norvora.core.intf.AddressData result = (norvora.core.intf.AddressData)
      ProcessFactory.getInstance(norvora.core.intf.AddressData.class);

    if (result == null) {
      result = (norvora.core.intf.AddressData) ProcessFactory.useInstance(
        new AddressDataFactory());
    }
    return result;
  }

  @Override
  public OtherAddressData getAddressDataForLocale() {

    final Locale locale = ProgramLocale.parseLocale(
      TransactionInfo.getProgramLocale());
    final String country = locale.getCountry().isEmpty() ? kLayout
      : locale.getCountry();
    final StringBuilder text = new StringBuilder();

    text.append(kFormatVersion).append('\n').append(0).append('\n')
      .append(kLayout).append('\n').append(country).append('\n')
      .append(locale).append('\n').append(0);
    for (final String element : kElements) {
      text.append('\n').append(element).append('=');
    }
    final OtherAddressData result = new OtherAddressData();

    result.addressData = text.toString();
    return result;
  }
}
