/*
 * Stand-in for the platform's interface norvora.creole.database.intf.CREOLERuleSetEditAction.
 */
package norvora.creole.database.intf;

import norvora.creole.database.struct.CREOLERuleSetEditActionDtls;
import norvora.creole.database.struct.CREOLERuleSetEditActionDtlsList;
import norvora.creole.database.struct.CREOLERuleSetEditActionKey;
import norvora.creole.database.struct.CREOLERuleSetKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The entity of rule set edit actions.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface CREOLERuleSetEditAction {

  /**
   * Inserts an edit action.
   *
   * @param details the edit action.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  void insert(CREOLERuleSetEditActionDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an edit action.
   *
   * @param key the key of the edit action.
   * @return the edit action.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  CREOLERuleSetEditActionDtls read(CREOLERuleSetEditActionKey key)
    throws AppException, InformationalException;

  /**
   * Reads an edit action, where there is one.
   *
   * @param nfIndicator told whether the edit action was not found.
   * @param key the key of the edit action.
   * @return the edit action, or null where it was not found.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  CREOLERuleSetEditActionDtls read(NotFoundIndicator nfIndicator,
    CREOLERuleSetEditActionKey key) throws AppException,
    InformationalException;

  /**
   * Modifies an edit action.
   *
   * @param key the key of the edit action.
   * @param details its new state.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  void modify(CREOLERuleSetEditActionKey key,
    CREOLERuleSetEditActionDtls details) throws AppException,
    InformationalException;

  /**
   * Removes an edit action.
   *
   * @param key the key of the edit action.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  void remove(CREOLERuleSetEditActionKey key) throws AppException,
    InformationalException;

  /**
   * Lists the edit actions of a published rule set.
   *
   * @param key the key of the rule set.
   * @return the edit actions.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  CREOLERuleSetEditActionDtlsList searchByRuleSet(CREOLERuleSetKey key)
    throws AppException, InformationalException;

  /**
   * Lists all edit actions.
   *
   * @return the edit actions.
   * @throws AppException generic exception signature.
   * @throws InformationalException generic exception signature.
   */
  CREOLERuleSetEditActionDtlsList readAll() throws AppException,
    InformationalException;
}
