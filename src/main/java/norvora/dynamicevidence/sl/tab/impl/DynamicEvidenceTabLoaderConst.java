/*
 * Holds string constants naming evidence actions: New, Edit, Delete, ContinueEditing, Discard and
 * CancelDeletion; the abstract class cannot be instantiated.
 */
package norvora.dynamicevidence.sl.tab.impl;

public abstract class DynamicEvidenceTabLoaderConst {
  
  public static final String kDynamicEvidenceNew = "New";

  public static final String kDynamicEvidenceEdit = "Edit";

  public static final String kDynamicEvidenceDelete = "Delete";

  public static final String kDynamicEvidenceContinueEditing = "ContinueEditing";
  
  public static final String kDynamicEvidenceDiscard = "Discard";
  
  public static final String kDynamicEvidenceCancelDeletion = "CancelDeletion";

}
