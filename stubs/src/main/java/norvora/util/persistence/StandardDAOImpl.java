/*
 * Stand-in for the platform's class norvora.util.persistence.StandardDAOImpl.
 */
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * Reads and creates the entities of one table, each an instance of the
 * entity interface's implementation given by the injector, holding its
 * record.
 *
 * @param <E> the entity interface.
 * @param <D> the details struct of a record.
 */
public abstract class StandardDAOImpl<E, D> implements StandardDAO<E> {

  private final EntityAdapter<Long, D> adapter;

  private final Class<E> entityClass;

  /**
   * Creates the data access object.
   *
   * @param adapter the table's operations.
   * @param entityClass the entity interface.
   */
  protected StandardDAOImpl(final EntityAdapter<Long, D> adapter,
    final Class<E> entityClass) {

    this.adapter = adapter;
    this.entityClass = entityClass;
  }

  @Override
  public E get(final Long id) {
    return newEntity(adapter.read(id, false));
  }

  @Override
  public E newInstance() {

    final E entity = newEntity(adapter.newDetails());

    ((SingleTableEntityImpl<?>) entity).setNewInstanceDefaults();
    return entity;
  }

  /**
   * Makes an entity of each record.
   *
   * @param records the records.
   * @return the entities, in order.
   */
  protected Set<E> newSet(final D[] records) {
    return new LinkedHashSet<>(newList(records));
  }

  /**
   * Makes an entity of each record.
   *
   * @param records the records.
   * @return the entities, in order.
   */
  protected List<E> newList(final D[] records) {

    final List<E> entities = new ArrayList<>();

    for (final D record : records) {
      entities.add(newEntity(record));
    }
    return entities;
  }

  @SuppressWarnings("unchecked")
  private E newEntity(final D record) {

    final E entity = GuiceWrapper.getInjector().getInstance(entityClass);

    ((SingleTableEntityImpl<D>) entity).setRecord(adapter, record);
    return entity;
  }
}
