/*
 * Stand-in for the platform's enum norvora.creole.storage.hybrid.DataStorageType.
 */
package norvora.creole.storage.hybrid;

/**
 * Where the rule objects of a rule class are kept.
 */
public enum DataStorageType {

  /** In the memory of the session. */
  IN_MEMORY,

  /** In the database. */
  DATABASE
}
