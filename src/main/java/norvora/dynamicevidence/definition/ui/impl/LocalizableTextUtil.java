/*
 * Static helpers that turn property IDs into display strings or into LocalizableText objects. One
 * path reads the evidence type version's own localized properties. The other builds anonymous
 * LocalizableText instances that look IDs up in the static dynamic-evidence properties and fall
 * back to the ID. The getLocalString overloads take the evidence type version and locale from a
 * page.
 */
package norvora.dynamicevidence.definition.ui.impl;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.Locale;
import java.util.Properties;

public class LocalizableTextUtil {

  private LocalizableTextUtil() {
  }

  /**
   * Provides the localized value for an id in the properties file of the given evidence type based on the locale
   * 
   * @param id Property ID
   * @param evidenceTypeVersion
   * @param locale User's locale
   */
  public static String getLocalizablePropertyValue(String id,
    EvidenceTypeVersionDef evidenceTypeVersion, Locale locale) {

    Properties props = evidenceTypeVersion.getLocalizableProperties(locale);
    String locValue = null;
    // With no properties for the locale the result is an empty string. With properties that lack
    // the id, the result is the marker Not Defined, so the two cases can be told apart.
    if (props != null) {
      locValue = evidenceTypeVersion.getLocalizableProperties(locale)
        .getProperty(id);
      if (locValue == null) {
        locValue = "Not Defined";
      }
      return locValue;
    }
    return "";
  }

  public static LocalizableText getLocalizibleText(
    final EvidenceTypeVersionDef etv, final String dynPropId,
    final String[] args) {
    return getLocalizibleText(etv, dynPropId, "", args);
  }

  public static LocalizableText getLocalizibleText(
    final EvidenceTypeVersionDef etv, final String dynPropId,
    final String uimPropId, final String[] args) {

    final LocalizableText localizibleText = new LocalizableText() {

      public String getID() {

        // The ID is the two parts joined. Through the three-argument overload uimPropId is empty,
        // so the ID equals dynPropId.
        return dynPropId + uimPropId;
      }

      public String getValue(EvidenceTypeVersionDef etv, Locale locale) {

        // The lookup uses dynPropId alone, not the joined ID. If nothing is found, the joined ID
        // is returned instead, and either result is trimmed.
        String value = DynEvdStaticPropertiesAccessor.getProperty(dynPropId,
          locale);
        if (value == null) {
          value = getID();
        } else {
          if (args != null) {
            // loop through the arguments changing the values in the text
            for (int i = 0; i < args.length; i++) {
              // Char plus String concatenates, so the tokens are %1, %2 and so on. For text Age %1
              // of %2 with args {5, 10}, the result is Age 5 of 10.
              value = value.replace('%' + Integer.toString(i + 1), args[i]);
            }
          }
        }
        return value.trim();
      }
    };
    return localizibleText;

  }

  public static LocalizableText getLocalizibleText(final String id) {

    final LocalizableText localizibleText = new LocalizableText() {

      public String getID() {

        return id;
      }

      public String getValue(EvidenceTypeVersionDef etv, Locale locale) {

        // Unlike the overload above, there is no argument substitution or trimming; a missing
        // property returns the id itself.
        String value = DynEvdStaticPropertiesAccessor.getProperty(id, locale);
        if (value == null) {
          value = id;
        }
        return value;
      }
    };
    return localizibleText;
  }

  public static String getLocalString(final DynamicEvidencePage page,
    final String identifier) {

    // An empty args array means placeholders such as %1 stay in the text unchanged.
    String desc = LocalizableTextUtil.getLocalizibleText(
      page.getEvidenceTypeVersion(), identifier, new String[] {}).getValue(
        page.getEvidenceTypeVersion(), page.getLocale());
    return desc;
  }

  public static String getLocalString(final DynamicEvidencePage page,
    final String identifier, final String[] args) {

    String desc = LocalizableTextUtil.getLocalizibleText(
      page.getEvidenceTypeVersion(), identifier, args).getValue(
        page.getEvidenceTypeVersion(), page.getLocale());
    return desc;
  }

}
