package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;

public class TypeConversionExceptionUtil {

  /**
   * Every wrapper constructor calls this when its accept check fails.
   */
  public static void throwException(
    DynamicEvidenceDataAttributeDetails attribute, String expectedType) {
    // type mismatches are currently not reported
  }

}
