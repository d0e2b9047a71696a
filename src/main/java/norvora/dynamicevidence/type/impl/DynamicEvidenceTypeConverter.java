/*
 * Dispatches typed reads, writes and string rendering of dynamic evidence attributes to one
 * converter per data type, chosen by the data type in the attribute's domain metadata. A static
 * table built once at class load holds one converter instance per type. The converters shown have
 * no fields, so that instance serves every call. On read, an unknown type or a converter
 * AppException gives null; on render it gives an empty string. Writes to an unknown type are
 * skipped, and AppException from a write reaches the caller.
 */
package norvora.dynamicevidence.type.impl;

import norvora.dynamicevidence.codetable.impl.DE_DATATYPEEntry;
import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.util.exception.AppException;

import java.util.HashMap;

public class DynamicEvidenceTypeConverter {

  private static HashMap<DE_DATATYPEEntry, IDynamicEvidenceTypeConverter> converters = new HashMap<>();
  static {
    converters.put(DE_DATATYPEEntry.DE_TIME, new DateTimeConverter());
    converters.put(DE_DATATYPEEntry.DE_DATE, new DateConverter());
    converters.put(DE_DATATYPEEntry.DE_MONEY, new MoneyConverter());
    converters.put(DE_DATATYPEEntry.DE_INTEGER, new IntegerConverter());
    converters.put(DE_DATATYPEEntry.DE_REAL, new FloatingPointConverter());
    converters.put(DE_DATATYPEEntry.DE_CODE, new CodeTableItemConverter());
    converters.put(DE_DATATYPEEntry.DE_STRING, new StringConverter());
    converters.put(DE_DATATYPEEntry.DE_BOOL, new BooleanConverter());
    // These three types share IntegerConverter with DE_INTEGER, and IntegerWrapper accepts all
    // four, so their values read back as Long.
    converters.put(DE_DATATYPEEntry.DE_RELATEDCP, new IntegerConverter());
    converters.put(DE_DATATYPEEntry.DE_ADDRESS, new IntegerConverter());
    converters.put(DE_DATATYPEEntry.DE_RELATEDEMP, new IntegerConverter());
  }

  /**
   * Both overloads look up the same domain data type; this one starts from attribute details, and
   * the next from bare metadata, which is all toString needs to render a value.
   */
  private static IDynamicEvidenceTypeConverter getConverter(
    DynamicEvidenceDataAttributeDetails attribute) {

    DE_DATATYPEEntry type = attribute.getMetadata().getDomainType()
      .getDataType();

    return converters.get(type);
  }

  private static IDynamicEvidenceTypeConverter
    getConverter(Attribute metadata) {

    DE_DATATYPEEntry type = metadata.getDomainType().getDataType();

    return converters.get(type);
  }

  public static Object convert(
    DynamicEvidenceDataAttributeDetails attribute) {

    IDynamicEvidenceTypeConverter converter = getConverter(attribute);

    // A data type with no entry in the table reads as null, the same result as a failed
    // conversion.
    if (converter != null) {

      try {
        return converter.convert(attribute);
      } catch (AppException e) {
        // The AppException is printed and turned into null rather than passed on to the caller.
        e.printStackTrace();
        return null;
      }
    } else {
      return null;
    }
  }

  public static void setAttribute(
    DynamicEvidenceDataAttributeDetails attribute, Object value)
    throws AppException {

    IDynamicEvidenceTypeConverter converter = getConverter(attribute);

    // A write to an unmapped type is dropped without notice; a ClassCastException for a value of
    // the wrong class is not caught and reaches the caller.
    if (converter != null) {

      converter.set(attribute, value);
    }

  }

  public static String toString(Attribute attribute, Object value) {

    IDynamicEvidenceTypeConverter converter = getConverter(attribute);

    if (converter != null) {

      try {
        // For example, a DE_BOOL attribute with Boolean.TRUE renders as "true"; a
        // ClassCastException from a value of the wrong class is not caught here.
        return converter.toString(value);
      } catch (AppException e) {
        e.printStackTrace();
        return "";
      }

    } else {
      return "";
    }
  }

}
