/*
 * Stand-in for the platform's enum norvora.util.type.AccessLevelType.
 */
package norvora.util.type;

/**
 * Who may call an operation.
 */
public enum AccessLevelType {
  /** Callers outside the server: the web client and services. */
  EXTERNAL,
  /** Callers inside the server only. */
  INTERNAL
}
