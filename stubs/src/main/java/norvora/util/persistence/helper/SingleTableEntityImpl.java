/*
 * Stand-in for the platform's class norvora.util.persistence.helper.SingleTableEntityImpl.
 */
package norvora.util.persistence.helper;

import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordChangedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.ValidationHelper;

/**
 * An entity kept in one record of one table: holds the record and validates it
 * before it is written.
 *
 * @param <D> the details struct of the record.
 */
public abstract class SingleTableEntityImpl<D> {

  private EntityAdapter<Long, D> adapter;

  private D dtls;

  private final RowManager rowManager = new RowManager();

  /**
   * Gives the entity its table's operations and its record; the data access
   * object that creates the entity calls it.
   *
   * @param entityAdapter the table's operations.
   * @param details the record.
   */
  public void setRecord(final EntityAdapter<Long, D> entityAdapter,
    final D details) {

    adapter = entityAdapter;
    dtls = details;
    rowManager.saved(details);
  }

  /**
   * @return what tells whether the record was changed since it was read or
   * last written.
   */
  public RowManager getRowManager() {
    return rowManager;
  }

  /**
   * @return the record.
   */
  public D getDtls() {
    return dtls;
  }

  /**
   * @return the entity's ID; 0 before it is inserted.
   */
  public Long getID() {
    return adapter.getKey(dtls);
  }

  /**
   * @return the version number of the record.
   */
  public int getVersionNo() {
    return adapter.getVersionNo(dtls);
  }

  /**
   * Validates the entity and inserts its record.
   *
   * @throws InformationalException where the entity is not valid.
   */
  public void insert() throws InformationalException {

    validate();
    adapter.insert(dtls);
    rowManager.saved(dtls);
  }

  /**
   * Validates the entity and modifies its record where it has not changed
   * since it was read.
   *
   * @param versionNo the version number of the record as it was read.
   * @throws InformationalException where the entity is not valid.
   */
  public void modify(final Integer versionNo) throws InformationalException {

    validate();
    adapter.modifyWithOptimisticLock(dtls, versionNo);
    rowManager.saved(dtls);
  }

  /**
   * Validates the entity and modifies its record.
   *
   * @throws InformationalException where the entity is not valid.
   */
  public void modify() throws InformationalException {

    validate();
    adapter.modifyNoLock(dtls);
    rowManager.saved(dtls);
  }

  /**
   * Removes the record where it has not changed since it was read.
   *
   * @param versionNo the version number of the record as it was read.
   * @throws InformationalException where the record cannot be removed.
   */
  public void remove(final Integer versionNo) throws InformationalException {

    if (adapter.getVersionNo(adapter.read(getID(), true)) != versionNo) {
      throw new RecordChangedException();
    }
    adapter.remove(getID());
  }

  /**
   * Removes the record.
   *
   * @throws InformationalException where the record cannot be removed.
   */
  public void remove() throws InformationalException {
    adapter.remove(getID());
  }

  private void validate() throws InformationalException {

    mandatoryFieldValidation();
    crossFieldValidation();
    crossEntityValidation();
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Sets the defaults of a new entity.
   */
  public abstract void setNewInstanceDefaults();

  /**
   * Adds an error for each mandatory field that has no value.
   */
  public abstract void mandatoryFieldValidation();

  /**
   * Adds an error for each rule between fields that is broken.
   */
  public abstract void crossFieldValidation();

  /**
   * Adds an error for each rule between entities that is broken.
   */
  public abstract void crossEntityValidation();
}
