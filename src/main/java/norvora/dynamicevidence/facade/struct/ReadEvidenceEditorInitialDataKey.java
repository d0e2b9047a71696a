package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Facade key struct for reading the initial data to initialize the editor.
 * 
 * 
 */
public final class ReadEvidenceEditorInitialDataKey
  extends norvora.util.type.struct.Struct<ReadEvidenceEditorInitialDataKey> {

  /**
   * Serial identifiers are checked per class, so sharing this number with other key structs ties
   * nothing together.
   */
  private static final long serialVersionUID = 999795048L;


  /**
   * Evidence type version ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long evidenceTypeVersionID = 0L;

  /**
   * Constructs a new empty instance of
   * {@linkplain ReadEvidenceEditorInitialDataKey} class.
   */
  public ReadEvidenceEditorInitialDataKey() {
    // The ID starts at 0 once this returns.
    super();
  }
}
