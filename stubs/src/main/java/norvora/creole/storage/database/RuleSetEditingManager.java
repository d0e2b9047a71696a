/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetEditingManager.
 */
package norvora.creole.storage.database;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import norvora.creole.database.fact.CREOLERuleSetEditActionFactory;
import norvora.creole.database.impl.CREOLERuleSetAdapter;
import norvora.creole.database.impl.CREOLERuleSetSnapshotAdapter;
import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionKey;
import norvora.creole.database.struct.CREOLERuleSetKey;
import norvora.creole.database.struct.CREOLERuleSetSnapshotDtls;
import norvora.creole.database.struct.RuleSetDetails;
import norvora.creole.impl.CREOLE_RULESET_ACTION_TYPEEntry;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.validation.ValidationProblemCollection;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.LocalisableString;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;
import norvora.util.type.UniqueID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Edits rule sets: starts edit actions that create, change or remove a rule
 * set, saves and discards them, validates them, and publishes them so that
 * the rule sets they define come into force.
 */
public final class RuleSetEditingManager {

  /** The elements of a rule set definition that refer to a rule class. */
  private static final String[] kRuleClassReferences = {"ruleclass",
    "create" };

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private RuleSetEditActionDAO ruleSetEditActionDAO;

  @Inject
  private Provider<Set<RuleSetStorage.RuleSetStorageEvents>>
    ruleSetStorageListeners;

  private final CREOLERuleSetAdapter ruleSetAdapter =
    new CREOLERuleSetAdapter();

  private final CREOLERuleSetSnapshotAdapter snapshotAdapter =
    new CREOLERuleSetSnapshotAdapter();

  /**
   * Reads the details of an edit action.
   *
   * @param ruleSetEditActionID the identifier of the edit action.
   * @return the details.
   * @throws RecordNotFoundException where there is no such edit action.
   */
  public RuleSetEditActionDetails readRuleSetEditAction(
    final long ruleSetEditActionID) {

    return new RuleSetEditActionDetails(ruleSetEditActionDAO.get(
      ruleSetEditActionID));
  }

  /**
   * Lists the edit actions of a published rule set.
   *
   * @param ruleSetID the identifier of the rule set.
   * @return the details of its edit actions, in the order they were started.
   */
  public SortedSet<RuleSetEditActionDetails> listAllInEditVersionsForRuleSet(
    final long ruleSetID) {

    final CREOLERuleSetKey key = new CREOLERuleSetKey();
    final SortedSet<RuleSetEditActionDetails> versions = new TreeSet<>();

    key.creoleRuleSetID = ruleSetID;
    try {
      for (final CREOLERuleSetEditActionDtls dtls
        : CREOLERuleSetEditActionFactory.newInstance().searchByRuleSet(key)
          .dtls) {
        versions.add(new RuleSetEditActionDetails(new RuleSetEditAction(
          dtls)));
      }
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
    return versions;
  }

  /**
   * Starts an edit action that creates a rule set, with a definition that
   * has no rule classes yet.
   *
   * @param ruleSetDetails the name and description of the rule set.
   * @return the edit action.
   * @throws InformationalException generic exception signature.
   */
  public RuleSetEditAction createRuleSet(final RuleSetDetails ruleSetDetails)
    throws InformationalException {

    try {
      final CREOLERuleSetEditActionDtls dtls = newEditAction(
        CREOLE_RULESET_ACTION_TYPEEntry.CREATE);

      dtls.descriptionID = ruleSetDetails.descriptionID;
      dtls.ruleSetDefinition = new Blob(emptyDefinition(ruleSetDetails.name));
      CREOLERuleSetEditActionFactory.newInstance().insert(dtls);
      return new RuleSetEditAction(dtls);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Starts an edit action that changes a published rule set, from its
   * definition as it is now.
   *
   * @param ruleSetID the identifier of the rule set.
   * @return the details of the edit action.
   */
  public RuleSetEditActionDetails createInEditVersionFromRuleSet(
    final long ruleSetID) {

    try {
      return new RuleSetEditActionDetails(startEdit(ruleSetID,
        CREOLE_RULESET_ACTION_TYPEEntry.MODIFY));
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Starts an edit action that removes a published rule set.
   *
   * @param ruleSetID the identifier of the rule set.
   * @return the details of the edit action.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public RuleSetEditActionDetails deleteRuleSet(final long ruleSetID)
    throws AppException, InformationalException {

    return new RuleSetEditActionDetails(startEdit(ruleSetID,
      CREOLE_RULESET_ACTION_TYPEEntry.REMOVE));
  }

  /**
   * Saves the details of an edit action.
   *
   * @param details the details.
   * @return the details as saved.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public RuleSetEditActionDetails saveRuleSetEditAction(
    final RuleSetEditActionDetails details) throws AppException,
    InformationalException {

    final CREOLERuleSetEditActionKey key = new CREOLERuleSetEditActionKey();

    key.creoleRuleSetEditActionID = details.getRuleSetEditActionID();
    CREOLERuleSetEditActionFactory.newInstance().modify(key,
      details.getDtls());
    return readRuleSetEditAction(details.getRuleSetEditActionID());
  }

  /**
   * Discards an edit action, leaving the rule set as published.
   *
   * @param details the details of the edit action.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  public void discardRuleSetEditAction(final RuleSetEditActionDetails details)
    throws AppException, InformationalException {

    removeEditAction(details.getDtls());
  }

  /**
   * Validates edit actions together: that each definition is a rule set,
   * that a rule set created does not exist yet, that a rule set changed or
   * removed has not been published again since the edit began, and that
   * every rule class a definition refers to exists among the rule sets
   * edited or those in force.
   *
   * @param validateVersions the edit actions, with the snapshots they were
   * started from.
   * @return the problems found.
   */
  public ValidationProblemCollection validateInEditRuleSets(
    final List<RuleSetValidateVersion> validateVersions) {

    final ValidationProblemCollection problems =
      new ValidationProblemCollection();
    final Map<String, Element> editedRuleSets = new LinkedHashMap<>();
    final Set<String> removedRuleSets = new HashSet<>();

    for (final RuleSetValidateVersion validateVersion : validateVersions) {
      final CREOLERuleSetEditActionDtls dtls = ruleSetEditActionDAO.get(
        validateVersion.ruleSetEditActionID).getDtls();
      final Element root;

      try {
        root = RuleSetManager.parseDefinition(dtls.ruleSetDefinition
          .copyBytes());
      } catch (final AppRuntimeException e) {
        problems.addError(new LocalisableString(
          CREOLERULESET.ERR_EDIT_ACTION_DEFINITION_INVALID).arg(
            dtls.creoleRuleSetEditActionID).arg(e.getMessage()));
        continue;
      }
      if (!RuleSet.kRuleSetElement.equals(root.getTagName())) {
        problems.addError(new LocalisableString(
          CREOLERULESET.ERR_EDIT_ACTION_DEFINITION_INVALID).arg(
            dtls.creoleRuleSetEditActionID).arg("its root element is "
              + root.getTagName()));
        continue;
      }
      final String name = root.getAttribute("name");

      if (validateVersion.ruleSetSnapShotID != 0
        && changedSinceSnapshot(validateVersion.ruleSetSnapShotID)) {
        problems.addError(new LocalisableString(
          CREOLERULESET.ERR_RULESET_CHANGED_SINCE_EDIT).arg(name).arg(
            dtls.creoleRuleSetEditActionID));
      }
      if (CREOLE_RULESET_ACTION_TYPEEntry.REMOVE.getCode().equals(
        dtls.actionType)) {
        removedRuleSets.add(name);
      } else {
        if (CREOLE_RULESET_ACTION_TYPEEntry.CREATE.getCode().equals(
          dtls.actionType) && ruleSetAdapter.readByName(name) != null) {
          problems.addError(new LocalisableString(
            CREOLERULESET.ERR_RULESET_ALREADY_EXISTS).arg(name));
        }
        editedRuleSets.put(name, root);
      }
    }
    for (final Map.Entry<String, Element> edited : editedRuleSets
      .entrySet()) {
      checkReferences(edited.getKey(), edited.getValue(), editedRuleSets,
        removedRuleSets, problems);
    }
    return problems;
  }

  /**
   * Publishes edit actions together, once they are valid: each creates,
   * changes or removes its rule set, and is then done with.
   *
   * @param editActions the edit actions.
   * @throws AppException generic exception signature.
   * @throws InformationalException where the edit actions are not valid.
   */
  public void publishRuleSetEditActions(
    final List<RuleSetEditAction> editActions) throws AppException,
    InformationalException {

    final Map<Long, CREOLERuleSetEditActionDtls> toPublish =
      new LinkedHashMap<>();
    final List<RuleSetValidateVersion> validateVersions = new ArrayList<>();

    for (final RuleSetEditAction editAction : editActions) {
      final CREOLERuleSetEditActionDtls dtls = editAction.getDtls();

      if (toPublish.put(dtls.creoleRuleSetEditActionID, dtls) == null) {
        final RuleSetValidateVersion validateVersion =
          new RuleSetValidateVersion();

        validateVersion.ruleSetEditActionID = dtls.creoleRuleSetEditActionID;
        validateVersion.ruleSetSnapShotID = dtls.creoleRuleSetSnapshotID;
        validateVersions.add(validateVersion);
      }
    }
    validateInEditRuleSets(validateVersions).failIfErrorsExist();
    for (final CREOLERuleSetEditActionDtls dtls : toPublish.values()) {
      publish(dtls);
    }
  }

  /**
   * Brings the rule set an edit action defines into force, and removes the
   * edit action.
   */
  private void publish(final CREOLERuleSetEditActionDtls dtls)
    throws AppException, InformationalException {

    final String name = RuleSetManager.parseDefinition(
      dtls.ruleSetDefinition.copyBytes()).getAttribute("name");

    if (CREOLE_RULESET_ACTION_TYPEEntry.CREATE.getCode().equals(
      dtls.actionType)) {
      final CREOLERuleSetDtls ruleSet = new CREOLERuleSetDtls();

      ruleSet.creoleRuleSetID = UniqueID.nextUniqueID();
      ruleSet.name = name;
      ruleSet.descriptionID = dtls.descriptionID;
      ruleSet.ruleSetDefinition = dtls.ruleSetDefinition;
      ruleSetAdapter.insert(ruleSet);
      for (final RuleSetStorage.RuleSetStorageEvents listener
        : ruleSetStorageListeners.get()) {
        listener.postInsert(new RuleSetStorage(ruleSet));
      }
    } else if (CREOLE_RULESET_ACTION_TYPEEntry.MODIFY.getCode().equals(
      dtls.actionType)) {
      final CREOLERuleSetDtls ruleSet = ruleSetAdapter.read(
        dtls.creoleRuleSetID);

      ruleSet.name = name;
      ruleSet.ruleSetDefinition = dtls.ruleSetDefinition;
      ruleSetAdapter.modify(ruleSet);
      for (final RuleSetStorage.RuleSetStorageEvents listener
        : ruleSetStorageListeners.get()) {
        listener.postModify(new RuleSetStorage(ruleSet));
      }
    } else {
      ruleSetAdapter.remove(dtls.creoleRuleSetID);
    }
    removeEditAction(dtls);
  }

  /**
   * Starts an edit action from a published rule set, keeping a snapshot of
   * the rule set as it is now.
   */
  private RuleSetEditAction startEdit(final long ruleSetID,
    final CREOLE_RULESET_ACTION_TYPEEntry actionType) throws AppException,
    InformationalException {

    final CREOLERuleSetDtls ruleSet = ruleSetAdapter.read(ruleSetID);
    final CREOLERuleSetSnapshotDtls snapshot = new CREOLERuleSetSnapshotDtls();

    snapshot.creoleRuleSetSnapshotID = UniqueID.nextUniqueID();
    snapshot.creoleRuleSetID = ruleSetID;
    snapshot.ruleSetDefinition = ruleSet.ruleSetDefinition;
    snapshotAdapter.insert(snapshot);

    final CREOLERuleSetEditActionDtls dtls = newEditAction(actionType);

    dtls.creoleRuleSetID = ruleSetID;
    dtls.creoleRuleSetSnapshotID = snapshot.creoleRuleSetSnapshotID;
    dtls.descriptionID = ruleSet.descriptionID;
    dtls.ruleSetDefinition = ruleSet.ruleSetDefinition;
    CREOLERuleSetEditActionFactory.newInstance().insert(dtls);
    return new RuleSetEditAction(dtls);
  }

  /**
   * Returns a new edit action of a kind, started now by the transaction's
   * user.
   */
  private static CREOLERuleSetEditActionDtls newEditAction(
    final CREOLE_RULESET_ACTION_TYPEEntry actionType) throws AppException,
    InformationalException {

    final CREOLERuleSetEditActionDtls dtls = new CREOLERuleSetEditActionDtls();

    dtls.creoleRuleSetEditActionID = UniqueID.nextUniqueID();
    dtls.actionType = actionType.getCode();
    dtls.userName = TransactionInfo.getProgramUser();
    dtls.actionDateTime = DateTime.getCurrentDateTime();
    return dtls;
  }

  /**
   * Removes an edit action and the snapshot it was started from.
   */
  private void removeEditAction(final CREOLERuleSetEditActionDtls dtls)
    throws AppException, InformationalException {

    final CREOLERuleSetEditActionKey key = new CREOLERuleSetEditActionKey();

    key.creoleRuleSetEditActionID = dtls.creoleRuleSetEditActionID;
    CREOLERuleSetEditActionFactory.newInstance().remove(key);
    if (dtls.creoleRuleSetSnapshotID != 0) {
      snapshotAdapter.remove(dtls.creoleRuleSetSnapshotID);
    }
  }

  /**
   * Returns whether the rule set a snapshot was taken of has been removed or
   * published with another definition since.
   */
  private boolean changedSinceSnapshot(final long snapshotID) {

    final CREOLERuleSetSnapshotDtls snapshot = snapshotAdapter.read(
      snapshotID);

    try {
      return !Arrays.equals(snapshot.ruleSetDefinition.copyBytes(),
        ruleSetAdapter.read(snapshot.creoleRuleSetID).ruleSetDefinition
          .copyBytes());
    } catch (final RecordNotFoundException e) {
      return true;
    }
  }

  /**
   * Adds a problem for each rule class a rule set definition refers to that
   * does not exist: the classes its classes extend, and those its types and
   * create expressions name.
   */
  private void checkReferences(final String ruleSetName, final Element root,
    final Map<String, Element> editedRuleSets,
    final Set<String> removedRuleSets,
    final ValidationProblemCollection problems) {

    final NodeList classes = root.getElementsByTagName("Class");

    for (int i = 0; i < classes.getLength(); i++) {
      final Element ruleClass = (Element) classes.item(i);
      final String extendsName = ruleClass.getAttribute("extends");

      if (!extendsName.isEmpty()) {
        checkReference(ruleSetName, ruleClass.getAttribute("extendsRuleSet"),
          extendsName, editedRuleSets, removedRuleSets, problems);
      }
    }
    for (final String tagName : kRuleClassReferences) {
      final NodeList references = root.getElementsByTagName(tagName);

      for (int i = 0; i < references.getLength(); i++) {
        final Element reference = (Element) references.item(i);

        checkReference(ruleSetName, reference.getAttribute("ruleset"),
          reference.getAttribute("name"), editedRuleSets, removedRuleSets,
          problems);
      }
    }
  }

  /**
   * Adds a problem where a rule class referred to does not exist.
   */
  private void checkReference(final String ruleSetName,
    final String referencedRuleSet, final String className,
    final Map<String, Element> editedRuleSets,
    final Set<String> removedRuleSets,
    final ValidationProblemCollection problems) {

    final String targetRuleSet = referencedRuleSet.isEmpty() ? ruleSetName
      : referencedRuleSet;
    final boolean exists;

    if (editedRuleSets.containsKey(targetRuleSet)) {
      exists = declaresClass(editedRuleSets.get(targetRuleSet), className);
    } else if (removedRuleSets.contains(targetRuleSet)) {
      exists = false;
    } else {
      final RuleSet ruleSet = ruleSetManager.readRuleSet(targetRuleSet);

      exists = ruleSet != null && ruleSet.findClass(className) != null;
    }
    if (!exists) {
      problems.addError(new LocalisableString(
        CREOLERULESET.ERR_REFERENCED_RULECLASS_NOT_FOUND).arg(ruleSetName)
          .arg(className).arg(targetRuleSet));
    }
  }

  /**
   * Returns whether a rule set definition declares a rule class.
   */
  private static boolean declaresClass(final Element root,
    final String className) {

    final NodeList classes = root.getElementsByTagName("Class");

    for (int i = 0; i < classes.getLength(); i++) {
      if (className.equals(((Element) classes.item(i)).getAttribute(
        "name"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the definition of a rule set with no rule classes.
   */
  private static byte[] emptyDefinition(final String ruleSetName) {

    try {
      final Document document = DocumentBuilderFactory.newInstance()
        .newDocumentBuilder().newDocument();
      final Element root = document.createElement(RuleSet.kRuleSetElement);
      final ByteArrayOutputStream text = new ByteArrayOutputStream();

      root.setAttribute("name", ruleSetName);
      document.appendChild(root);
      TransformerFactory.newInstance().newTransformer().transform(
        new DOMSource(document), new StreamResult(text));
      return text.toByteArray();
    } catch (final ParserConfigurationException | TransformerException e) {
      throw new AppRuntimeException(e);
    }
  }
}
