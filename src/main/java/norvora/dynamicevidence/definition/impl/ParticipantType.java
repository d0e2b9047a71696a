package norvora.dynamicevidence.definition.impl;

/**
 * Types of participant.
 *
 */
public enum ParticipantType {
  /**
   * Person
   */
  Person,
  /**
   * Employer
   */
  Employer,
  /**
   * Service provider
   */
  ServiceProvider,
  /**
   * Product provider.
   */
  ProductProvider,
  /**
   * Unknown.
   */
  Unknown;
}
