/*
 * Stand-in for the platform's class norvora.core.facade.infrastructure.struct.EvidenceMultiSelectList.
 */
package norvora.core.facade.infrastructure.struct;

/**
 * Details of the EvidenceMultiSelectList.
 */
public final class EvidenceMultiSelectList extends
  norvora.util.type.struct.Struct<EvidenceMultiSelectList> {

  /**
   * The multi select str.
   */
  public String multiSelectStr = "";

  private static final long serialVersionUID = -1595465720L;

}
