/*
 * Stand-in for the platform's class norvora.fact.AuditMappingsHelper.
 */
package norvora.fact;

/**
 * The audit mappings the generated entity operations hand to their data
 * access: one shared object, the same for every entity.
 */
public final class AuditMappingsHelper {

  AuditMappingsHelper() {
  }
}
