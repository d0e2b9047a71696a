/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.Propagatable.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import java.util.Collection;

/**
 * The named fields of an evidence record, as the rule object propagator
 * reads them.
 */
public interface Propagatable {

  /**
   * Gives the names of the fields.
   *
   * @return the names or the value.
   */
  Collection<String> getFieldNames();

  /**
   * Gives the value of a field.
   *
   * @param fieldName the field name.
   * @return the names or the value.
   */
  Object getFieldValue(String fieldName);
}
