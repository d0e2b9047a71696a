/*
 * Stand-in for the platform's message catalogue norvora.creole.message.CREOLERULESET.
 */
package norvora.creole.message;

import norvora.util.message.CatEntry;

/**
 * The messages of the rules engine about rule sets, rule objects and their
 * values.
 */
public final class CREOLERULESET {

  private static final String kCatalogue = "CREOLERULESET";

  /**
   * A rule set definition cannot be read.
   */
  public static final CatEntry ERR_RULESET_DEFINITION_INVALID = new CatEntry(
    kCatalogue, "ERR_RULESET_DEFINITION_INVALID",
    "The rule set definition is not valid: %1s.");

  /**
   * A rule class that a rule set refers to does not exist.
   */
  public static final CatEntry ERR_RULECLASS_NOT_FOUND = new CatEntry(
    kCatalogue, "ERR_RULECLASS_NOT_FOUND",
    "Rule class %1s of rule set %2s does not exist.");

  /**
   * A Java class that a rule set names does not exist.
   */
  public static final CatEntry ERR_JAVA_CLASS_NOT_FOUND = new CatEntry(
    kCatalogue, "ERR_JAVA_CLASS_NOT_FOUND",
    "Java class %1s named in rule set %2s does not exist.");

  /**
   * A type in a rule set is of a kind the engine does not know.
   */
  public static final CatEntry ERR_TYPE_NOT_KNOWN = new CatEntry(kCatalogue,
    "ERR_TYPE_NOT_KNOWN",
    "The type %1s of attribute %2s in rule set %3s is not known.");

  /**
   * A rule object is asked for an attribute its rule class does not have.
   */
  public static final CatEntry ERR_ATTRIBUTE_NOT_FOUND = new CatEntry(
    kCatalogue, "ERR_ATTRIBUTE_NOT_FOUND",
    "Rule class %1s has no attribute %2s.");

  /**
   * An attribute value is changed after it has been used.
   */
  public static final CatEntry ERR_RECALCULATION_PROHIBITED = new CatEntry(
    kCatalogue, "ERR_RECALCULATION_PROHIBITED",
    "The value of attribute %1s has already been used and cannot be changed.");

  /**
   * A rule object is created with the wrong number of initialization
   * arguments.
   */
  public static final CatEntry ERR_INITIALIZATION_ARGUMENTS = new CatEntry(
    kCatalogue, "ERR_INITIALIZATION_ARGUMENTS",
    "Rule class %1s takes %2s initialization arguments, but %3s were given.");

  /**
   * A session is asked to create a rule object that is kept in the database.
   */
  public static final CatEntry ERR_RULECLASS_STORED_IN_DATABASE =
    new CatEntry(kCatalogue, "ERR_RULECLASS_STORED_IN_DATABASE",
      "Rule objects of rule class %1s are kept in the database and are not "
        + "created in a session.");

  /**
   * The definition of an edit action is not a valid rule set.
   */
  public static final CatEntry ERR_EDIT_ACTION_DEFINITION_INVALID =
    new CatEntry(kCatalogue, "ERR_EDIT_ACTION_DEFINITION_INVALID",
      "The definition of rule set edit action %1s is not valid: %2s.");

  /**
   * An edit action creates a rule set whose name is taken.
   */
  public static final CatEntry ERR_RULESET_ALREADY_EXISTS = new CatEntry(
    kCatalogue, "ERR_RULESET_ALREADY_EXISTS",
    "Rule set %1s cannot be created, as a rule set of that name already "
      + "exists.");

  /**
   * The rule set an edit action was started from has changed since.
   */
  public static final CatEntry ERR_RULESET_CHANGED_SINCE_EDIT = new CatEntry(
    kCatalogue, "ERR_RULESET_CHANGED_SINCE_EDIT",
    "Rule set %1s has been changed or removed since edit action %2s was "
      + "started from it.");

  /**
   * An edited rule set refers to a rule class that does not exist.
   */
  public static final CatEntry ERR_REFERENCED_RULECLASS_NOT_FOUND =
    new CatEntry(kCatalogue, "ERR_REFERENCED_RULECLASS_NOT_FOUND",
      "Rule set %1s refers to rule class %2s of rule set %3s, which does not "
        + "exist.");

  private CREOLERULESET() {
  }
}
