/*
 * Stand-in for the platform's interface norvora.util.audit.AuditLogInterface.
 */
package norvora.util.audit;

/**
 * The audit log's vocabulary.
 */
public interface AuditLogInterface {

  /**
   * The kind of operation an audit entry records.
   */
  enum OperationType {
    /** A record was created. */
    kCreate,
    /** A record was changed. */
    kUpdate
  }
}
