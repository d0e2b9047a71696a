package norvora.dynamicevidence.ui.generator.page.util.impl;

/**
 * This class contains all parameters that are used in any of the automatic user interfaces.
 *
 */
public class PageParameters {
  /**
   * The case Identifier.
   */
  public static final String caseID = "caseID";

  /**
   * The description of the context in which evidence is maintained.
   */
  public static final String contextDescription = "contextDescription";

  /**
   * The evidence identifier.
   */
  public static final String evidenceID = "evidenceID";

  /**
   * The wizard state identifier.
   */
  public static final String wizardStateID = "wizardStateID";

  /**
   * The evidence descriptor identifier.
   */
  public static final String evidenceDescriptorID = "evidenceDescriptorID";

  /**
   * The evidence type identifier.
   */
  public static final String evidenceType = "evidenceType";

  /**
   * The parent evidence type identifier.
   */
  public static final String parentEvidenceType = "evidenceType";

  /**
   * The child evidence type identifier.
   */
  public static final String childEvidenceType = "childEvidenceType";

  /**
   * The effective date at which evidence is maintained.
   */
  public static final String effectiveDate = "effectiveDate";

  /**
   * The evidence descriptor identifier.
   */
  public static final String descriptorId = "evidenceDescriptorID";

  /**
   * The successionID.
   */
  public static final String successionId = "successionID";

  /**
   * Page token.
   */
  public final static String token = "token";

  /**
   * The effective from date when creating evidence.
   */
  public static final String effectiveFrom = "effectiveFrom";

  /**
   * The date evidence was received.
   */
  public static final String receivedDate = "receivedDate";
}
