package norvora.dynamicevidence.ui.generator.staticprops.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * 
 * Class loads properties from the DynEvdStaticProperties.properties resources.
 * Loads properties into HashMap keyed by locale.
 *
 */
public class DynEvdStaticPropertiesAccessor {

  /**
   * 
   * HashMap with the properties of every locale of the static properties resource
   */
  private static HashMap<String, Properties> dynEvdStaticProps = null;

  /**
   * Resource name read through ResourceAdmin. Every locale stored under this name is loaded.
   */
  public static final String kStaticProperties = "DynEvdStaticProperties.properties";

  /**
   * Loads once, lazily. Later changes need an explicit readProperties call.
   */
  private static void init() {

    if (dynEvdStaticProps == null) {
      readProperties();
    }

  }


  /**
   * 
   * Reads all locales of the static properties resource and puts them into HashMap with the lower-cased locale as a key
   */
  public static void readProperties() {

    // read all locales
    ResourceFullDetailsList propertiesResources = readPropertiesFiles();

    // A failed read still leaves an empty, non-null map. init then never retries, and every lookup
    // returns an empty string.
    dynEvdStaticProps = new HashMap<String, Properties>();
    for (int i = 0; propertiesResources != null && i < propertiesResources.dtls.size(); i++) {

      ResourceFullDetails currentResource =
        (ResourceFullDetails) propertiesResources.dtls.item(i);

      String locale = currentResource.locale;

      // A resource without a locale becomes the "default" entry that ends every fallback chain.
      locale = checkNull(locale);

      Properties props =
        GeneralUtility.loadProperties(currentResource.content.copyBytes());

      // Keys are lower-cased to match the lower-cased lookups. Two resources whose locales differ
      // only in case collapse into one entry, and the later one wins.
      dynEvdStaticProps.put(locale.toLowerCase(), props);
    }
  }

  /**
   * Returns "default" for a null or empty locale.
   */
  private static String checkNull(String locale) {

    if (locale == null || locale.length() == 0) {
      locale = "default";
    }

    return locale;
  }

  /**
   * Returns all locales of the static properties resource, or null if it could not be read
   */
  private static ResourceFullDetailsList readPropertiesFiles() {

    ResourceAdmin resource = ResourceAdminFactory.newInstance();

    ResourceFullDetailsList result = null;

    ResourceName key = new ResourceName();
    key.name = kStaticProperties;

    try {

      result = resource.readResourceByName(key);

    } catch (AppException e) {

      // Errors are only printed; a null result gives an empty map.
      e.printStackTrace();
    } catch (InformationalException e) {

      e.printStackTrace();
    }

    return result;
  }


  /**
   * Returns the property value for the given property name and locale
   */
  public static String getProperty(String propertyName, Locale locale) {

    // Locale.toString gives e.g. "en_US". Locale.ROOT gives "", which is looked up as "default".
    return getProperty(propertyName, locale.toString());
  }

  
  
  public static LocalizableText getPropertyAsLocalizableText(String id) {
    
    return new DEStaticPropsLocalizableTextImpl(id);
    
  }
  
  
  

  public static String getProperty(String propertyName, String locale) {

    init();
    
    String result = null;

    // Walks from specific to general. For "en_US" it tries "en_us", then "en", then "default", and
    // stops at "default".
    while (result == null) {
      Properties props = seekProperties(locale.toLowerCase());

      if (props != null) {
        String propertyResult = props.getProperty(propertyName);

        // An empty value counts as missing, so the next, more general locale is tried.
        if (propertyResult != null && propertyResult.length() > 0) {

          result = propertyResult;
        }

      }

      if (isDefaultLocale(locale))
        break;
      else
        locale = generalizeLocale(locale);
    }

    // if the property was not found in any locale, return empty string
    if (result == null)
      result = "";

    return result;
  }


  /**
   * Returns from dynEvdStaticProps Properties by locale
   */
  private static Properties seekProperties(String locale) {

    locale = checkNull(locale);

    Properties result = dynEvdStaticProps.get(locale);

    if (result == null) {
      if (isDefaultLocale(locale))
        return null;
      else {
        seekProperties(generalizeLocale(locale));
      }
    }
    return result;
  }


  /**
   * Strips the country part of the locale, or falls back to "default".
   */
  private static String generalizeLocale(String locale) {

    if (isDefaultLocale(locale))
      return locale;

    // Everything from the first underscore is dropped. For example, "en_US_POSIX" becomes "en",
    // and "en" becomes "default".
    if (locale.contains("_")) {
      return locale.substring(0, locale.indexOf("_"));
    } else
      return "default";

  }


  private static boolean isDefaultLocale(String locale) {

    return locale.equals("default");
  }

}
