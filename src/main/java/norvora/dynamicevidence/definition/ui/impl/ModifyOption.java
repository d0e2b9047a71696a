/*
 * How modification is allowed, bound to the lower-case XML values no, single and multiple.
 */
package norvora.dynamicevidence.definition.ui.impl;

import norvora.dynamicevidence.message.DYNAMICEVIDENCEADMINISTRATION;
import norvora.util.exception.AppRuntimeException;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modifyOption")
@XmlEnum
public enum ModifyOption {
  @XmlEnumValue("no")
  NO,
  @XmlEnumValue("single")
  SINGLE,
  @XmlEnumValue("multiple")
  MULTIPLE;
  public static ModifyOption getEnumValue(String stringValue) {

    // Null input is rejected with an AppRuntimeException that wraps a NullPointerException.
    if (stringValue == null)
      throw new AppRuntimeException(new NullPointerException());
    // Matching is exact and case-sensitive. single maps to SINGLE, but Single or any unknown value
    // throws the related CP cluster unsupported-value error.
    if ("no".equals(stringValue))
      return NO;
    else if ("single".equals(stringValue))
      return SINGLE;
    else if ("multiple".equals(stringValue))
      return MULTIPLE;
    else
      throw new AppRuntimeException(
        DYNAMICEVIDENCEADMINISTRATION.ERR_UNSUPPORTED_VALUE_IN_RELATED_CP_CLUSTER_MODIFY_OPTION);
  }

}
