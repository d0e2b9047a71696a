/*
 * Stand-in for the platform's class norvora.creole.execution.session.RecalculationsProhibited.
 */
package norvora.creole.execution.session;

import norvora.creole.execution.AttributeValue;
import norvora.creole.message.CREOLERULESET;
import norvora.util.exception.AppRuntimeException;

/**
 * The recalculation strategy of a session in which a value, once used, may
 * not change.
 */
public final class RecalculationsProhibited {

  /**
   * Checks that an attribute value may be given a new value.
   *
   * @param attributeValue the attribute value about to change.
   */
  public void checkValueChange(final AttributeValue attributeValue) {

    if (attributeValue.isUsed()) {
      throw new AppRuntimeException(
        CREOLERULESET.ERR_RECALCULATION_PROHIBITED)
          .arg(attributeValue.definition().name());
    }
  }
}
