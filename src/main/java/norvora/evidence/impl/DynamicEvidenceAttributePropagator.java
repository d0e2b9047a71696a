/*
 * Turns a dynamic evidence record into a map of attribute details keyed by attribute name. Each
 * entry carries the attribute's Java value class, its value as converted by
 * DynamicEvidenceTypeConverter, and the evidence nature passed in. The private DataTypeEnum maps
 * each dynamic evidence data type code to the Java class used for values of that type.
 */
package norvora.evidence.impl;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.type.impl.DynamicEvidenceTypeConverter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicEvidenceAttributePropagator implements
  EvidenceAttributePropagator {

  public Map<String, EvidenceAttributeDetails> propagateEvidenceAttributes(
    final Object evidenceObject, final EVIDENCENATUREEntry evidencenatureEntry)
    throws AppException, InformationalException {

    final Map<String, EvidenceAttributeDetails> evidenceAttributeMap =
      new HashMap<String, EvidenceAttributeDetails>();

    // The object must be a DynamicEvidenceDataDetails; any other type makes this cast throw
    // ClassCastException.
    final DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      (DynamicEvidenceDataDetails) evidenceObject;

    final List<DynamicEvidenceDataAttributeDetails> attributeDetails =
      dynamicEvidenceDataDetails.getAttributes();

    for (final DynamicEvidenceDataAttributeDetails evidenceAttribute : attributeDetails) {

      final DE_DATATYPEEntry datatypeEntry =
        evidenceAttribute.getMetadata().getDomainType().getDataType();

      // A data type code with no DataTypeEnum match resolves to UNKNOWN, whose class is null, so
      // the details then hold a null class.
      final EvidenceAttributeDetails details =
        new EvidenceAttributeDetails(evidenceAttribute.getName(),
          DataTypeEnum.getDataType(datatypeEntry).getDatatTypeClazz(),
          DynamicEvidenceTypeConverter.convert(evidenceAttribute),
          evidencenatureEntry);

      // Entries are keyed by name, so when two attributes share a name the later one replaces the
      // earlier.
      evidenceAttributeMap.put(evidenceAttribute.getName(), details);

    }

    return evidenceAttributeMap;
  }

  private static enum DataTypeEnum {

    /**
     * Some codes share a class: DE_RELATEDCP, DE_RELATEDEMP and DE_ADDRESS all map to Long,
     * DE_CODE maps to String like DE_STRING, and DE_REAL maps to Float.
     */
    DE_BOOL(DE_DATATYPEEntry.DE_BOOL, Boolean.class), DE_DATE(
      DE_DATATYPEEntry.DE_DATE, Date.class), DE_INTEGER(
      DE_DATATYPEEntry.DE_INTEGER, Integer.class), DE_MONEY(
      DE_DATATYPEEntry.DE_MONEY, Money.class), DE_REAL(
      DE_DATATYPEEntry.DE_REAL, Float.class), DE_STRING(
      DE_DATATYPEEntry.DE_STRING, String.class), DE_TIME(
      DE_DATATYPEEntry.DE_TIME, DateTime.class), DE_RELATEDCP(
      DE_DATATYPEEntry.DE_RELATEDCP, Long.class), DE_RELATEDEMP(
      DE_DATATYPEEntry.DE_RELATEDEMP, Long.class), DE_CODE(
      DE_DATATYPEEntry.DE_CODE, String.class), DE_ADDRESS(
      DE_DATATYPEEntry.DE_ADDRESS, Long.class), UNKNOWN(null, null);

    private final DE_DATATYPEEntry datatypeEntry;

    private final Class<?> dataTypeClazz;

    private DataTypeEnum(final DE_DATATYPEEntry datatype, final Class<?> clazz) {
      this.datatypeEntry = datatype;
      this.dataTypeClazz = clazz;
    }

    public DE_DATATYPEEntry getDataTypeEntry() {
      return this.datatypeEntry;
    }

    public Class<?> getDatatTypeClazz() {
      return this.dataTypeClazz;
    }

    /**
     * Linear search that compares codes rather than entry identity. It returns the first constant
     * whose entry code equals the given code, or UNKNOWN when none does.
     */
    public static DataTypeEnum getDataType(final DE_DATATYPEEntry dataEntry) {

      DataTypeEnum result = DataTypeEnum.UNKNOWN;

      for (final DataTypeEnum dataTypeEnum : DataTypeEnum.values()) {

        // UNKNOWN has no data type entry to compare against
        if (dataTypeEnum.getDataTypeEntry() != null
          && dataTypeEnum.getDataTypeEntry().getCode()
          .equals(dataEntry.getCode())) {

          result = dataTypeEnum;

          break;
        }
      }
      return result;
    }
  }
}
