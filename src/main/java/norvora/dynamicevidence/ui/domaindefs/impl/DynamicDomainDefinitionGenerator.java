/*
 * Builds the dynamic domain-definition XML from every active evidence type version and keeps it as
 * an application resource. generateDomainDefinitions starts a fresh hierarchy, walks each active
 * evidence type and its active versions, and for each attribute that needs a definition creates
 * one named by getUniqueIdentifier and places it in the hierarchy, which then renders the XML. The
 * reload methods run that generation, compare the result with the stored resource, and store the
 * new document only when it differs; reloadDynamicEvidenceDomains also asks all clients to reload
 * their resource caches.
 */
package norvora.dynamicevidence.ui.domaindefs.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.resource.impl.AppResourceUtil;
import norvora.dynamicevidence.resource.impl.BlobUtils;
import norvora.ieg.codetable.RESOURCESTORECATEGORY;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceFullDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.ClusterSafeReloadCacheFactory;
import norvora.util.internal.misc.intf.ClusterSafeReloadCache;
import norvora.util.persistence.GuiceWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xmlunit.builder.DiffBuilder;
import org.xmlunit.diff.DefaultNodeMatcher;
import org.xmlunit.diff.Diff;
import org.xmlunit.diff.ElementSelectors;

/**
 * Generates domain definitions for Attribute definitions within a norvora
 * environment.
 */
public class DynamicDomainDefinitionGenerator {
  /**
   * Both DAOs are filled by the Guice member injection in the constructor and stay null until it
   * runs.
   */
  @Inject
  private EvidenceTypeVersionDefDAO evidenceTypeVersionDefDAO;
  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  public static final String kAddress = "DYNAMIC_ADDRESS_DATA";

  /**
   * Not final, so reassigning it changes both the resource that is compared against and the one
   * that is updated.
   */
  public static String kDynamicDomainsResource = "DynEvdDomains.xml";

  /**
   * Replaced at the start of each generateDomainDefinitions call, so a generator holds only the
   * tree of its latest run.
   */
  private DynamicDomainDefinitionHierarchy hierarchy;

  public DynamicDomainDefinitionGenerator() {
    // Without this injection generateDomainDefinitions would fail on the null DAO fields.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public static void reloadDynamicEvidenceDomains() {
    DynamicDomainDefinitionGenerator generator =
      new DynamicDomainDefinitionGenerator();
    try {
      Document domains = generator.generateDomainDefinitions();

      final boolean domainsHaveChanged =
        compareDomainDefinitions(domains);
      if (domainsHaveChanged){
      // Writes the document under kDynamicDomainsResource in the XML resource category; skipped
      // when nothing changed.
      AppResourceUtil.updateXMLResource(domains, kDynamicDomainsResource, RESOURCESTORECATEGORY.RS_XML, "");
      }
      // Invalidates client caches for the DDs on each client. Each client will
      // specifically reload the details for this resource according to proper
      // locale/time.
      ClusterSafeReloadCache clusterSafeReloadCacheObj =
            ClusterSafeReloadCacheFactory.newInstance();
      // This runs whether or not the XML changed, so every call makes all clients reload their
      // resource caches.
      clusterSafeReloadCacheObj.reloadAllClientResourceCaches();
    } catch (ParserConfigurationException e) {
      // Checked failures from XML building or resource access are rethrown unchecked, so callers
      // need no throws clause.
      throw new AppRuntimeException(e);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same generation, comparison and conditional update as reloadDynamicEvidenceDomains, but client
   * caches are not reloaded afterwards.
   */
  public static void reloadDynamicEvidenceDomains1() {
    DynamicDomainDefinitionGenerator generator =
      new DynamicDomainDefinitionGenerator();
    try {
      Document domains = generator.generateDomainDefinitions();

      final boolean domainsHaveChanged =
        compareDomainDefinitions(domains);
      if (domainsHaveChanged){
      AppResourceUtil.updateXMLResource(domains, kDynamicDomainsResource, RESOURCESTORECATEGORY.RS_XML, "");
      }
      }catch (ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  private static boolean compareDomainDefinitions(Document domains)
    throws AppException, InformationalException {

    final NewResourceDetails resourceDtls = new NewResourceDetails();
    resourceDtls.name = kDynamicDomainsResource;
    final ResourceFullDetails existingResource =
      AppResourceUtil.getResourceForLocale(resourceDtls);

    // With no stored resource, a change is reported so the caller creates it.
    if (existingResource == null) {
      return true;
    }

    // Both documents are decoded with the platform default charset, so the two strings are
    // compared under the same decoding.
    String existingDomainsXml = new String(existingResource.content.copyBytes());

    String newDomainsXml =
      new String(BlobUtils.xmlDocToBlob(domains).copyBytes());

    // Elements are paired by name and all attribute values and whitespace-only text is ignored;
    // with checkForSimilar, only differences beyond merely similar ones count.
    Diff domainsDiff =
      DiffBuilder.compare(existingDomainsXml).withTest(newDomainsXml)
        .checkForSimilar()
        .withNodeMatcher(
          new DefaultNodeMatcher(ElementSelectors.byNameAndAllAttributes))
        .ignoreWhitespace().build();

    return domainsDiff.hasDifferences();
  }

  public Document generateDomainDefinitions()
    throws ParserConfigurationException {
    // A fresh hierarchy starts with only the built-in root domains, so definitions from an earlier
    // run are not carried over.
    hierarchy = new DynamicDomainDefinitionHierarchy();
    Set<EvidenceTypeDef> allTypes =
      evidenceTypeDefDAO.listAllActiveEvidenceTypes();
    for (Iterator<EvidenceTypeDef> typeIterator = allTypes.iterator(); typeIterator
      .hasNext();) {
      EvidenceTypeDef currentType = typeIterator.next();
      Set<EvidenceTypeVersionDef> activeETVDefs =
        evidenceTypeVersionDefDAO.getActiveEvidenceTypeVersions(currentType);
      for (Iterator<EvidenceTypeVersionDef> typeVersionsIterator =
        activeETVDefs.iterator(); typeVersionsIterator.hasNext();) {
        addDDsForETV(typeVersionsIterator.next());
      }

    }
    // XML is produced only after every active version has been added.
    return hierarchy.generateXML();
  }

  private void addDDsForETV(EvidenceTypeVersionDef etv) {
    List<? extends Attribute> dataAtts = etv.getDataAttributes();
    List<? extends Attribute> calcAtts = etv.getCalculatedAttributes();
    // Data attributes may be placed under a named domain; calculated attributes are placed by type
    // only.
    addDDsForDataIter(dataAtts.iterator(), etv);
    addDDsForIter(calcAtts.iterator(), etv);
  }

  private void addDDsForDataIter(Iterator<? extends Attribute> iterator,
    EvidenceTypeVersionDef etv) {
    while (iterator.hasNext()) {
      // The cast expects every element of getDataAttributes to be a DataAttribute; any other type
      // throws ClassCastException.
      DataAttribute currentDataAtt = (DataAttribute) iterator.next();
      // Attributes that are not mandatory and have no default value and no code-table, numeric or
      // string options get no definition.
      if (DynamicDomainDefinition.requiresGeneratedDD(currentDataAtt)) {
        String uniqueIdentifier =
          getUniqueIdentifier(etv, currentDataAtt);
        DynamicDomainDefinition dd =
          new DynamicDomainDefinition(uniqueIdentifier, currentDataAtt);
        if (currentDataAtt.getDomainName() != null
          && !currentDataAtt.getDomainName().isEmpty()) {

          // Ensures a node with the attribute's domain name exists before the by-name add; if none
          // is found, add(dd, name) places nothing and the definition is dropped.
          hierarchy.addRootDomainDefinitions(currentDataAtt);
          hierarchy.add(dd, currentDataAtt.getDomainName());
        } else {
          // Goes under the first node whose type matches, searched depth-first through the roots
          // in order.
          hierarchy.add(dd);
        }
      }
    }
  }

  private void addDDsForIter(Iterator<? extends Attribute> iterator,
    EvidenceTypeVersionDef etv) {
    while (iterator.hasNext()) {
      Attribute currentDataAtt = iterator.next();
      if (DynamicDomainDefinition.requiresGeneratedDD(currentDataAtt)) {
        String uniqueIdentifier =
          getUniqueIdentifier(etv, currentDataAtt);
        DynamicDomainDefinition dd =
          new DynamicDomainDefinition(uniqueIdentifier, currentDataAtt);
        hierarchy.add(dd);
      }
    }
  }

  /**
   * Gets a unique identifier for an attribute of an evidence type version.
   *
   * @param etv
   *          The EvidenceTypeVersionDef.
   * @param currentDataAtt
   *          The data attribute.
   * @return The unique identifier.
   */

  private static String getUniqueIdentifier(EvidenceTypeVersionDef etv,
    Attribute currentDataAtt) {

    return getUniqueIdentifier(etv, currentDataAtt.getName());
  }

  /**
   * Joins the logical name, the absolute effective-date long and the attribute name without
   * whitespace with underscores: logical name "Income", date value -5 and name "Gross Pay" give
   * "Income_5_GrossPay". Long.MIN_VALUE stays negative after negation.
   */
  public static String getUniqueIdentifier(EvidenceTypeVersionDef etv,
    String dataAttributeName) {
    String result = "";
    // A negative effective date is made positive so that the identifier
    // contains no '-' sign.
    long effectiveDateAsLong = etv.getEffectiveFromDate().asLong();
    if (effectiveDateAsLong < 0) {
      effectiveDateAsLong = -effectiveDateAsLong;
    }
    result += etv.getEvidenceTypeDef().getLogicalName();
    result += "_" + effectiveDateAsLong;
    result += "_" + stripWhitespace(dataAttributeName);
    return result;
  }

  /**
   * Drops every character for which Character.isWhitespace is true, so "a b\tc" becomes "abc"; an
   * empty name gives an empty result.
   */
  private static String stripWhitespace(String name) {
    String result = "";
    for (int i = 0; i < name.length(); i++) {
      if (!Character.isWhitespace(name.charAt(i))) {
        result += name.charAt(i);
      }
    }
    return result;
  }

}
