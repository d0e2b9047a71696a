package norvora.dynamicevidence.util.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.creole.fact.CREOLERuleSetCategoryLinkFactory;
import norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtls;
import norvora.creole.CREOLE_RULESET_ACTION_TYPE;
import norvora.creole.database.impl.CREOLERuleSetAdapter;
import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.database.struct.RuleSetDetails;
import norvora.creole.impl.CREOLE_RULESET_ACTION_TYPEEntry;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditActionDetails;
import norvora.creole.storage.database.RuleSetEditingManager;
import norvora.creole.storage.database.RuleSetManager;
import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.cer.generator.impl.DynamicEvidenceRuleSet;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Blob;
import norvora.workspaceservices.localization.impl.LocalizableTextHandler;
import norvora.workspaceservices.localization.impl.LocalizableTextHandlerDAO;

import java.util.SortedSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This is a helper class for reading and saving rule set editing actions.
 *
 */
public class RuleSetHelper {

  @Inject
  private RuleSetEditingManager editingManager;

  @Inject
  private RuleSetManager ruleSetManager;

  @Inject
  private LocalizableTextHandlerDAO localizableTextHandlerDAO;

  private final CREOLERuleSetAdapter ruleSetAdapter =
    new CREOLERuleSetAdapter();


  public RuleSetHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * This will read in the rule set edit action and will compare the rule set
   * name in the edit action details and the rule set name specified. If the
   * rule set names are different then return true otherwise false.
   *
   *
   * @param ruleSetName
   * @param editActionID
   * @return boolean
   */
  public boolean compareRuleSetNames(final String ruleSetName,
      final long editActionID) {

    // A missing edit action comes back as null rather than an exception, so it is handled by the
    // else branch below.
    final RuleSetEditActionDetails editAction =
      readEditAction(editActionID);

    if (editAction != null) {
      final Blob ruleSetDefinition =
        editAction.getRuleSetDefinition();
      final Document document =
        XmlTools.blobToDOMDocument(ruleSetDefinition);
      // Only the first RuleSet element in the stored definition is checked. A DOM getAttribute on
      // a missing name attribute returns an empty string, not null.
      final Element ruleSet =
        (Element) document.getElementsByTagName("RuleSet").item(0);
      final String actualRuleSetName = ruleSet.getAttribute("name");

      /*
       * if the rule set name has been changed, return true,
       * otherwise return false
       */
      if (!actualRuleSetName.equals(ruleSetName)) {
        return true;
      }
    } else {
      // No edit action was found, thus returning true
      return true;
    }
    return false;

  }

  /**
   * This will link the rule set of the given editActionID to the given
   * rules category.
   *
   * @param rulesCategoryID
   * @param editActionID
   * @throws AppException
   * @throws InformationalException
   */
  public void createRulesCategoryLink(final long rulesCategoryID,
      final long editActionID) throws AppException, InformationalException {

    final CREOLERuleSetCategoryLink creoleRuleSetCategoryLinkObj =
      CREOLERuleSetCategoryLinkFactory.newInstance();
    final CREOLERuleSetCategoryLinkDtls creoleRuleSetCategoryLinkDtls =
      new CREOLERuleSetCategoryLinkDtls();
    creoleRuleSetCategoryLinkDtls.creoleRuleSetCategoryID = rulesCategoryID;
    creoleRuleSetCategoryLinkDtls.creoleRuleSetID = editActionID;

    creoleRuleSetCategoryLinkObj.insert(creoleRuleSetCategoryLinkDtls);

  }

  /**
   * This will get the editRuleSet based on its ID.
   *
   * @param ruleSetEditActionID
   * @return RuleSetEditActionDetails, or null if none is found
   */
  public RuleSetEditActionDetails readEditAction(
      final long ruleSetEditActionID) {

    try {

      // Only RecordNotFoundException is mapped to null. Any other failure from the editing manager
      // propagates to the caller.
      final RuleSetEditActionDetails ruleSetEditAction =
        this.editingManager
          .readRuleSetEditAction(ruleSetEditActionID);
      return ruleSetEditAction;

    } catch (final RecordNotFoundException ex) {
      return null;
    }
  }

  /**
   * This will take in the rule set name and determine if the rule set
   * exists.
   *
   * @param ruleSetName
   * @return boolean
   */
  public boolean ruleSetExists(final String ruleSetName) {

    // A null or empty name is treated as not existing, without a lookup.
    if (ruleSetName == null || ruleSetName.length() == 0) {
      return false;
    }

    final RuleSet ruleSet = this.ruleSetManager.readRuleSet(ruleSetName);
    // The manager signals an unknown name by returning null.
    return ruleSet != null ? true : false;

  }

  /**
   * The DOM is turned into text first, then the edit action is found or created. The returned ID
   * is that of the saved action, which differs from ruleSetEditActionID whenever no action with
   * that ID existed.
   */
  public long saveRuleSet(
      final DynamicEvidenceRuleSet dynamicEvidenceRuleSet,
      final long ruleSetEditActionID) throws AppException,
      InformationalException {

    final String ruleSet =
      XmlTools.convertDocumentToText(dynamicEvidenceRuleSet
        .getDOMDocument());

    final RuleSetEditActionDetails ruleSetEditActionDetails =
      readInEditRuleSet(ruleSetEditActionID,
        dynamicEvidenceRuleSet.getName());

    return saveInEditRuleSet(ruleSet, ruleSetEditActionDetails)
      .getRuleSetEditActionID();

  }

  private RuleSetEditActionDetails createInEditRuleSetFromExisting(
    final CREOLERuleSetDtls creoleRuleSetDtls) {

    final long ruleSetID = creoleRuleSetDtls.creoleRuleSetID;

    // The set is sorted, so first() picks the lowest entry in its ordering when several in-edit
    // versions exist.
    final SortedSet<RuleSetEditActionDetails> inEditVersions =
      this.editingManager.listAllInEditVersionsForRuleSet(ruleSetID);
    RuleSetEditActionDetails ruleSetEditActionDetails = null;

    /*
     * Use the first inEdit version. Check what action type was
     * set and take the appropriate action. If there is no existing edit
     * action create one from the original rule set.
     */
    if (inEditVersions.size() != 0) {

      // Get the in edit version
      ruleSetEditActionDetails = inEditVersions.first();

      // Check the action type
      if (ruleSetEditActionDetails.getActionType().equals(
        CREOLE_RULESET_ACTION_TYPEEntry
          .get(CREOLE_RULESET_ACTION_TYPE.REMOVE))) {
        // A pending REMOVE action is discarded and replaced by a fresh in-edit copy of the stored
        // rule set. The new definition is then saved as an edit, not onto a removal. Any other
        // action type is reused unchanged.
        try {
          this.editingManager
            .discardRuleSetEditAction(ruleSetEditActionDetails);
        } catch (final Exception e) {
          e.printStackTrace();
        }
        /*
         * The edit action has been removed. Create a new edit action.
         */
        ruleSetEditActionDetails =
          this.editingManager.createInEditVersionFromRuleSet(ruleSetID);

      }

    } else {
      /*
       * No existing edit actions. Create one from the original
       */
      ruleSetEditActionDetails =
        this.editingManager.createInEditVersionFromRuleSet(ruleSetID);

    }

    return ruleSetEditActionDetails;
  }

  /**
   * This method will create a blank rule set editing action
   *
   * @param ruleSetName
   * @return the details of the new edit action
   * @throws InformationalException
   */
  private RuleSetEditActionDetails createNewBlankRuleSet(
      final String ruleSetName) throws InformationalException {

    // The description is a localizable text holding the rule set name. It is stored first because
    // createRuleSet needs its descriptionID.
    final RuleSetDetails ruleSetDetails = new RuleSetDetails();
    ruleSetDetails.name = ruleSetName;
    final LocalizableTextHandler localizableTextHandler =
      (LocalizableTextHandler) this.localizableTextHandlerDAO
        .newInstance();
    localizableTextHandler.addValue(ruleSetName);

    ruleSetDetails.descriptionID = localizableTextHandler.store();

    final RuleSetEditAction ruleSetEditAction =
      this.editingManager.createRuleSet(ruleSetDetails);

    return new RuleSetEditActionDetails(ruleSetEditAction);

  }

  /**
   * This will get the editRuleSet based on its ID or name if it exists if
   * not create one.
   *
   * @param ruleSetEditActionID
   * @param ruleSetName
   * @return RuleSetEditActionDetails
   * @throws InformationalException
   */
  private RuleSetEditActionDetails readInEditRuleSet(
      final long ruleSetEditActionID, final String ruleSetName)
      throws InformationalException {

    RuleSetEditActionDetails ruleSetEditActionDetails;

    // Lookup order is by edit action ID, then by an existing rule set with this name, and only
    // then a new blank rule set. The name is used only when the ID is not found.
    try {
      ruleSetEditActionDetails =
        this.editingManager
          .readRuleSetEditAction(ruleSetEditActionID);

    } catch (final RecordNotFoundException ex) {
      final CREOLERuleSetDtls creoleRuleSetDtls =
        this.ruleSetAdapter.readByName(ruleSetName);

      if (creoleRuleSetDtls != null) {
        ruleSetEditActionDetails =
          createInEditRuleSetFromExisting(creoleRuleSetDtls);

      } else {
        // No Rule set exists with the given Name create new one
        ruleSetEditActionDetails = createNewBlankRuleSet(ruleSetName);

      }

    }

    return ruleSetEditActionDetails;
  }

  /**
   * This will take the rule set and the rule set edit action details and save
   * in edit rule set to the database.
   *
   * @param ruleSet
   * @param ruleSetEditActionDetails
   * @return the saved edit action details
   * @throws AppException
   * @throws InformationalException
   */
  private RuleSetEditActionDetails saveInEditRuleSet(final String ruleSet,
      final RuleSetEditActionDetails ruleSetEditActionDetails)
      throws AppException, InformationalException {

    // The text is encoded with the platform default charset before being stored as a blob.
    ruleSetEditActionDetails.setRuleSetDefinition(new Blob(
      ruleSet.getBytes()));

    // Callers use the ID from these saved details, not the ID of the details passed in.
    return this.editingManager
      .saveRuleSetEditAction(ruleSetEditActionDetails);
  }

}
