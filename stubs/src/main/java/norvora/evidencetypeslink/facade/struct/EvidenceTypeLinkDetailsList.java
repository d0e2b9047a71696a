/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList.
 */
package norvora.evidencetypeslink.facade.struct;

/**
 * A list of links between evidence types and a kind of case.
 */
public final class EvidenceTypeLinkDetailsList
  extends norvora.util.type.struct.Struct<EvidenceTypeLinkDetailsList> {

  private static final long serialVersionUID = 4017305418L;

  /**
   * The links.
   */
  public final norvora.util.type.ValueList<EvidenceTypeLinkDetails> dtlsList =
    new norvora.util.type.ValueList<>(EvidenceTypeLinkDetails.class);
}
