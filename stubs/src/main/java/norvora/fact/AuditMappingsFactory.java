/*
 * Stand-in for the platform's class norvora.fact.AuditMappingsFactory.
 */
package norvora.fact;

/**
 * Gives the generated entity operations the audit mappings.
 */
public final class AuditMappingsFactory {

  private static final AuditMappingsHelper kHelper = new AuditMappingsHelper();

  private AuditMappingsFactory() {
  }

  /**
   * @return the audit mappings, shared by all entity operations.
   */
  public static AuditMappingsHelper getHelperInstance() {
    return kHelper;
  }
}
