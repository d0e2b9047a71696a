package norvora.dynamicevidence.resource.impl;

import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceModifyDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.Blob;
import norvora.wizard.util.impl.CodetableUtil;

import java.util.Locale;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 * Static utility class with methods for access/manipulation of application resources
 */
public class AppResourceUtil {

  /**
   * This method inserts an XML resource defined by the XML document into the
   * resource store. This is done within a block of code synchronized on this
   * class (as the methods need to check the existence of a resource).
   *
   * @param xmlDoc
   *          - the XML DOM document that defines the content of the resource.
   * @param resourceName
   *          - the name of the resource.
   * @param resourceCategory
   *          - the category for the resource.
   */
  public static void insertXMLResource(final Document xmlDoc,
    final String resourceName, final String resourceCategory) {

    // A null locale stores the resource with no locale. Lookups treat a null locale and an empty
    // one as the same.
    insertXMLResource(xmlDoc, resourceName, resourceCategory, null);
  }

  /**
   * This method inserts an XML resource defined by the XML document into the
   * resource store. This is done within a block of code synchronized on this
   * class (as the methods need to check the existence of a resource).
   *
   * @param xmlDoc
   *          - the XML DOM document that defines the content of the resource.
   * @param resourceName
   *          - the name of the resource.
   * @param resourceCategory
   *          - the category for the resource.
   * @param localeID
   *          - the locale ID of the resource.
   */
  public static void insertXMLResource(final Document xmlDoc,
    final String resourceName, final String resourceCategory,
    final String localeID) {

    // Get the resource details.
    final NewResourceDetails resourceDtls = getResourceDtls(xmlDoc,
      resourceName, resourceCategory, localeID);

    // Make the updates.
    insertResource(resourceDtls);
  }

  /**
   * This method returns the details of the resource to be added.
   *
   * @param xmlDoc
   *          - the XML DOM document that defines the content of the resource.
   * @param resourceName
   *          - the name of the resource.
   * @param resourceCategory
   *          - the category for the resource.
   * @param localeID
   *          - the locale ID of the resource.
   */
  private static NewResourceDetails getResourceDtls(final Document xmlDoc,
    final String resourceName, final String resourceCategory,
    final String localeID) {

    // Content comes from BlobUtils, which throws AppRuntimeException if the DOM cannot be
    // serialized.
    final NewResourceDetails resourceDtls = new NewResourceDetails();

    resourceDtls.category = resourceCategory;
    resourceDtls.name = resourceName;
    // The charset must stay UTF-8, because BlobUtils encodes the serialized XML as UTF-8 bytes.
    resourceDtls.contentType = "text/plain;charset=utf-8"; //$NON-NLS-1$
    resourceDtls.internal = true;
    resourceDtls.locale = localeID;
    resourceDtls.content = BlobUtils.xmlDocToBlob(xmlDoc);

    return resourceDtls;
  }

  /**
   * Insert or update. The existence check and the write share one class lock, so two concurrent
   * calls cannot both insert. insertResource and updateResource lock on the same class and
   * re-enter that lock.
   */
  public synchronized static void updateXMLResource(final Document xmlDoc,
    final String resourceName, final String resourceCategory,
    final String localeID) throws AppException, InformationalException {

    // Get the resource details.
    final NewResourceDetails resourceDtls = getResourceDtls(xmlDoc,
      resourceName, resourceCategory, localeID);

    // Make the updates.
    if (!containsResourceForLocale(resourceDtls)) {
      insertResource(resourceDtls);
    } else {
      // Only reached after a matching record was found under the lock, so getResourceForLocale
      // does not return null here.
      updateResource(resourceDtls);
    }
  }

  /**
   * This method inserts a Properties resource defined by the Properties object
   * into the resource store. This is done within a block of code synchronized on this
   * class (as the methods need to check the existence of a resource).
   *
   * @param properties
   *          - the Properties that defines the content of the resource.
   * @param resourceName
   *          - the name of the resource.
   * @param resourceCategory
   *          - the category for the resource.
   * @param localeID
   *          - the locale ID of the resource.
   */
  public static void insertPropertiesResource(final Properties properties,
    final String resourceName, final String resourceCategory,
    final String localeID) {

    // Not synchronized itself. The existence check happens inside insertResource.
    DynamicEvidenceLogger.debug(new LocalisableString(
      DYNAMICEVIDENCELOGGING.DEBUG_INSERT_PROPS).arg(resourceName).arg(
      localeID));

    // Get the resource details.
    final NewResourceDetails resourceDtls = new NewResourceDetails();

    resourceDtls.category = resourceCategory;
    resourceDtls.name = resourceName;
    resourceDtls.contentType = "text/plain;charset=utf-8"; //$NON-NLS-1$
    resourceDtls.internal = true;
    resourceDtls.locale = localeID;
    final byte[] propertiesContent = GeneralUtility.serializeProperties(properties);
    resourceDtls.content = new Blob(propertiesContent);

    // Make the updates.
    insertResource(resourceDtls);
  }

  /**
   * This method inserts a resource defined by the NewResourceDetails into the
   * resource store.
   *
   */
  private synchronized static void insertResource(
    NewResourceDetails resourceDtls) {

    // Checks for an existing resource again, so callers without the lock still never add a
    // duplicate for the same name and locale. An existing resource is left unchanged and not
    // updated. Checked exceptions are rethrown as AppRuntimeException.
    final ResourceAdmin resource = ResourceAdminFactory.newInstance();
    try {
      if (!containsResourceForLocale(resourceDtls)) {
        resource.addResource(resourceDtls);
      }
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  private synchronized static void updateResource(
    NewResourceDetails resourceDtls) throws AppException,
    InformationalException {
    final ResourceAdmin resource = ResourceAdminFactory.newInstance();
    final ResourceFullDetails existingResource = getResourceForLocale(resourceDtls);
    final ResourceKey resourceKey = new ResourceKey();
    resourceKey.resourceID = existingResource.resourceID;
    final ResourceModifyDetails modifyDtls = new ResourceModifyDetails();
    copy(modifyDtls, resourceDtls);
    // copy does not set the version number. It is taken from the stored record.
    modifyDtls.versionNo = existingResource.versionNo;
    resource.modifyResource(resourceKey, modifyDtls);
  }

  /**
   * Copies every field except the version number. Fields that getResourceDtls leaves unset are
   * copied too, so they replace what the stored record held.
   */
  private static void copy(final ResourceModifyDetails modifyDetails,
    final NewResourceDetails resourceDtls) {

    modifyDetails.category = resourceDtls.category;
    modifyDetails.contentDisposition = resourceDtls.contentDisposition;
    modifyDetails.contentType = resourceDtls.contentType;
    modifyDetails.description = resourceDtls.description;
    modifyDetails.internal = resourceDtls.internal;
    modifyDetails.locale = resourceDtls.locale;
    modifyDetails.name = resourceDtls.name;
    modifyDetails.content = resourceDtls.content;

  }

  /**
   * Deletes application resources for specified resource name (for any locale).
   *
   * @param resourceName
   *          - the resource name.
   */
  public static void deleteResource(final String resourceName) {

    // Get the resource admin object.
    final ResourceAdmin resource = ResourceAdminFactory.newInstance();
    try {
      // Read the resource to find if a matching resource exists.
      final ResourceName key = new ResourceName();
      key.name = resourceName;

      // Matches by name only, so every locale variant is removed. If nothing matches, the loop
      // does nothing.
      final ResourceFullDetailsList result = resource.readResourceByName(key);

      // Delete all matching resources.
      for (int i = 0; i < result.dtls.size(); i++) {
        final ResourceKey rKey = new ResourceKey();
        rKey.resourceID = result.dtls.item(i).resourceID;
        resource.removeResourceByID(rKey);
      }
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Gets the resource details.
   *
   */
  public static ResourceFullDetails getResourceForLocale(
    NewResourceDetails resourceDtls) throws AppException,
    InformationalException {

    final ResourceAdmin resource = ResourceAdminFactory.newInstance();

    final String locale = resourceDtls.locale;
    // A null locale and an empty locale are equal here. Either one matches stored records whose
    // locale is null or empty.
    final boolean nullLocale = locale == null || locale.length() == 0;

    // Read the resource to find if a matching resource exists.
    final ResourceName key = new ResourceName();
    key.name = resourceDtls.name;

    final ResourceFullDetailsList resourcesList = resource.readResourceByName(key);

    ResourceFullDetails result = null;
    // The first match wins, and the loop stops as soon as result is set. If nothing matches, the
    // method returns null.
    for (int i = 0; i < resourcesList.dtls.size() && result == null; i++) {
      if (nullLocale) {
        if (resourcesList.dtls.item(i).locale == null
          || resourcesList.dtls.item(i).locale.length() == 0) {
          result = resourcesList.dtls.item(i);
        }
      } else {
        // Exact string comparison with no fallback. "en_US" does not match a record stored as
        // "en".
        if (locale.equals(resourcesList.dtls.item(i).locale)) {
          result = resourcesList.dtls.item(i);
        }
      }
    }
    return result;
  }

  /**
   * This method checks if the resource store contains the specified resource.
   *
   * @param resourceDtls
   *          - the resources details.
   *
   * @return - boolean indicating if the resource store contains the specified
   *         resource.
   */
  private static boolean containsResourceForLocale(
    NewResourceDetails resourceDtls) throws AppException,
    InformationalException {

    return getResourceForLocale(resourceDtls) != null;
  }

  /**
   * Indicates if a resource with the provided name and locale ID has still to
   * be generated.
   *
   * @param resourceName
   *          - resource name
   * @param localeString
   *          - Locale name
   *
   * @return True if the resource should be generated, false if the resource
   *         already exists.
   */
  public static boolean requiresGeneration(final String resourceName,
    final String localeString) {

    // Get the resource details.
    NewResourceDetails resourceDtls = new NewResourceDetails();
    resourceDtls.name = resourceName;
    resourceDtls.locale = localeString;

    // Check if a resource exists.
    final boolean containsResource;
    try {
      // Checked exceptions from the lookup are rethrown as AppRuntimeException.
      containsResource = containsResourceForLocale(resourceDtls);
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

    return !containsResource;
  }

  /**
   * Gets the default {@link Properties} resource for specified name
   *
   * @param resourceName
   *          - the resource name.
   */

  public static Properties getDefaultPropertiesResource(
    final String resourceName) {

    // A null locale skips straight to the empty-locale step.
    return getPropertiesResource(resourceName, null);
  }

  /**
   * Gets the {@link Properties} resource for specified name and locale. If the
   * resource does not exist in the specified locale, a locale fallback
   * strategy is applied. The fallback algorithm outlined below will apply the
   * fallback steps in sequence until a valid resource is found.
   *
   * <ul> <li>Read Resource with Locale Language + Country (e.g. en_US)</li> <li>Read
   * Resource with Locale Language only (e.g. en)</li> <li>Read Resource with empty
   * Locale</li> </ul>
   *
   * @param resourceName
   *          - the resource name.
   * @param locale
   *          - locale information
   * @return the properties, or null if no resource was found.
   */
  public static Properties getPropertiesResource(final String resourceName,
    Locale locale) {
    final ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();
    final ResourceByNameAndLocaleKey resKey = new ResourceByNameAndLocaleKey();

    // Each RecordNotFoundException moves one step down: LanguageAndCountry, then Language, then
    // NoLocale. For en_US the reads are "en_US", then "en", then the empty locale. If all three
    // fail, the method returns null.
    LocaleFallbackSteps localeFallbackStep = LocaleFallbackSteps.LanguageAndCountry;
    ResourceByNameAndLocaleDetails dtls = null;
    Properties properties = null;
    boolean exit = false;

    resKey.name = resourceName;

    do {
      // Marking NoLocale here means the next not-found ends the loop.
      if (locale == null) {
        resKey.localeIsNull = true;
        resKey.localeIdentifier = "";
        localeFallbackStep = LocaleFallbackSteps.NoLocale;

      } else {
        resKey.localeIdentifier = locale.toString();
      }

      try {
        dtls = resourceAdminObj.readResourceByNameAndLocale(resKey);
      } catch (AppException e) {
        throw new AppRuntimeException(e);
      } catch (InformationalException e) {
        throw new AppRuntimeException(e);
      } catch (RecordNotFoundException e) {
        if (LocaleFallbackSteps.LanguageAndCountry == localeFallbackStep) {
          // Uses the locale that was just tried. It is non-null because a null locale would
          // already have set the step to NoLocale.
          locale = new Locale(CodetableUtil.trimToLanguageOnly(locale.toString()));
          localeFallbackStep = LocaleFallbackSteps.Language;
        } else if (LocaleFallbackSteps.Language == localeFallbackStep) {
          // The next pass sees the null locale, reads with the empty locale and sets the step to
          // NoLocale.
          locale = null;
          // At this point there is only the empty Locale to try.
        } else if (LocaleFallbackSteps.NoLocale == localeFallbackStep) {
          // already at the last step. No more fall back steps
          exit = true;
        }
      }
    } while (dtls == null && !exit);

    if (dtls != null) {
      // Only the content is used. The stored bytes are parsed back into Properties.
      properties = GeneralUtility.loadProperties(dtls.content.copyBytes());
    }

    return properties;
  }

  /**
   * Gets {@link Properties} resource for specified name and locale.
   *
   * @param resourceName
   *          - the resource name.
   * @param locale
   *          - locale information
   * @return the resource details, or null if no resource was found.
   */
  private static ResourceByNameAndLocaleDetails getPropertiesResourceDetails(
    final String resourceName, final String locale) {

    final ResourceByNameAndLocaleKey resKey = new ResourceByNameAndLocaleKey();

    ResourceByNameAndLocaleDetails dtls = null;

    final ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();

    resKey.name = resourceName;

    // No locale fallback here. A missing record returns null instead of throwing.
    if (locale == null || locale.length() == 0) {
      resKey.localeIsNull = true;
      resKey.localeIdentifier = "";
    } else {
      resKey.localeIdentifier = locale;
    }

    try {
      dtls = resourceAdminObj.readResourceByNameAndLocale(resKey);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    } catch (RecordNotFoundException e) {
    }

    return dtls;
  }

  /**
   * Updates a {@link Properties} resource for specified Default Locale.
   *
   * @param properties
   *          - the properties to be saved
   * @param resourceName
   *          - the resource name to be updated
   */
  public static void updateExistingDefaultPropertiesResource(
    final Properties properties, final String resourceName) {

    final ResourceAdmin resourceAdminObj = ResourceAdminFactory.newInstance();

    // The default-locale resource must already exist. This method does not create it.
    final ResourceByNameAndLocaleDetails dtls = getPropertiesResourceDetails(
      resourceName, null);

    final ResourceKey resourceKey = new ResourceKey();
    resourceKey.resourceID = dtls.resourceID;

    final ResourceModifyDetails modifyDtls = new ResourceModifyDetails();
    modifyDtls.category = dtls.category;
    modifyDtls.contentDisposition = dtls.contentDisposition;
    modifyDtls.contentType = dtls.contentType;
    modifyDtls.description = dtls.description;
    modifyDtls.internal = dtls.internal;
    modifyDtls.locale = dtls.locale;
    modifyDtls.name = dtls.name;
    // Every field except content is kept from the stored record, including its version number.
    modifyDtls.versionNo = dtls.versionNo;
    try {
      final byte[] propertiesContent = GeneralUtility.serializeProperties(properties);
      modifyDtls.content = new Blob(propertiesContent);
      resourceAdminObj.modifyResource(resourceKey, modifyDtls);
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

  }

  /**
   * The declaration order is the order of the fallback steps in getPropertiesResource.
   */
  enum LocaleFallbackSteps {
    /** Perform a fallback search using both Locale Language and Country. */
    LanguageAndCountry,
    /** Perform a fallback search using the Locale Language alone. */
    Language,
    /** Perform a fallback search using a empty Locale (null or empty string). */
    NoLocale;
  }
}
