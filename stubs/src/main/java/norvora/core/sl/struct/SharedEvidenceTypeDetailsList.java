/*
 * Stand-in for the platform's class norvora.core.sl.struct.SharedEvidenceTypeDetailsList.
 */
package norvora.core.sl.struct;

import norvora.util.type.ValueList;

/**
 * Details of the SharedEvidenceTypeDetailsList.
 */
public final class SharedEvidenceTypeDetailsList extends
  norvora.util.type.struct.Struct<SharedEvidenceTypeDetailsList> {

  /**
   * The list details.
   */
  public final ValueList<SharedEvidenceTypeDetails> listDetails =
    new ValueList<>(SharedEvidenceTypeDetails.class);

  private static final long serialVersionUID = -1983961931L;

}
