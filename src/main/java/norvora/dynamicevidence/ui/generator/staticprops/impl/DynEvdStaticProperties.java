/*
 * Defines the fixed property keys under which the dynamic evidence UI generator finds its shared
 * labels, titles, tooltips and help texts in the DynEvdStaticProperties.properties resource. Each
 * constant is only a key; the display text is looked up later, per locale, by
 * DynEvdStaticPropertiesAccessor. getLocalizableText wraps a key in a LocalizableText whose
 * getValue does that lookup, so generator code can pass around a static label like any other
 * localizable text. No state is held here, and there is no required call order.
 */
package norvora.dynamicevidence.ui.generator.staticprops.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableText;

/**
 * Every field is a key string, not display text, and java.util.Properties matches keys
 * case-sensitively, so each constant must match its resource entry exactly, dots and capitals
 * included.
 */
public class DynEvdStaticProperties {

  /**
   * These two keys give the placeholder title and label texts; like every key here they resolve to
   * an empty string if no locale, including default, holds a non-empty value.
   */
  public static final String UndefinedTitle = "Title.Undefined";

  public static final String UndefinedLabel = "Label.Undefined";

  /**
   * This key and CloseButton below point at two separate resource entries, so editing the text for
   * one leaves the other unchanged.
   */
  public static final String close = "ActionControl.Label.Close";

  public static final String next = "ActionControl.Label.Next";

  public static final String prev = "ActionControl.Label.Back";

  public static final String finish = "ActionControl.Label.Finish";

  /**
   * The key has no dotted prefix, unlike the other action-control labels, so its resource entry
   * must be named exactly "CloseButton".
   */
  public static final String CloseButton = "CloseButton";

  public static final String save = "ActionControl.Label.Save";

  public static final String cancel = "ActionControl.Label.Cancel";

  public static final String fieldNew = "Field.Label.New";

  /**
   * The key is kept exactly as written, so the resource entry must use the same spelling for the
   * lookup to find it.
   */
  public static final String changeDetails = "Title.Childe.Details";

  public static final String saveAndNew = "ActionControl.Label.SaveAndNew";

  public static final String pageTitle = "Page.Title";

  public static final String BusObjRelPageDescription = "BusObjRel.Title.PageDescription";

  public static final String BusObjRelPageTitle = "BusObjRel.Page.Title";

  public static final String BusObjRelParticipantName = "BusObjRel.Field.Label.participantName";

  public static final String BusObjRelPeriod = "BusObjRel.Field.Label.period";

  public static final String BusObjRelUpdateCount = "BusObjRel.Field.Label.updateCount";

  public static final String BusObjRelLatestActivity = "BusObjRel.Field.Label.latestActivity";

  public static final String BusObjRelSummary = "BusObjRel.Field.Label.summary";

  /**
   * The navigation group titles use the "navigation-group." prefix and lower-case group naming
   * rather than the BusObjRel prefix of their neighbours; the resource must follow that form.
   */
  public static final String BusObjRelDetailsProp = "navigation-group.Details.title";

  public static final String BusObjRelChangeHistoryProp = "navigation-group.ChangeHistory.title";

  public static final String BusObjRelVerificationsProp = "navigation-group.Verifications.title";

  public static final String BusObjRelIssuesProp = "navigation-group.Issues.title";

  public static final String BusObjMenuEdit = "BusObjRel.Menu.Edit";

  public static final String BusObjMenuRemove = "BusObjRel.Menu.Remove";

  public static final String BusObjMenuDiscardUpdate = "BusObjRel.Menu.DiscardUpdate";

  public static final String BusObjMenuDiscardDeletion = "BusObjRel.Menu.DiscardDeletion";

  public static final String BusObjMenuCreateChild = "BusObjRel.Menu.CreateChild";

  public static final String BusObjTooltipEdit = "BusObjRel.Tooltip.Edit";

  public static final String BusObjTooltipRemove = "BusObjRel.Tooltip.Remove";

  public static final String BusObjTooltipDiscardUpdate = "BusObjRel.Tooltip.DiscardUpdate";

  public static final String BusObjTooltipDiscardDeletion = "BusObjRel.Tooltip.DiscardDeletion";

  public static final String BusObjTooltipCreateChild = "BusObjRel.Tooltip.CreateChild";

  /**
   * The key value is the same as VerificationsPageTitle further down, so both constants resolve to
   * one resource entry and one text.
   */
  public static final String BusObjListVerificationsPageTitle = "Verifications.Page.Title";

  public static final String BusObjListVerificationsItem = "Verifications.Field.Title.ItemforVerification";

  public static final String BusObjListVerificationsItemHelp = "Verifications.Field.Title.ItemforVerification.Help";

  public static final String BusObjListVerificationsDueDate = "Verifications.Field.Title.DueDate";

  public static final String BusObjListVerificationsDueDateHelp = "Verifications.Field.Title.DueDate.Help";

  public static final String BusObjListVerificationsStatus = "Verifications.Field.Title.Status";

  public static final String BusObjListVerificationsStatusHelp = "Verifications.Field.Title.Status.Help";

  /**
   * Same key value as VerificationsActionControlLabelAddItem, so both constants read the same
   * text.
   */
  public static final String BusObjListVerificationsAddItem = "Verifications.ActionControl.Label.AddItem";

  /**
   * Same key value as IssuesSubject, and the next constant matches IssuesPageTitle; a change to
   * either resource entry shows up under both names.
   */
  public static final String BusObjIssuesSubject = "Issues.Field.label.Subject";

  public static final String BusObjIssuesPageTitle = "Issues.Page.Title";

  public static final String BusObjListCHPageTitle = "ChangeHistory.Page.Title";

  public static final String BusObjListCHTitleSummary = "CH.List.Title.ChangeSummary";

  public static final String BusObjListCHTitlePeriod = "CH.List.Title.Period";

  public static final String BusObjListCHTitleSource = "CH.List.Title.Source";

  public static final String BusObjListCHTitleStatus = "CH.List.Title.Status";

  public static final String BusObjListCHTitleUpdatedBy = "CH.List.Title.UpdatedBy";

  /**
   * Same key value as ChangeHistoryEdit; the delete key below is likewise shared with
   * ChangeHistoryDelete.
   */
  public static final String BusObjListCHEdit = "CH.ActionControl.Label.Edit";

  public static final String BusObjListCHEditHelp = "CH.ActionControl.Label.Edit.Help";

  public static final String BusObjListCHContinue = "CH.ActionControl.Label.ContinueEdit";

  public static final String BusObjListCHContinueHelp = "CH.ActionControl.Label.ContinueEdit.Help";

  public static final String BusObjListCHDiscard = "CH.ActionControl.Label.Discard";

  public static final String BusObjListCHDiscardHelp = "CH.ActionControl.Label.Discard.Help";

  /**
   * The key ends in lower-case "delete", while Edit, Discard and Undo are capitalised; the lookup
   * is case-sensitive, so the resource entry must keep this case.
   */
  public static final String BusObjListCHDelete = "CH.ActionControl.Label.delete";

  public static final String BusObjListCHDeleteHelp = "CH.ActionControl.Label.delete.Help";

  public static final String BusObjListCHUndo = "CH.ActionControl.Label.Undo";

  public static final String BusObjListCHUndoHelp = "CH.ActionControl.Label.Undo.Help";

  /**
   * These ParentChildList keys and the EmpList keys further down name separate entries, so list
   * column titles for the two kinds of list can differ.
   */
  public static final String ParentChildListType = "List.Title.Type";

  public static final String ParentChildListParticiant = "List.Title.Participant";

  public static final String ParentChildListDescription = "List.Title.Description";

  public static final String OptionalParentDesc = "Optional.Parent.Description";

  public static final String OptionalParentTitle = "Optional.Parent.Title";

  public static final String OptionalParentTextItem = "Optional.Parent.TextItem";

  public static final String MandatoryParentDesc = "Mandatory.Parent.Description";

  public static final String MandatoryParentTitle = "Mandatory.Parent.Title";

  public static final String MandatoryParentTextItem = "Mandatory.Parent.TextItem";

  /**
   * Each parent or attribute block has Description, Title and TextItem keys, and each one needs
   * its own entry in the resource.
   */
  public static final String EmploymentAttrDesc = "Employment.Attribute.Description";

  public static final String EmploymentAttrTitle = "Employment.Attribute.Title";

  public static final String EmploymentAttrTextItem = "Employment.Attribute.TextItem";

  public static final String ParentChildListPeriod = "List.Title.Period";

  public static final String ParentChildListStartDate = "List.Title.StartDate";

  public static final String ParentChildListEndDate = "List.Title.EndDate";

  public static final String RelCpCPRID = "RepCp.Field.Label.CaseParticipantRoleId";

  public static final String RelCpRegParticipantTitle = "relCpCluster.Title.RegisteredParticipant";

  public static final String RelCpRegParticipantDesc = "relCpCluster.Description.RegisteredParticipant";

  public static final String RelCpParticipantDesc = "relCpCluster.Description.RelCpParticipant";

  public static final String RelCpNonRegParticipantTitle = "relCpCluster.Title.NonRegisteredParticipant";

  public static final String RelCpNonRegParticipantDesc = "relCpCluster.Description.NonRegisteredParticipant";

  public static final String RelCpParticipantType = "relCpCluster.Field.Label.ParticipantType";

  public static final String RelCpParticipantId = "relCpCluster.Field.Label.ParticipantID";

  public static final String RelCpFirstName = "relCpCluster.Field.Label.firstName";

  public static final String RelCpSecondName = "relCpCluster.Field.Label.secondName";

  public static final String RelCpPhoneNumber = "relCpCluster.Field.Label.phoneNumber";

  public static final String RelCpPhoneAreaCode = "relCpCluster.Field.Label.phoneAreaCode";

  /**
   * The combined keys such as NewEvidence are whole keys of their own, not built at run time from
   * New plus EvidenceDetails, so each needs its own resource entry.
   */
  public static final String EvidenceDetails = "Page.Title.EvidenceDetails";

  public static final String New = "Page.Title.New";

  public static final String View = "Page.Title.View";

  public static final String Modify = "Page.Title.Modify";

  public static final String NewEvidence = "Page.Title.New.EvidenceDetails";

  public static final String ViewEvidence = "Page.Title.View.EvidenceDetails";

  public static final String ModifyEvidence = "Page.Title.Modify.EvidenceDetails";

  /**
   * The label and the prompt of the effective date are separate entries, so one can be changed
   * without the other.
   */
  public static final String EffectiveDateOfChange = "Field.Label.EffectiveDate";

  public static final String EffectiveDateOfChangePrompt = "Field.Prompt.EffectiveDate";

  public static final String ReceivedDate = "Field.Label.ReceivedDate";

  public static final String ChangeReason = "Field.Label.ChangeReason";

  public static final String StatusCode = "Field.Label.StatusCode";

  public static final String ApprovalRequestedInd = "Field.Label.ApprovalRequestedInd";

  public static final String UpdatedBy = "Field.Label.UpdatedBy";

  /**
   * Container.Label.UpdatedBy is a separate entry from Field.Label.UpdatedBy above, so container
   * and field can show different text.
   */
  public static final String ContainerUpdatedBy = "Container.Label.UpdatedBy";

  public static final String UpdatedOn = "Field.Label.UpdatedOn";

  public static final String ApprovalStatus = "Field.Label.ApprovalStatus";

  public static final String BusinessDates = "Cluster.Title.BusinessDates";

  public static final String StartDate = "Field.Label.StartDate";

  public static final String EndDate = "Field.Label.EndDate";

  public static final String HistoryPageTitle = "History.Page.Title";

  /**
   * Each History and View action label has a matching key with ".Help" appended; adding a new
   * action needs both entries for its help text to show.
   */
  public static final String HistoryActionDetails = "History.ActionControl.Label.Details";

  public static final String HistoryActionDetailsLabel = "History.ActionControl.Label.View";
  
  public static final String HistoryActionDetailsLabelHelp = "History.ActionControl.Label.View.Help";

  public static final String HistoryActionDetailsHelp = "History.ActionControl.Label.Details.Help";

  public static final String HistoryActionDetailsHistory = "History.ActionControl.Label.History";

  public static final String HistoryActionDetailsHistoryHelp = "History.ActionControl.Label.History.Help";

  public static final String HistoryChangeSummary = "History.Field.label.ChangeSummary";

  public static final String HistoryChangeSource = "History.Field.label.Source";

  public static final String HistoryPeriod = "History.Field.label.Period";

  public static final String HistoryUpdatedBy = "History.Field.label.UpdatedBy";

  public static final String ViewActionDetails = "View.ActionControl.Label.Details";

  public static final String ViewActionDetailsHelp = "View.ActionControl.Label.Details.Help";

  public static final String ViewActionHistory = "View.ActionControl.Label.History";

  public static final String ViewActionHistoryHelp = "View.ActionControl.Label.History.Help";

  public static final String ActionControlLabelViewHistory = "ActionControl.Label.ViewHistory";

  public static final String ActionControlLabelViewHistoryCloseBracket = "ActionControl.Label.ViewHistoryCloseBracket";

  /**
   * The employment list keys use Emp-prefixed names for participant and dates, so they do not
   * share text with the plain List.Title keys above.
   */
  public static final String EmpListParticipant = "List.Title.EmpParticipant";

  public static final String EmpListEmployer = "List.Title.Employer";

  public static final String EmpListOccupationType = "List.Title.OccupationType";

  public static final String EmpListStartDate = "List.Title.EmpStartDate";

  public static final String EmpListToDate = "List.Title.EmpEndDate";

  public static final String EmployerName = "Field.Label.EmployerName";

  public static final String EmpParticipantName = "Field.Label.ParticipantName";

  /**
   * Same key value as BusObjIssuesPageTitle, and IssuesSubject below matches BusObjIssuesSubject;
   * the pairs give two names for one text.
   */
  public static final String IssuesPageTitle = "Issues.Page.Title";
  
  public static final String ViewActionIssues = "View.ActionControl.Label.Issues";
  
  public static final String ViewActionVerifications = "View.ActionControl.Label.Verifications";

  public static final String IssuesSubject = "Issues.Field.label.Subject";
  
  /**
   * Same key value as BusObjListVerificationsPageTitle.
   */
  public static final String VerificationsPageTitle = "Verifications.Page.Title";
  
  public static final String VerificationsFieldLabelDescription1 = "Verifications.Field.Label.Description1";
  
  public static final String VerificationsListTitleVerificationRequirements = "Verifications.List.Title.VerificationRequirements";
  
  public static final String VerificationsContainerLabelAction = "Verifications.Container.Label.Action";
  
  public static final String VerificationsContainerSeparator = "Verifications.Container.Separator";
  
  public static final String VerificationsActionControlLabelView = "Verifications.ActionControl.Label.View";
  
  public static final String VerificationsActionControlLabelAddItem = "Verifications.ActionControl.Label.AddItem";
  
  public static final String VerificationsFieldTitleDataItem = "Verifications.Field.Title.DataItem";
  
  public static final String VerificationsFieldTitleStatus = "Verifications.Field.Title.Status";
  
  /**
   * Same key values as BusObjListCHEdit and BusObjListCHDelete, so both pairs resolve to the same
   * entries.
   */
  public static final String ChangeHistoryEdit = "CH.ActionControl.Label.Edit";
  
  public static final String ChangeHistoryDelete = "CH.ActionControl.Label.delete";

  /**
   * The MPE-prefixed keys form their own group, apart from the Participant and Period labels
   * above.
   */
  public static final String ParticipantListTitle = "MPE.Participant.List.Title";

  public static final String EvidenceListTitle = "MPE.Evidence.List.Title";

  public static final String EvidenceListDescription = "MPE.Evidence.List.Description";

  public static final String ParticipantFieldLabel = "MPE.Evidence.Field.Label.Participant";

  public static final String EvidenceFieldLabel = "MPE.Evidence.Field.Label.Evidence";

  public static final String PeriodFieldLabel = "MPE.Evidence.Field.Label.Period";

  /**
   * The Auto.End.Date keys form one group; each title, description and field label is its own
   * entry.
   */
  public static final String AutoEndDateWizardPageTitle = "Auto.End.Date.Wizard.Page.Title";

  public static final String AutoEndDateWizardPageTextItem = "Auto.End.Date.Wizard.Page.TextItem";

  public static final String AutoEndDateEvidenceListTitle = "Auto.End.Date.Evidence.List.Title";

  public static final String AutoEndDateEvidenceListDescription = "Auto.End.Date.Evidence.List.Description";

  public static final String AutoEndDateFieldLabelEvidence = "Auto.End.Date.Field.Label.Evidence";

  public static final String AutoEndDateFieldLabelParticipant = "Auto.End.Date.Field.Label.Participant";

  public static final String AutoEndDateFieldLabelPeriod = "Auto.End.Date.Field.Label.Period";

  public static final String AutoEndDateFieldLabelEndDate = "Auto.End.Date.Field.Label.EndDate";

  public static final String AutoEndDateFieldStaticTextNoEvidence = "Auto.End.Date.Field.StaticText.NoEvidence";
  
  /**
   * The combined save actions have keys of their own, apart from save, so their labels are not
   * derived from the Save text.
   */
  public static final String saveAndNext = "ActionControl.Label.SaveAndNext";
	  
  public static final String saveAndExit = "ActionControl.Label.SaveAndExit";


  /**
   * The key is not checked here; an unknown id yields a text whose value is an empty string. For
   * example, with locale en_US, getValue looks in the en_us properties, then en, then default, and
   * an empty value in a locale counts as missing, so the search goes on to the next one.
   */
  public static LocalizableText getLocalizableText(String id) {
    // A new wrapper is made on each call and nothing is looked up yet; the text is read only when
    // getValue runs, and its evidence type version argument plays no part in the result.
    return new DEStaticPropsLocalizableTextImpl(id);
  }


}
