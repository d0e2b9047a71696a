/*
 * Stand-in for the platform's class norvora.util.ctm.bom.ConfigurationTransport, its configuration transport tool.
 */
package norvora.util.ctm.bom;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import com.google.inject.Inject;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.Trace;
import norvora.util.resources.XMLParserCache;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;

/**
 * Lists, exports, imports and deletes business objects as the configuration
 * transport does, through the modules of the object's type that the
 * injector's sets hold, each kind in the modules' order (lower first):
 * <ul>
 * <li>a list asks the informational modules for every object of the type,
 * with its home page;</li>
 * <li>an export needs the security modules' read identifiers and an object
 * the existence modules find; the read-and-upsert modules write its XML,
 * which is kept in a file;</li>
 * <li>the dependent modules name the objects an object depends on, which an
 * export package carries with it;</li>
 * <li>an import of such a file needs the write identifiers; the existence
 * modules tell whether it creates or updates the object, the read-and-upsert
 * modules write it, the pre-commit modules act before the transaction
 * commits and the post-commit modules after, in a transaction of their
 * own;</li>
 * <li>a delete needs the write identifiers and an object that exists, and
 * runs the delete modules.</li>
 * </ul>
 */
public final class ConfigurationTransport {

  /**
   * The action the pre-commit and post-commit modules are told of for an
   * import.
   */
  public static final String kUpsertAction = "upsert";

  private final Set<InformationalBOM> informationalModules;

  private final Set<SecurityBOM> securityModules;

  private final Set<ExistenceBOM> existenceModules;

  private final Set<ReadAndUpsertBOM> readAndUpsertModules;

  private final Set<DependentBOM> dependentModules;

  private final Set<PreCommitActionBOM> preCommitModules;

  private final Set<PostCommitActionBOM> postCommitModules;

  private final Set<DeleteBOM> deleteModules;

  /**
   * Creates the tool over the modules bound.
   *
   * @param informationalModules the informational modules.
   * @param securityModules the security modules.
   * @param existenceModules the existence modules.
   * @param readAndUpsertModules the read-and-upsert modules.
   * @param dependentModules the dependent modules.
   * @param preCommitModules the pre-commit modules.
   * @param postCommitModules the post-commit modules.
   * @param deleteModules the delete modules.
   */
  @Inject
  public ConfigurationTransport(
    final Set<InformationalBOM> informationalModules,
    final Set<SecurityBOM> securityModules,
    final Set<ExistenceBOM> existenceModules,
    final Set<ReadAndUpsertBOM> readAndUpsertModules,
    final Set<DependentBOM> dependentModules,
    final Set<PreCommitActionBOM> preCommitModules,
    final Set<PostCommitActionBOM> postCommitModules,
    final Set<DeleteBOM> deleteModules) {

    this.informationalModules = informationalModules;
    this.securityModules = securityModules;
    this.existenceModules = existenceModules;
    this.readAndUpsertModules = readAndUpsertModules;
    this.dependentModules = dependentModules;
    this.preCommitModules = preCommitModules;
    this.postCommitModules = postCommitModules;
    this.deleteModules = deleteModules;
  }

  /**
   * Lists the business objects of a type: each one's key, name and home page
   * with its parameters.
   *
   * @param type the type's name.
   * @return a line an object.
   * @throws AppException where no module handles the type, or the objects
   * cannot be read.
   * @throws InformationalException where the objects cannot be read.
   */
  public List<String> listBusinessObjects(final String type)
    throws AppException, InformationalException {

    final List<String> lines = new ArrayList<>();

    checkHandled(type);
    for (final InformationalBOM module : modulesOf(informationalModules,
      type)) {
      for (final BusinessObjectInformation information : module
        .getAllBusinessObjectInformation()) {
        final Set<String> parameters = new TreeSet<>();

        for (final HomePageParameter parameter : module.getHomePageParameters(
          information.getBusinessObjectIdentifier())) {
          parameters.add(parameter.toString());
        }
        lines.add(information.getBusinessObjectIdentifier()
          .getBusinessObjectKey() + " " + information.getName() + " -> "
          + module.getHomePage() + " " + String.join("&", parameters));
      }
    }
    return lines;
  }

  /**
   * Names the business objects a business object depends on.
   *
   * @param type the object's type.
   * @param key the object's key.
   * @return the objects, as type:key, in order.
   * @throws AppException where no module handles the type, or the object
   * cannot be read.
   * @throws InformationalException where the object cannot be read.
   */
  public List<String> listDependents(final String type, final String key)
    throws AppException, InformationalException {

    final BusinessObjectIdentifier identifier = identifier(type, key);
    final Set<String> dependents = new TreeSet<>();

    for (final DependentBOM module : modulesOf(dependentModules, type)) {
      for (final BusinessObjectIdentifier dependent : module
        .getDependentBusinessObjectIdentifiers(identifier)) {
        dependents.add(dependent.toString());
      }
    }
    return new ArrayList<>(dependents);
  }

  /**
   * Exports a business object: writes its XML to a file.
   *
   * @param type the object's type.
   * @param key the object's key.
   * @param path the file to write.
   * @return the XML written.
   * @throws AppException where no module handles the type, the user may not
   * read the objects, or the object does not exist.
   * @throws InformationalException where the object cannot be read.
   */
  public String exportBusinessObject(final String type, final String key,
    final String path) throws AppException, InformationalException {

    final BusinessObjectIdentifier identifier = identifier(type, key);

    for (final SecurityBOM module : modulesOf(securityModules, type)) {
      authorise(module.getReadSecurityIdentifier());
    }
    if (!exists(identifier, null)) {
      throw new AppException(INFRASTRUCTURE.ID_BO_NOT_FOUND).arg(type).arg(
        key);
    }
    Document document = null;

    for (final ReadAndUpsertBOM module : modulesOf(readAndUpsertModules,
      type)) {
      document = module.convertBusinessObjectContentToXML(identifier);
    }
    final String text = toText(document);

    try {
      final Path file = Paths.get(path);

      if (file.getParent() != null) {
        Files.createDirectories(file.getParent());
      }
      Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return text;
  }

  /**
   * Imports a business object from the XML file an export wrote.
   *
   * @param path the file.
   * @return the object, and whether it was created or updated.
   * @throws AppException where no module handles the object's type, the user
   * may not write the objects, or a module refuses the object.
   * @throws InformationalException where a module refuses the object.
   */
  public String importBusinessObject(final String path) throws AppException,
    InformationalException {

    final Document document;

    try {
      document = XMLParserCache.getDocumentBuilder().parse(new File(path));
    } catch (final SAXException | IOException e) {
      throw new AppRuntimeException(e);
    }
    final BusinessObjectIdentifier identifier = identifier(document
      .getElementsByTagName("BusinessObjectType").item(0).getTextContent()
      .trim(), document.getElementsByTagName("BusinessObjectKey").item(0)
        .getTextContent().trim());
    final String type = identifier.getBusinessObjectType().get();

    for (final SecurityBOM module : modulesOf(securityModules, type)) {
      authorise(module.getWriteSecurityIdentifier());
    }
    final boolean existed = exists(identifier, document);

    for (final ReadAndUpsertBOM module : modulesOf(readAndUpsertModules,
      type)) {
      module.upsert(identifier, document);
    }
    for (final PreCommitActionBOM module : modulesOf(preCommitModules,
      type)) {
      module.preCommit(identifier, kUpsertAction, document);
    }
    final List<PostCommitActionBOM> postCommit = modulesOf(postCommitModules,
      type);
    final String user = TransactionInfo.getProgramUser();

    TransactionInfo.runAfterCommit(() -> postCommit(postCommit, identifier,
      document, user));
    return identifier + (existed ? " updated" : " created");
  }

  /**
   * Deletes a business object.
   *
   * @param type the object's type.
   * @param key the object's key.
   * @return the object deleted.
   * @throws AppException where no module handles the type, the user may not
   * write the objects, or the object does not exist.
   * @throws InformationalException where a module refuses the delete.
   */
  public String deleteBusinessObject(final String type, final String key)
    throws AppException, InformationalException {

    final BusinessObjectIdentifier identifier = identifier(type, key);

    for (final SecurityBOM module : modulesOf(securityModules, type)) {
      authorise(module.getWriteSecurityIdentifier());
    }
    if (!exists(identifier, null)) {
      throw new AppException(INFRASTRUCTURE.ID_BO_NOT_FOUND).arg(type).arg(
        key);
    }
    Document document = null;

    for (final ReadAndUpsertBOM module : modulesOf(readAndUpsertModules,
      type)) {
      document = module.convertBusinessObjectContentToXML(identifier);
    }
    for (final DeleteBOM module : modulesOf(deleteModules, type)) {
      module.delete(identifier, document);
    }
    return identifier + " deleted";
  }

  private BusinessObjectIdentifier identifier(final String type,
    final String key) throws AppException {

    checkHandled(type);
    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectIdentifier(type, key);
  }

  private void checkHandled(final String type) throws AppException {

    if (modulesOf(readAndUpsertModules, type).isEmpty()) {
      throw new AppException(INFRASTRUCTURE.ID_BO_TYPE_UNKNOWN).arg(type);
    }
  }

  private boolean exists(final BusinessObjectIdentifier identifier,
    final Document document) throws AppException, InformationalException {

    for (final ExistenceBOM module : modulesOf(existenceModules, identifier
      .getBusinessObjectType().get())) {
      if (module.isBusinessObjectExist(identifier, document)) {
        return true;
      }
    }
    return false;
  }

  private static void authorise(final Set<String> identifiers)
    throws AppException, InformationalException {

    final String user = TransactionInfo.getProgramUser();

    for (final String identifier : identifiers) {
      if (!Authorisation.isSIDAuthorised(identifier, user, false)) {
        throw new AppException(INFRASTRUCTURE.ID_BO_NOT_AUTHORISED).arg(user)
          .arg(identifier);
      }
    }
  }

  private static void postCommit(final List<PostCommitActionBOM> modules,
    final BusinessObjectIdentifier identifier, final Document document,
    final String user) {

    boolean success = false;

    TransactionInfo.begin(user);
    try {
      for (final PostCommitActionBOM module : modules) {
        module.postCommit(identifier, kUpsertAction, document);
      }
      success = true;
    } catch (final AppException | InformationalException
      | RuntimeException e) {
      Trace.kTopLevelLogger.error("Post-commit of " + identifier
        + " failed", e);
    } finally {
      TransactionInfo.end(success);
    }
  }

  /**
   * The modules of a business object type, in their order.
   */
  private static <T> List<T> modulesOf(final Set<T> modules,
    final String type) {

    final List<T> result = new ArrayList<>();

    for (final T module : modules) {
      if (((BusinessObjectModuleImpl) module).getBusinessObjectType().get()
        .equals(type)) {
        result.add(module);
      }
    }
    result.sort(Comparator.comparingInt(
      module -> ((BusinessObjectModuleImpl) module).getOrder()));
    return result;
  }

  private static String toText(final Document document) {

    try {
      final Transformer transformer = TransformerFactory.newInstance()
        .newTransformer();
      final StringWriter text = new StringWriter();

      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(
        "{http://xml.apache.org/xslt}indent-amount", "2");
      transformer.transform(new DOMSource(document), new StreamResult(text));
      return text.toString();
    } catch (final TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }
}
