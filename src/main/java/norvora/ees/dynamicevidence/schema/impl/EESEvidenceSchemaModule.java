/*
 * Binds each data type code to the generator that writes a schema entry for attributes of that
 * type. Guice merges these bindings into the Map that EESEvidenceSchemaGeneratorImpl injects and
 * passes to EESEvidenceAttributeUtils.getAttributeHelper for each attribute. Because every entry
 * uses toInstance, all injections share one generator object per code.
 */
package norvora.ees.dynamicevidence.schema.impl;

import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kBoolean;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kDate;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kDateTime;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kDecimal;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kFloat;
import static norvora.ees.dynamicevidence.schema.impl.EESEvidenceSchemaConstants.XSSimpleTypeQN.kInteger;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.dynamicevidence.codetable.DE_DATATYPE;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Maps {@link EESEvidenceSchemaAttributeGenerator} for each {@link DE_DATATYPE}
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class EESEvidenceSchemaModule extends AbstractModule {

  @Override
  protected void configure() {

    // Keys are DE_DATATYPE code strings; Guice's MapBinder rejects the same key bound twice unless
    // duplicates are permitted, so each code may appear only once.
    final MapBinder<String, EESEvidenceSchemaAttributeGenerator> mapBinder =
      MapBinder
        .newMapBinder(binder(), String.class,
          EESEvidenceSchemaAttributeGenerator.class);

    // Address, related case participant and related employment codes each get their own instance
    // of the same ignoring generator class.
    mapBinder
      .addBinding(DE_DATATYPE.DE_ADDRESS).toInstance(
        new EESEvidenceSchemaAttributeIgnoringGenerator());

    // Boolean, date and time use one simple generator class, each given its XML Schema type; time
    // maps to xs:dateTime, not a time-only type.
    mapBinder
      .addBinding(DE_DATATYPE.DE_BOOL).toInstance(
        new EESEvidenceSchemaAttributeSimpleXSGenerator(kBoolean));

    mapBinder
      .addBinding(DE_DATATYPE.DE_CODE).toInstance(
        new EESEvidenceSchemaAttributeCodeGenerator());

    mapBinder
      .addBinding(DE_DATATYPE.DE_DATE).toInstance(
        new EESEvidenceSchemaAttributeSimpleXSGenerator(kDate));

    // Integer, money and real share the numeric generator class, with xs:integer, xs:decimal and
    // xs:float respectively.
    mapBinder
      .addBinding(DE_DATATYPE.DE_INTEGER).toInstance(
        new EESEvidenceSchemaAttributeNumericGenerator(kInteger));

    mapBinder
      .addBinding(DE_DATATYPE.DE_MONEY).toInstance(
        new EESEvidenceSchemaAttributeNumericGenerator(kDecimal));

    mapBinder
      .addBinding(DE_DATATYPE.DE_REAL).toInstance(
        new EESEvidenceSchemaAttributeNumericGenerator(kFloat));

    mapBinder
      .addBinding(DE_DATATYPE.DE_RELATEDCP).toInstance(
        new EESEvidenceSchemaAttributeIgnoringGenerator());

    mapBinder
      .addBinding(DE_DATATYPE.DE_RELATEDEMP).toInstance(
        new EESEvidenceSchemaAttributeIgnoringGenerator());

    mapBinder.addBinding(DE_DATATYPE.DE_STRING)
      .toInstance(new EESEvidenceSchemaAttributeStringGenerator());

    mapBinder
      .addBinding(DE_DATATYPE.DE_TIME).toInstance(
        new EESEvidenceSchemaAttributeSimpleXSGenerator(kDateTime));
  }

}
