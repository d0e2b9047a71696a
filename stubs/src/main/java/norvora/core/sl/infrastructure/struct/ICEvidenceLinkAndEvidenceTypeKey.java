/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.struct.ICEvidenceLinkAndEvidenceTypeKey.
 */
package norvora.core.sl.infrastructure.struct;

/**
 * Details of the ICEvidenceLinkAndEvidenceTypeKey.
 */
public final class ICEvidenceLinkAndEvidenceTypeKey extends
  norvora.util.type.struct.Struct<ICEvidenceLinkAndEvidenceTypeKey> {

  /**
   * The admin IC evidence link ID.
   */
  public long adminICEvidenceLinkID = 0;

  private static final long serialVersionUID = -406765890L;

}
