/*
 * Stand-in for the platform's class norvora.creole.database.struct.CREOLERuleSetEditActionDtlsList.
 */
package norvora.creole.database.struct;

/**
 * A list of rule set edit actions.
 */
public final class CREOLERuleSetEditActionDtlsList extends
  norvora.util.type.struct.Struct<CREOLERuleSetEditActionDtlsList> {

  /** The edit actions. */
  public final norvora.util.type.ValueList<CREOLERuleSetEditActionDtls> dtls =
    new norvora.util.type.ValueList<>(CREOLERuleSetEditActionDtls.class);

  private static final long serialVersionUID = 1190472262398765514L;
}
