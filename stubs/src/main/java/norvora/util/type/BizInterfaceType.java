/*
 * Stand-in for the platform's enum norvora.util.type.BizInterfaceType.
 */
package norvora.util.type;

/**
 * The layer of a business interface.
 */
public enum BizInterfaceType {
  /** An entity. */
  ENTITY,
  /** A process class. */
  PROCESS,
  /** A facade. */
  FACADE
}
