/*
 * Stand-in for the platform's interface norvora.util.persistence.ContextContainer.
 */
package norvora.util.persistence;

/**
 * Holds the context an entity was read in.
 */
public interface ContextContainer {
}
