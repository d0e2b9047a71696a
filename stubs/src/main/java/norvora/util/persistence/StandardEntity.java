/*
 * Stand-in for the platform's interface norvora.util.persistence.StandardEntity.
 */
package norvora.util.persistence;

/**
 * An entity kept in one record, known by a long ID.
 */
public interface StandardEntity {

  /**
   * @return the entity's ID; 0 before it is inserted.
   */
  Long getID();

  /**
   * @return the version number of the record, for optimistic locking.
   */
  int getVersionNo();
}
