/*
 * Stand-in for the platform's interface norvora.util.persistence.Entity.
 */
package norvora.util.persistence;

/**
 * An entity known by a key.
 *
 * @param <K> the key.
 */
public interface Entity<K> {
}
