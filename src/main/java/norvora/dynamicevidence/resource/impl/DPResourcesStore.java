/*
 * Generates dynamic evidence resources on demand whenever a resource read reaches this accessor. A
 * read of the domains resource triggers a reload of dynamic evidence domains the first time only.
 * Any other read builds a page through the page factory and inserts it, but only when the store
 * lacks either the locale-less base resource or the locale's properties resource. A static
 * volatile flag, shared by all instances, records whether the domain reload has happened.
 */
package norvora.dynamicevidence.resource.impl;

import norvora.dynamicevidence.logging.impl.DynamicEvidenceLogger;
import norvora.dynamicevidence.message.DYNAMICEVIDENCELOGGING;
import norvora.dynamicevidence.ui.domaindefs.impl.DynamicDomainDefinitionGenerator;
import norvora.dynamicevidence.ui.generator.impl.DynamicEvidencePageFactory;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;
import norvora.util.administration.impl.ResourceAccessor;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;

public class DPResourcesStore implements ResourceAccessor {

  private static final String kProperties = ".properties"; //$NON-NLS-1$

  // Whether the dynamic evidence domains still have to be loaded
  private static volatile boolean dynEvdDomainsRequired = true;

  public void read(ResourceKey resourceKey) {

    String resourceNameNoSuffix = resourceKey.name;
    // Only the text after the last dot is removed, so "Foo.properties" gives "Foo" and "a.b.c"
    // gives "a.b". A name without a dot is used as is.
    if (resourceKey.name.contains(".")) {
      // trim the file extension
      resourceNameNoSuffix = resourceKey.name.substring(0,
        resourceKey.name.lastIndexOf("."));
    }

    // Short circuit if resource is a dyn evd domain resource
    if (dynEvdDomainsRequested(resourceKey.name)) {
      // Consumes the one-time flag, so later domains requests skip the reload. The domains name
      // never falls through to page generation.
      if (dynEvdDomainsRequired()) {

        DynamicEvidenceLogger.debug(new LocalisableString(
          DYNAMICEVIDENCELOGGING.DEBUG_INSERT_PROPS));

        // Add dynamic evidence domains to structured codes metadata cache
        DynamicDomainDefinitionGenerator.reloadDynamicEvidenceDomains1();
      }
    }
    // Generate page if does not exist and resource is associated with a valid
    // Dynamic Evidence Type
    else if (AppResourceUtil.requiresGeneration(resourceNameNoSuffix, null)
      || AppResourceUtil.requiresGeneration(resourceNameNoSuffix + kProperties,
        resourceKey.locale)) {

      // Runs when the bare name has no null- or empty-locale resource, or when the name plus
      // ".properties" has none for the requested locale.
      generatePage(resourceNameNoSuffix, resourceKey);
    }
  }

  private boolean dynEvdDomainsRequested(String name) {

    final boolean domainsRequested = DynamicDomainDefinitionGenerator.kDynamicDomainsResource.equals(name);

    return domainsRequested;
  }

  private boolean dynEvdDomainsRequired() {

    // Returns the previous value and clears the flag, so the next call yields false.
    final boolean result = dynEvdDomainsRequired;
    dynEvdDomainsRequired = false;

    return result;
  }

  private void generatePage(String resourceNameNoSuffix, ResourceKey resourceKey) {

    DynamicEvidenceLogger.debug(new LocalisableString(
      DYNAMICEVIDENCELOGGING.DEBUG_GEN_PAGE).arg(resourceNameNoSuffix));

    // Read in and store properties
    DynEvdStaticPropertiesAccessor.readProperties();
    // The factory receives the untrimmed name together with the key's locale.
    final DynamicEvidencePage page = DynamicEvidencePageFactory.createPage(
      resourceKey.name, resourceKey.locale);

    // A null page means nothing is inserted; only the warning is logged.
    if (page == null) {
      DynamicEvidenceLogger.warn(new LocalisableString(
        DYNAMICEVIDENCELOGGING.WARN_NO_DYNEVD_PAGE));
      return;
    }
    page.insert(resourceKey);

  }

  public void write(ResourceDetails resourceDetails) {
  }
}
