/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetNameKey.
 */
package norvora.creole.database.struct;

/**
 * The name of a published rule set.
 */
public final class CREOLERuleSetNameKey extends
  norvora.util.type.struct.Struct<CREOLERuleSetNameKey> {

  /** The name of the rule set. */
  public String name = "";

  private static final long serialVersionUID = 6603929130468731147L;
}
