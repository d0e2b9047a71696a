/*
 * Stand-in for the platform's interface norvora.util.persistence.PersistenceEventDispatcher.
 */
package norvora.util.persistence;

/**
 * Tells the listeners of an entity's persistence events.
 *
 * @param <K> the entity's key.
 * @param <E> the entity.
 */
public interface PersistenceEventDispatcher<K, E extends Entity<K>> {
}
