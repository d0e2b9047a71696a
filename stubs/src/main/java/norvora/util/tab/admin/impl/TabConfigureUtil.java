/*
 * Stand-in for the platform's class norvora.util.tab.admin.impl.TabConfigureUtil.
 */
package norvora.util.tab.admin.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import norvora.util.administration.fact.ResourceAdminFactory;
import norvora.util.administration.intf.ResourceAdmin;
import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceModifyDetails;
import norvora.util.cache.Cache;
import norvora.util.cache.CacheManager;
import norvora.util.common.tab.ConfigType;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;

/**
 * Keeps the tab, navigation, menu and section configurations as XML
 * resources of no locale in the resource store; the configurations read are
 * kept in a server-wide cache, dropped when a configuration is written or
 * removed and when a transaction that wrote one fails.
 */
public final class TabConfigureUtil {

  /**
   * The name of the server-wide cache of the configurations read.
   */
  public static final String kCacheName = "TabConfiguration";

  /**
   * The category of the configuration resources.
   */
  public static final String kResourceCategory = "TABCONFIG";

  private static final Cache<String, byte[]> kConfigurations = CacheManager
    .getDefaultCacheGroup().getCache(kCacheName);

  private static final ThreadLocal<Boolean> kListening = new ThreadLocal<>();

  private TabConfigureUtil() {
  }

  /**
   * Removes a configuration from the resource store, where it is there.
   *
   * @param type the kind of configuration.
   * @param configId the configuration's id.
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  public static void removeTabConfigResource(final ConfigType type,
    final String configId) throws AppException, InformationalException {

    final ResourceByNameAndLocaleDetails resource = readResource(type,
      configId);

    if (resource != null) {
      final ResourceKey key = new ResourceKey();

      key.resourceID = resource.resourceID;
      ResourceAdminFactory.newInstance().removeResourceByID(key);
      changed();
    }
  }

  /**
   * Reads a configuration.
   *
   * @param type the kind of configuration.
   * @param configId the configuration's id.
   * @return the root element of its XML, or null where it does not exist.
   * @throws AppException where the store cannot be read.
   * @throws InformationalException where the store cannot be read.
   */
  public static Element read(final ConfigType type, final String configId)
    throws AppException, InformationalException {

    final String name = type.resourceName(configId);
    byte[] content = kConfigurations.get(name);

    if (content == null) {
      final ResourceByNameAndLocaleDetails resource = readResource(type,
        configId);

      if (resource == null) {
        return null;
      }
      content = resource.content.copyBytes();
      kConfigurations.put(name, content);
    }
    try {
      return XMLParserCache.getDocumentBuilder().parse(
        new ByteArrayInputStream(content)).getDocumentElement();
    } catch (final SAXException | IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Reads a configuration that must exist.
   *
   * @param type the kind of configuration.
   * @param configId the configuration's id.
   * @return the root element of its XML.
   * @throws AppException ID_TAB_CONFIG_NOT_FOUND where it does not exist.
   * @throws InformationalException where the store cannot be read.
   */
  public static Element readExisting(final ConfigType type,
    final String configId) throws AppException, InformationalException {

    final Element root = read(type, configId);

    if (root == null) {
      throw new AppException(INFRASTRUCTURE.ID_TAB_CONFIG_NOT_FOUND).arg(
        type.name().toLowerCase()).arg(configId);
    }
    return root;
  }

  /**
   * @param rootName the name of the root element.
   * @return a new XML document holding only its root element.
   */
  static Document newDocument(final String rootName) {

    final Document document = XMLParserCache.getDocumentBuilder()
      .newDocument();

    document.appendChild(document.createElement(rootName));
    return document;
  }

  /**
   * Writes a configuration, adding it to the store or replacing it there.
   *
   * @param type the kind of configuration.
   * @param configId the configuration's id.
   * @param document its XML.
   * @throws AppException where the store cannot be written.
   * @throws InformationalException where the store cannot be written.
   */
  static void write(final ConfigType type, final String configId,
    final Document document) throws AppException, InformationalException {

    final ResourceAdmin resourceAdmin = ResourceAdminFactory.newInstance();
    final ResourceByNameAndLocaleDetails existing = readResource(type,
      configId);
    final Blob content = new Blob(toBytes(document));

    if (existing == null) {
      final NewResourceDetails details = new NewResourceDetails();

      details.name = type.resourceName(configId);
      details.category = kResourceCategory;
      details.contentType = "text/xml;charset=UTF-8";
      details.internal = true;
      details.content = content;
      resourceAdmin.addResource(details);
    } else {
      final ResourceModifyDetails details = new ResourceModifyDetails();
      final ResourceKey key = new ResourceKey();

      details.assign(existing);
      details.content = content;
      key.resourceID = existing.resourceID;
      resourceAdmin.modifyResource(key, details);
    }
    changed();
  }

  private static ResourceByNameAndLocaleDetails readResource(
    final ConfigType type, final String configId) throws AppException,
    InformationalException {

    final ResourceByNameAndLocaleKey key = new ResourceByNameAndLocaleKey();

    key.name = type.resourceName(configId);
    key.localeIsNull = true;
    try {
      return ResourceAdminFactory.newInstance().readResourceByNameAndLocale(
        key);
    } catch (final RecordNotFoundException e) {
      return null;
    }
  }

  private static void changed() {

    kConfigurations.clear();
    if (kListening.get() == null) {
      kListening.set(Boolean.TRUE);
      TransactionInfo.enlist(new TransactionInfo.TransactionListener() {

        @Override
        public void commit() {
          kListening.remove();
        }

        @Override
        public void rollback() {

          kListening.remove();
          kConfigurations.clear();
        }
      });
    }
  }

  private static byte[] toBytes(final Document document) {

    try {
      final Transformer transformer = TransformerFactory.newInstance()
        .newTransformer();
      final ByteArrayOutputStream out = new ByteArrayOutputStream();

      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(out));
      return out.toByteArray();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }
}
