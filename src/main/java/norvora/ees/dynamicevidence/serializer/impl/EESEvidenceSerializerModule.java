/*
 * Fills the Guice map from data type code to attribute serializer that EESEvidenceSerializerImpl
 * consults for each attribute. Address, related participant and related employer attributes map to
 * the ignoring serializer and add nothing. Dates and times are reformatted, and the remaining
 * types are written as text.
 */
package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.dynamicevidence.codetable.DE_DATATYPE;

/**
 * A module that contains EES serialization related bindings.
 *
 */

public class EESEvidenceSerializerModule extends AbstractModule {

  /**
   * Guice binder configure method.
   */
  protected void configure() {

    /* Register Evidence Serializer for all existing attribute data types */
    MapBinder<String, EESEvidenceAttributeSerializer> mapBinder = MapBinder
      .newMapBinder(binder(), String.class,
        EESEvidenceAttributeSerializer.class);

    /* Address, related participant and related employer attributes are skipped */
    mapBinder.addBinding(DE_DATATYPE.DE_ADDRESS).to(
      EESEvidenceAttributeIgnoringSerializer.class);
    // Boolean, code and string values use the string serializer, which skips only null or empty
    // values; a whitespace-only value is still written as is.
    mapBinder.addBinding(DE_DATATYPE.DE_BOOL).to(
      EESEvidenceAttributeStringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_CODE).to(
      EESEvidenceAttributeStringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_DATE).to(
      EESEvidenceAttributeDateSerializer.class);
    // Numeric types use the non-empty variant, which also skips blank values such as a single
    // space.
    mapBinder.addBinding(DE_DATATYPE.DE_INTEGER).to(
      EESEvidenceAttributeNonEmptyStringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_MONEY).to(
      EESEvidenceAttributeNonEmptyStringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_REAL).to(
      EESEvidenceAttributeNonEmptyStringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_RELATEDCP).to(
      EESEvidenceAttributeIgnoringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_RELATEDEMP).to(
      EESEvidenceAttributeIgnoringSerializer.class);
    mapBinder.addBinding(DE_DATATYPE.DE_STRING).to(
      EESEvidenceAttributeStringSerializer.class);
    // A non-blank time value must be a millisecond count that Long.parseLong accepts, otherwise
    // serialization throws.
    mapBinder.addBinding(DE_DATATYPE.DE_TIME).to(
      EESEvidenceAttributeDateTimeSerializer.class);

  }
}
