package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.DET_VERSIONSTATUSEntry;
import norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetPublication;
import norvora.core.sl.infrastructure.creole.impl.CREOLERuleSetPublicationDAO;
import norvora.creole.database.impl.CREOLERuleSetAdapter;
import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.ruleitem.RuleItemAnnotation;
import norvora.creole.ruleitem.RuleSet;
import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditActionDAO;
import norvora.creole.storage.database.RuleSetEditActionDetails;
import norvora.creole.storage.database.RuleSetEditingManager;
import norvora.creole.storage.database.RuleSetManager;
import norvora.creole.storage.database.RuleSetSnapshotStorage;
import norvora.creole.storage.database.RuleSetValidateVersion;
import norvora.creole.type.Type;
import norvora.creole.validation.ValidationProblemCollection;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.definition.impl.validation.impl.RulesetNameValidator;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Generates, validates, publishes and cancels the rulesets of dynamic evidence types. The parent
 * types' rulesets are regenerated whenever a child changes, since parents reference their
 * children.
 */
public class DynamicEvidenceRuleSetManagerImpl
  implements DynamicEvidenceRuleSetManager {

  @Inject
  protected RuleSetEditActionDAO ruleSetEditActionDAO;

  @Inject
  protected RuleSetEditingManager editingManager;

  @Inject
  protected EvidenceTypeVersionDefDAO evidenceTypeVersionDAO;

  @Inject
  protected RuleSetManager ruleSetManager;

  @Inject
  protected EvidenceRulesetDefDAO evidenceRuleSetDAO;

  @Inject
  protected EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  protected CREOLERuleSetPublicationDAO creoleRuleSetPublicationDAO;

  @Inject
  protected RulesetNameValidator rulesetNameValidator;

  /**
   * Created directly, not injected, and shared by the inner DeleteRulesetManager.
   */
  protected final CREOLERuleSetAdapter ruleSetAdapter = new CREOLERuleSetAdapter();

  protected DynamicEvidenceRuleSetManagerImpl() {
    // Field injection happens here, so instances created with new, as in cancelRulesets, get their
    // dependencies.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Public method use to generate and publish rulesets of evidence.
   *
   * @param evidenceTypeVersion evidence type version
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   */
  @Override
  public void generateAndPublishRulesets(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {

    EvidenceTypeDef evidenceTypeDef = evidenceTypeVersion.getEvidenceTypeDef();
    EvidenceRulesetDef ruleSetDef = getEvidenceRuleSetDef(evidenceTypeDef);

    // Generate the data and ER rulesets if no edit actions exist for them
    if (hasNoEditActions(ruleSetDef)) {
      generateDataAndEnERuleSets(evidenceTypeVersion);
      // Re-read the definition so the edit action IDs added below are those the generator just
      // stored, not the stale or zero ones read before it ran.
      ruleSetDef = getEvidenceRuleSetDef(evidenceTypeDef);
    }

    List<Long> ruleSetsToBePublished = new ArrayList<Long>();
    // Parent rulesets are regenerated first, because this type's changed data ruleset alters what
    // the parents reference. Their edit actions are published in the same publication.
    processParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);

    ruleSetsToBePublished.add(ruleSetDef.getProcessingRuleSetEditActionID());
    ruleSetsToBePublished.add(ruleSetDef.getDataRuleSetEditActionID());

    addGeneratedProcessingRuleSetEditActions(evidenceTypeVersion,
      ruleSetsToBePublished);

    publishRuleSets(ruleSetsToBePublished, false);

    // Propagate the generated rulesets to the sub-classes
    propagateGeneratedRuleSets(evidenceTypeDef);
  }

  /**
   * Generates and persists the <evidence>DataRuleSet and
   * <evidence>EntityRelationshipView generated rulesets.
   *
   * @param evidenceTypeVersion - An <code>EvidenceTypeVersionDef</code>
   *
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   *
   */
  @Override
  public void generateDataAndEnERuleSets(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {

    DataAndEnERuleSetGenerator dataAndEnERuleSetGenerator = new DataAndEnERuleSetGenerator();
    dataAndEnERuleSetGenerator.generateEvidenceRuleSets(evidenceTypeVersion);
  }

  /**
   * Generates all processing rulesets for an evidencetype version
   *
   * @param evidenceTypeVersionDef An <code>EvidenceTypeVersionDef</code>
   *
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   *
   */
  @Override
  public void generateEvidenceProcessingRuleSets(
    EvidenceTypeVersionDef evidenceTypeVersionDef)
    throws AppException, InformationalException {

    validateRuleSetNames(evidenceTypeVersionDef);

    // Don't generate and continue in case of validation errors
    if (ValidationUtil.hasInformational()) {
      return;
    }
    // Summary rule set
    ProcessingRuleSetGenerator summaryRuleSetGenerator = new SummaryRuleSetGenerator();

    summaryRuleSetGenerator.generateRuleSet(evidenceTypeVersionDef);
    // Validation rule set
    ProcessingRuleSetGenerator validationRuleSetGenerator = new ValidationRuleSetGenerator();

    validationRuleSetGenerator.generateRuleSet(evidenceTypeVersionDef);
    // Calculated Attributes rule set
    ProcessingRuleSetGenerator calculatedAttributeRuleSetGenerator = new CalculatedAttributeRuleSetGenerator();

    calculatedAttributeRuleSetGenerator.generateRuleSet(evidenceTypeVersionDef);
  }

  /**
   * Validate evidence type version rules
   *
   * @param evidenceTypeVersion evidence type version
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   */
  @Override
  public void validateRulesetsBeforeActivation(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {

    EvidenceTypeDef evidenceTypeDef = evidenceTypeVersion.getEvidenceTypeDef();
    EvidenceRulesetDef ruleSetDef = getEvidenceRuleSetDef(evidenceTypeDef);

    // Generate the data and ER rulesets if no edit actions exist for them
    if (hasNoEditActions(ruleSetDef)) {
      generateDataAndEnERuleSets(evidenceTypeVersion);
      ruleSetDef = getEvidenceRuleSetDef(evidenceTypeDef);
    }

    List<Long> ruleSetsToBePublished = new ArrayList<Long>();
    processParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);

    ruleSetsToBePublished.add(ruleSetDef.getProcessingRuleSetEditActionID());
    ruleSetsToBePublished.add(ruleSetDef.getDataRuleSetEditActionID());

    addGeneratedProcessingRuleSetEditActions(evidenceTypeVersion,
      ruleSetsToBePublished);

    // Same set of edit actions as generateAndPublishRulesets, but they are only validated, never
    // published. failIfErrorsExist ends the call when any validation error is found.
    List<RuleSetEditAction> actionSet = new ArrayList<RuleSetEditAction>();
    List<RuleSetValidateVersion> validateDetailsList = new ArrayList<RuleSetValidateVersion>();

    for (Long ruleSetEditActionID : ruleSetsToBePublished) {

      RuleSetEditAction ruleSetEditAction = ruleSetEditActionDAO
        .get(ruleSetEditActionID);

      actionSet.add(ruleSetEditAction);

      RuleSetValidateVersion validateVersion = createValidateRuleSetVersion(
        ruleSetEditActionID, ruleSetEditAction);

      validateDetailsList.add(validateVersion);

    }

    ValidationProblemCollection validationProblemCollection = editingManager
      .validateInEditRuleSets(validateDetailsList);

    validationProblemCollection.failIfErrorsExist();

  }

  private void validateRuleSetNames(
    EvidenceTypeVersionDef evidenceTypeVersionDef) {
    String ruleClassName = evidenceTypeVersionDef.getEvidenceTypeDef()
      .getLogicalName();
    // Same pattern as the processing ruleset name built in DeleteRulesetManager, e.g. logical name
    // "Income" gives "IncomeRuleSet".
    String ruleSetName = ruleClassName + "RuleSet";
    // Validate rule set name
    rulesetNameValidator.validate(ruleSetName, evidenceTypeVersionDef);
  }

  /**
   * Propagate evidence ruleset changes to sub classes
   *
   * @param evidenceTypeDef evidence type
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   */
  @Override
  public void propagateGeneratedRuleSets(final EvidenceTypeDef evidenceTypeDef)
    throws AppException, InformationalException {

    DynamicEvidenceRulesPropagator propagator = new DynamicEvidenceRulesPropagator();

    propagator.propogateGeneratedRuleSets(evidenceTypeDef);

  }

  /**
   * Removes child reference from parent and regenerate and publish rulesets
   *
   * @param evidenceTypeVersion Child Evidence type Definition
   * @throws AppException is thrown when there is an application exception
   * @throws InformationalException is thrown when there are informationals
   */
  protected void removeChildReferenceFromParentRuleSet(
    EvidenceTypeVersionDef evidenceTypeVersion)
    throws AppException, InformationalException {
    EvidenceTypeDef evidenceType = evidenceTypeVersion.getEvidenceTypeDef();

    List<Long> ruleSetsToBePublished = new ArrayList<Long>();

    // Unlike generateAndPublishRulesets, this always regenerates the data rulesets and publishes
    // no generated processing rulesets.
    processParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);

    generateDataAndEnERuleSets(evidenceTypeVersion);

    EvidenceRulesetDef ruleSetDef = getEvidenceRuleSetDef(evidenceType);

    ruleSetsToBePublished.add(ruleSetDef.getProcessingRuleSetEditActionID());
    ruleSetsToBePublished.add(ruleSetDef.getDataRuleSetEditActionID());

    publishRuleSets(ruleSetsToBePublished, false);
  }

  private void addGeneratedProcessingRuleSetEditActions(
    EvidenceTypeVersionDef evidenceTypeVersion,
    List<Long> ruleSetsToBePublished) {
    // Calculated Attributes in edit rule set
    if (calculatedAttributeInEditRuleSetExists(evidenceTypeVersion)) {
      ruleSetsToBePublished
        .add(evidenceTypeVersion.getCalculatedAttributesEditActionID());
    }

    // Summary in edit rule set
    if (summaryInEditRuleSetExists(evidenceTypeVersion)) {
      ruleSetsToBePublished
        .add(evidenceTypeVersion.getSummaryRuleSetEditActionID());
    }

    // validation in edit rule set
    if (validationInEditRuleSetExists(evidenceTypeVersion)) {
      ruleSetsToBePublished
        .add(evidenceTypeVersion.getValidationRuleSetEditActionID());
    }
  }

  private boolean calculatedAttributeInEditRuleSetExists(
    EvidenceTypeVersionDef evidenceTypeVersion) {

    return editActionExists(
      evidenceTypeVersion.getCalculatedAttributesEditActionID());
  }

  private boolean editActionExists(long ruleSetEditActionID) {
    boolean exists;
    // Only RecordNotFoundException counts as absent.
    try {
      editingManager.readRuleSetEditAction(ruleSetEditActionID);
      exists = true;
    } catch (RecordNotFoundException ex) {
      exists = false;
    }
    return exists;
  }

  protected EvidenceRulesetDef getEvidenceRuleSetDef(
    EvidenceTypeDef evidenceTypeDef) {
    return evidenceRuleSetDAO.searchBy(evidenceTypeDef);
  }

  /**
   * Get latest active version of an evidence type
   *
   * @param evidenceType evidence type
   * @return latest active evidence version
   */
  private EvidenceTypeVersionDef getLatestActiveVersion(
    EvidenceTypeDef evidenceType) {

    Set<EvidenceTypeVersionDef> activeEvidenceTypeVersions = evidenceTypeVersionDAO
      .getActiveEvidenceTypeVersions(evidenceType);

    // The search starts from today, so any active version effective after today wins. If none is
    // later than today, the version active on today's date is looked up.
    Date latestEffectiveFrom = Date.getCurrentDate();

    for (EvidenceTypeVersionDef evidenceTypeVersion : activeEvidenceTypeVersions) {
      if (evidenceTypeVersion.getEffectiveFromDate().after(
        latestEffectiveFrom)) {
        latestEffectiveFrom = evidenceTypeVersion.getEffectiveFromDate();
      }
    }

    return evidenceTypeVersionDAO.getActiveEvidenceTypeVersionAtDate(
      evidenceType, latestEffectiveFrom);
  }

  /**
   * Get parent evidence types by rule set
   *
   * @param ruleClass rule class
   * @return evidence types
   */
  protected Set<EvidenceTypeDef> getParentEvidenceTypesByDataruleset(
    RuleClass ruleClass) {

    Set<EvidenceTypeDef> parents = new HashSet<EvidenceTypeDef>();
    for (RuleAttribute attribute : ruleClass.declaredAttributes()) {
      List<? extends RuleItemAnnotation> annotations = attribute
        .annotations();

      for (RuleItemAnnotation annotation : annotations) {
        // Only attributes annotated relatedSuccessionSet that return a rule class point to a
        // parent. The class name is looked up as the logical name of an active evidence type. The
        // set drops a parent reached through several attributes.
        if (isRelatedSuccessionSetAnnotation(annotation)) {
          Type returnType = attribute.returnType();
          if (instanceOfRuleClass(returnType)) {
            EvidenceTypeDef evidenceTypeDef = evidenceTypeDefDAO
              .readActiveEvidenceTypeDefByLogicalName(
                returnType.name());
            parents.add(evidenceTypeDef);

          }
        }
      }
    }
    return parents;
  }

  private boolean hasNoEditActions(EvidenceRulesetDef ruleSetDef) {
    long dataRuleSetEditActionID = ruleSetDef.getDataRuleSetEditActionID();
    long processingRuleSetEditActionID = ruleSetDef
      .getProcessingRuleSetEditActionID();

    // An ID of 0 means no edit action was recorded. If either ID is 0 or either record is gone,
    // both rulesets are treated as missing and regenerated.
    if (dataRuleSetEditActionID == 0l
        || processingRuleSetEditActionID == 0l) {
      return true;
    } else {
      return !(editActionExists(dataRuleSetEditActionID)
          && editActionExists(processingRuleSetEditActionID));
    }
  }

  private boolean instanceOfRuleClass(Type returnType) {
    return returnType instanceof RuleClass;
  }

  private boolean isRelatedSuccessionSetAnnotation(
    RuleItemAnnotation annotation) {
    return annotation.definitionName().equals("relatedSuccessionSet");
  }

  private void processMandatoryParentRuleSets(
    EvidenceTypeVersionDef evidenceTypeVersion,
    List<Long> ruleSetsToBePublished) throws AppException, InformationalException {

    List<MandatoryParent> mandatoryParents = evidenceTypeVersion
      .listMandatoryParents();
    // Each mandatory parent is looked up by type code and regenerated. A parent listed twice is
    // regenerated twice.
    for (MandatoryParent mandatoryParent : mandatoryParents) {
      String parentEvidenceTypeCode = mandatoryParent.getEvidenceTypeCode()
        .getCode();
      regenerateParentRuleSets(ruleSetsToBePublished, parentEvidenceTypeCode);
    }
  }

  private void processOptionalParentRuleSets(
    EvidenceTypeVersionDef evidenceTypeVersion,
    List<Long> ruleSetsToBePublished) throws AppException, InformationalException {

    List<OptionalParent> optionalParents = evidenceTypeVersion
      .listOptionalParents();
    for (OptionalParent parent : optionalParents) {
      String parentEvidenceTypeCode = parent.getEvidenceTypeCode().getCode();
      regenerateParentRuleSets(ruleSetsToBePublished, parentEvidenceTypeCode);
    }
  }

  protected void processParentRuleSets(
    EvidenceTypeVersionDef evidenceTypeVersion,
    List<Long> ruleSetsToBePublished) throws AppException, InformationalException {

    processMandatoryParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);

    processOptionalParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);
  }

  protected void regenerateParentRuleSet(List<Long> ruleSetsToBePublished,
    EvidenceTypeDef parentEvidenceType)
    throws AppException, InformationalException {

    Set<EvidenceTypeVersionDef> inEditEvidenceTypeVersions = evidenceTypeVersionDAO
      .getInEditEvidenceTypeVersions(parentEvidenceType);

    EvidenceTypeVersionDef parentEvidenceTypeVersion;

    // With several in-edit versions, the first in the set's iteration order is used. With none,
    // the latest active version is regenerated instead.
    if (0 != inEditEvidenceTypeVersions.size()) {
      parentEvidenceTypeVersion = (EvidenceTypeVersionDef) inEditEvidenceTypeVersions
        .toArray()[0];
    } else {
      parentEvidenceTypeVersion = getLatestActiveVersion(parentEvidenceType);
    }

    generateDataAndEnERuleSets(parentEvidenceTypeVersion);

    EvidenceRulesetDef parentRuleSetDef = getEvidenceRuleSetDef(
      parentEvidenceType);
    ruleSetsToBePublished.add(parentRuleSetDef.getDataRuleSetEditActionID());

    ruleSetsToBePublished
      .add(parentRuleSetDef.getProcessingRuleSetEditActionID());
  }

  private void regenerateParentRuleSets(List<Long> ruleSetsToBePublished,
    String parentEvidenceTypeCode) throws AppException, InformationalException {
    EvidenceTypeDef parentEvidenceType = evidenceTypeDefDAO
      .readActiveEvidenceTypeDefByTypeCode(parentEvidenceTypeCode);

    regenerateParentRuleSet(ruleSetsToBePublished, parentEvidenceType);
  }

  private boolean summaryInEditRuleSetExists(
    EvidenceTypeVersionDef evidenceTypeVersion) {

    return editActionExists(evidenceTypeVersion.getSummaryRuleSetEditActionID());
  }

  protected void publishRuleSets(List<Long> ruleSetEditActionIDs,
    boolean simulate) throws AppException, InformationalException {

    List<RuleSetEditAction> actionSet = new ArrayList<RuleSetEditAction>();

    for (Long ruleSetEditActionID : ruleSetEditActionIDs) {

      RuleSetEditAction ruleSetEditAction = ruleSetEditActionDAO
        .get(ruleSetEditActionID);

      actionSet.add(ruleSetEditAction);

      createValidateRuleSetVersion(ruleSetEditActionID, ruleSetEditAction);
    }

    // When simulate is true, the edit actions are only read and nothing is published.
    if (!simulate) {

      CREOLERuleSetPublication creoleRuleSetPublication = creoleRuleSetPublicationDAO
        .newStoredInstance(actionSet);

      creoleRuleSetPublication.publish();

    }
  }

  private RuleSetValidateVersion createValidateRuleSetVersion(
    Long ruleSetEditActionID, RuleSetEditAction ruleSetEditAction) {

    RuleSetValidateVersion validateVersion = new RuleSetValidateVersion();

    validateVersion.ruleSetEditActionID = ruleSetEditActionID;

    RuleSetSnapshotStorage ruleSetSnapshot = ruleSetEditAction
      .getRuleSetSnapshot();

    // A missing snapshot is sent as snapshot ID 0.
    Long snapshotID = ruleSetSnapshot != null
      ? (Long) ruleSetSnapshot.getID() : Long.valueOf(0l);
    validateVersion.ruleSetSnapShotID = snapshotID;

    return validateVersion;
  }

  private boolean validationInEditRuleSetExists(
    EvidenceTypeVersionDef evidenceTypeVersion) {
    return editActionExists(
      evidenceTypeVersion.getValidationRuleSetEditActionID());
  }

  @Override
  public void cancelRulesets(EvidenceTypeVersionDef evidenceTypeVersion,
    DET_VERSIONSTATUSEntry statusBeforeCancel)
    throws AppException, InformationalException {

    DeleteRulesetManager deleteRulesetManager = new DeleteRulesetManager();
    deleteRulesetManager.deleteRulesets(evidenceTypeVersion, statusBeforeCancel);
  }

  final class DeleteRulesetManager {

    /**
     * Deletes rulesets based on evidence type version status before 
     * cancellation
     * 
     * @param evidenceTypeVersion - An <code>EvidenceTypeVersionDef</code>
     * @param statusBeforeCancel - A <code>DET_VERSIONSTATUSEntry</code> denote
     * the status of evidence type version before cancellation
     * 
     * @throws AppException - is thrown when there is an application error
     * during ruleset deletion
     * @throws InformationalException - is thrown when there are informational
     * messages during ruleset deletion
     */
    protected void deleteRulesets(EvidenceTypeVersionDef evidenceTypeVersion,
      DET_VERSIONSTATUSEntry statusBeforeCancel)
      throws AppException, InformationalException {
      // Exactly one branch runs. An in-edit version only loses its edit actions. Otherwise
      // deletable() needs no non-cancelled and no in-edit versions. notDeletable() is reached only
      // when that fails, so it means non-cancelled versions remain but none is in edit. When
      // in-edit versions exist and the cancelled version was not in edit, nothing is done.
      if (DET_VERSIONSTATUSEntry.INEDIT.equals(statusBeforeCancel)) {
        deleteInEditRuleSets(evidenceTypeVersion);
      } else if (deletable(evidenceTypeVersion)) {
        cancelActiveRuleSets(evidenceTypeVersion);
      } else if (notDeletable(evidenceTypeVersion)) {
        removeChildReferenceFromParentRuleSet(evidenceTypeVersion);
      }

    }

    private void deleteInEditRuleSets(EvidenceTypeVersionDef evidenceTypeVersion)
      throws AppException, InformationalException {
      // If the evidence has inedit versions then regenerate only after
      // cancelling the existing inedit actions
      EvidenceTypeDef evidenceTypeDef = evidenceTypeVersion
        .getEvidenceTypeDef();
      EvidenceRulesetDef ruleSetDef = getEvidenceRuleSetDef(evidenceTypeDef);
      // A zero ID means no edit action exists to cancel. The processing edit action is discarded
      // before the data one.
      if (ruleSetDef.getProcessingRuleSetEditActionID() != 0l) {
        cancelRuleSetEditAction(ruleSetDef.getProcessingRuleSetEditActionID());
      }
      if (ruleSetDef.getDataRuleSetEditActionID() != 0l) {
        cancelRuleSetEditAction(ruleSetDef.getDataRuleSetEditActionID());
      }
      regenerateAndPublishIfActiveVersionExist(evidenceTypeVersion);

    }

    private boolean deletable(EvidenceTypeVersionDef evidenceTypeVersion) {
      /**
       * check that there are no more non-canceled ETV and in-edit ETV
       * for this Evidence type
       */
      List<EvidenceTypeVersionDef> nonCanceledEvidenceTypeVersions = evidenceTypeVersionDAO
        .getNonCanceledEvidenceTypeVersions(
          evidenceTypeVersion.getEvidenceTypeDef());

      boolean noNonCancelledVersion = nonCanceledEvidenceTypeVersions.size() == 0;

      Set<EvidenceTypeVersionDef> inEditEvidenceTypeVersions = evidenceTypeVersionDAO
        .getInEditEvidenceTypeVersions(
          evidenceTypeVersion.getEvidenceTypeDef());

      // Equivalent to an empty set. The same holds for the list check above.
      boolean noInEditVersion = inEditEvidenceTypeVersions.size() <= 0;

      return noNonCancelledVersion && noInEditVersion;
    }

    private boolean notDeletable(EvidenceTypeVersionDef evidenceTypeVersion) {
      // True when no in-edit version exists for this evidence type

      Set<EvidenceTypeVersionDef> inEditEvidenceTypeVersions = evidenceTypeVersionDAO
        .getInEditEvidenceTypeVersions(
          evidenceTypeVersion.getEvidenceTypeDef());

      boolean noInEditVersion = inEditEvidenceTypeVersions.size() <= 0;

      return noInEditVersion;
    }

    private void removeAndPublish(EvidenceTypeDef evidenceTypeDef)
      throws InformationalException {
      String dataRuleSetName = DynamicEvidenceRuleSetGenerator
        .getDataRulesetName(evidenceTypeDef);
      String processingRuleSetName = DynamicEvidenceRuleSetGenerator
        .getProcessingRulesetName(evidenceTypeDef);

      // Only the processing ruleset is removed, and only when both the data and processing
      // rulesets are found. This method publishes nothing itself.
      if (ruleSetManager.readRuleSet(
        dataRuleSetName) != null
          && ruleSetManager.readRuleSet(
            processingRuleSetName) != null) {
        String[] array = { processingRuleSetName };
        ruleSetManager.remove(array);
      }
    }

    /**
     * Deletes the generated and processing rulesets of this evidence type,
     * regenerates its parent rulesets and publishes the changes. The
     * generated rulesets are propagated again if active versions exist.
     * 
     * @param evidenceTypeVersion - An <code>EvidenceTypeVersionDef</code>
     * @throws AppException - is thrown when there is an application error
     * during ruleset deletion 
     * @throws InformationalException - is thrown when there are informationals
     * during ruleset deletion
     */
    private void cancelActiveRuleSets(
      EvidenceTypeVersionDef evidenceTypeVersion)
      throws InformationalException, AppException {
      List<Long> ruleSetsToBePublished = new ArrayList<Long>();
      String logicalName = evidenceTypeVersion.getEvidenceTypeDef()
        .getLogicalName();
      addGeneratedRuleSetsToDeleteList(ruleSetsToBePublished, logicalName);
      addProcessRuleSetsToDelete(evidenceTypeVersion, ruleSetsToBePublished);
      regenerateParentRuleSetsAfterDelete(ruleSetsToBePublished, logicalName);
      // Delete actions, then the regenerated parent rulesets, are published together in one
      // publication.
      publishRuleSets(ruleSetsToBePublished, false);
      // Propagation runs only when active versions exist, checked after the publish.
      if (isPropagationRequired(evidenceTypeVersion)) {
        deleteAndPropogateGeneratedRuleSets(
          evidenceTypeVersion.getEvidenceTypeDef());
      }

    }

    /**
     * Regenerates the parent rulesets of this evidence type, found through
     * its <evidence>DataRuleSet, in order to remove the reference to this
     * evidence type.
     * 
     * @param ruleSetsToBePublished list the parent edit action IDs are
     * added to
     * @param logicalName logical name of the evidence type
     * @throws AppException is thrown when there is an application exception
     * @throws InformationalException is thrown when there are informationals
     */
    private void regenerateParentRuleSetsAfterDelete(
      List<Long> ruleSetsToBePublished, String logicalName)
      throws AppException, InformationalException {
      // Parents are found by reading this type's data ruleset, so this runs before the publish
      // below applies the delete actions. A null ruleset means no parents are regenerated.
      RuleSet ruleSet = ruleSetManager.readRuleSet(getDataRuleSetName(logicalName));
      if (null != ruleSet) {
        RuleClass ruleClass = ruleSet.getClass(logicalName);
        Set<EvidenceTypeDef> parents = getParentEvidenceTypesByDataruleset(
          ruleClass);
        for (EvidenceTypeDef evidenceTypeDef : parents) {
          regenerateParentRuleSet(ruleSetsToBePublished, evidenceTypeDef);
        }
      }
    }

    private void addGeneratedRuleSetsToDeleteList(
      List<Long> ruleSetsToBePublished, String logicalName)
      throws AppException, InformationalException {
      long dataRuleSetID = getDataRuleSetID(logicalName);
      // Without a data ruleset the processing ruleset is not looked up or deleted either.
      if (dataRuleSetID == 0l) {
        return;
      }
      ruleSetsToBePublished.add(deleteRuleSet(dataRuleSetID));

      long processingRuleSetID = getRuleSetID(
        getProcessingRuleSetName(logicalName));
      if (processingRuleSetID != 0l) {
        long deleteActionID = deleteRuleSet(processingRuleSetID);
        ruleSetsToBePublished.add(deleteActionID);
      }
    }

    private void addProcessRuleSetsToDelete(
      EvidenceTypeVersionDef evidenceTypeVersion,
      List<Long> ruleSetsToBePublished)
      throws AppException, InformationalException {
      String calculatedRuleSetName = evidenceTypeVersion
        .getRuleSetNameForCalculatedAttributes();
      // Null or empty names are skipped, and so are names with no stored ruleset.
      if (calculatedRuleSetName != null && !calculatedRuleSetName.isEmpty()) {
        long calculatedRuleSetID = getRuleSetID(calculatedRuleSetName);
        if (calculatedRuleSetID != 0l) {
          long deleteActionID = deleteRuleSet(calculatedRuleSetID);
          ruleSetsToBePublished.add(deleteActionID);
        }
      }
      String validationRuleSetName = evidenceTypeVersion
        .getValidationRulesetName();
      if (validationRuleSetName != null && !validationRuleSetName.isEmpty()) {
        long validationRuleSetID = getRuleSetID(validationRuleSetName);
        if (validationRuleSetID != 0l) {
          long deleteActionID = deleteRuleSet(validationRuleSetID);
          ruleSetsToBePublished.add(deleteActionID);
        }
      }
      String summaryRuleSetName = evidenceTypeVersion
        .getSummaryInformationRulesetName();
      if (summaryRuleSetName != null && !summaryRuleSetName.isEmpty()) {
        long summaryRuleSetID = getRuleSetID(summaryRuleSetName);
        if (summaryRuleSetID != 0l) {
          long deleteActionID = deleteRuleSet(summaryRuleSetID);
          ruleSetsToBePublished.add(deleteActionID);
        }
      }

    }

    private long getRuleSetID(String logicalName) {
      CREOLERuleSetDtls ruleSetDtls = ruleSetAdapter
        .readByName(logicalName);
      // 0 stands for "no ruleset with this name", and callers skip deletion on it.
      return ruleSetDtls != null ? ruleSetDtls.creoleRuleSetID : 0l;
    }

    private void cancelRuleSetEditAction(long processingRuleSetEditActionID)
      throws InformationalException {

      RuleSetEditActionDetails details;
      try {
        details = editingManager
          .readRuleSetEditAction(processingRuleSetEditActionID);
      } catch (RecordNotFoundException ex) {
        return;
      }
      // A discard failure is recorded as an error informational instead of being thrown, so the
      // caller's remaining steps still run.
      try {
        editingManager.discardRuleSetEditAction(details);
      } catch (AppException e) {
        TransactionInfo.getInformationalManager().addInformationalMsg(e, "",
          InformationalElement.InformationalType.kError);
      }

    }

    /**
     * If active versions of the evidence type exist, the child reference is
     * removed from the parent rulesets and the rulesets are regenerated and
     * published. Otherwise the processing rulesets are deleted and the
     * generated processing ruleset is removed.
     * 
     * @param evidenceTypeVersion - An <code>EvidenceTypeVersionDef</code>
     * @throws AppException is thrown when there is an application exception
     * @throws InformationalException is thrown when there are informationals
     */
    private void regenerateAndPublishIfActiveVersionExist(
      EvidenceTypeVersionDef evidenceTypeVersion)
      throws AppException, InformationalException {
      int activeETVSize = evidenceTypeVersion.getEvidenceTypeDef()
        .getActiveEvidenceTypeVersions().size();
      // Any active version keeps the rulesets and only detaches this type from its parents. With
      // none, the processing rulesets are deleted and published first, then the generated
      // processing ruleset is removed.
      if (activeETVSize > 0) {
        removeChildReferenceFromParentRuleSet(evidenceTypeVersion);
      } else if (activeETVSize == 0) {
        deleteAndPublishProcessRuleSets(evidenceTypeVersion);
        removeAndPublish(evidenceTypeVersion.getEvidenceTypeDef());
      }
    }

    private void deleteAndPublishProcessRuleSets(
      EvidenceTypeVersionDef evidenceTypeVersion)
      throws AppException, InformationalException {
      List<Long> ruleSetsToBePublished = new ArrayList<Long>();
      addProcessRuleSetsToDelete(evidenceTypeVersion, ruleSetsToBePublished);
      // Parents are regenerated in the same publication so they stop referencing the deleted
      // processing rulesets.
      processParentRuleSets(evidenceTypeVersion, ruleSetsToBePublished);
      publishRuleSets(ruleSetsToBePublished, false);
    }

    private long deleteRuleSet(long ruleSetID)
      throws AppException, InformationalException {
      return editingManager.deleteRuleSet(ruleSetID)
        .getRuleSetEditActionID();
    }

    /**
     * Propagation is required only if the evidence type has active
     * evidence type versions.
     * 
     * @param evidenceTypeVersion - An <code>EvidenceTypeVersionDef</code>
     * @return boolean
     */
    private boolean isPropagationRequired(
      EvidenceTypeVersionDef evidenceTypeVersion) {
      return evidenceTypeVersionDAO.getActiveEvidenceTypeVersions(
        evidenceTypeVersion.getEvidenceTypeDef()).size() != 0;
    }

    private void deleteAndPropogateGeneratedRuleSets(
      final EvidenceTypeDef evidenceType)
      throws AppException, InformationalException {

      DynamicEvidenceRulesPropagator propagator = new DynamicEvidenceRulesPropagator();

      propagator.deleteAndRepublishGeneratedRuleSets(evidenceType);

    }

    private long getDataRuleSetID(String logicalName) {
      CREOLERuleSetDtls ruleSetDtls = ruleSetAdapter
        .readByName(getDataRuleSetName(logicalName));
      return ruleSetDtls != null ? ruleSetDtls.creoleRuleSetID : 0l;
    }

    private String getDataRuleSetName(String logicalName) {
      return logicalName + "DataRuleSet";
    }

    private String getProcessingRuleSetName(String logicalName) {
      return logicalName + "RuleSet";
    }
  }

}
