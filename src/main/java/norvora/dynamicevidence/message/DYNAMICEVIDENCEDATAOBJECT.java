package norvora.dynamicevidence.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the dynamic evidence data objects.
 */
public final class DYNAMICEVIDENCEDATAOBJECT {

  /**
   * The metadata of the evidence could not be found.
   */
  public static final CatEntry ERR_UNKNOWN_EVIDENCE_METADATA = new CatEntry(
    "DYNAMICEVIDENCEDATAOBJECT", "ERR_UNKNOWN_EVIDENCE_METADATA",
    "The metadata of the evidence could not be found.");

  private DYNAMICEVIDENCEDATAOBJECT() {
  }
}
