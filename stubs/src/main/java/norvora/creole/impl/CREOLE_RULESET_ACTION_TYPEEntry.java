/*
 * Stand-in for the platform's class norvora.creole.impl.CREOLE_RULESET_ACTION_TYPEEntry.
 */
package norvora.creole.impl;

import norvora.creole.CREOLE_RULESET_ACTION_TYPE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table of rule set edit action types.
 */
public final class CREOLE_RULESET_ACTION_TYPEEntry extends CodeTableEntry {

  private static final long serialVersionUID = 5286117003947124771L;

  /** The edit action creates a new rule set. */
  public static final CREOLE_RULESET_ACTION_TYPEEntry CREATE =
    new CREOLE_RULESET_ACTION_TYPEEntry(CREOLE_RULESET_ACTION_TYPE.CREATE);

  /** The edit action changes a published rule set. */
  public static final CREOLE_RULESET_ACTION_TYPEEntry MODIFY =
    new CREOLE_RULESET_ACTION_TYPEEntry(CREOLE_RULESET_ACTION_TYPE.MODIFY);

  /** The edit action removes a published rule set. */
  public static final CREOLE_RULESET_ACTION_TYPEEntry REMOVE =
    new CREOLE_RULESET_ACTION_TYPEEntry(CREOLE_RULESET_ACTION_TYPE.REMOVE);

  private CREOLE_RULESET_ACTION_TYPEEntry(final String code) {
    super(CREOLE_RULESET_ACTION_TYPE.TABLENAME, code);
  }

  /**
   * Returns the entry for a code.
   *
   * @param code the code.
   * @return the entry with that code, or a new entry for a code added at run
   * time.
   */
  public static CREOLE_RULESET_ACTION_TYPEEntry get(final String code) {

    if (CREATE.getCode().equals(code)) {
      return CREATE;
    } else if (MODIFY.getCode().equals(code)) {
      return MODIFY;
    } else if (REMOVE.getCode().equals(code)) {
      return REMOVE;
    }
    return new CREOLE_RULESET_ACTION_TYPEEntry(code);
  }
}
