/*
 * Registers the attribute parser for each data type code in a Guice map binding, which
 * EESEvidenceParserImpl receives as its injected parser map.
 */
package norvora.ees.dynamicevidence.parser.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.dynamicevidence.codetable.DE_DATATYPE;

/**
 * <p>
 * Specifies default {@link EESEvidenceAttributeParser} implementation
 * bindings.
 * </p>
 *
 */
public class EESEvidenceParserModule extends AbstractModule {

	@Override
	protected void configure() {

		// Other modules can add more keys to this same map; binding a key that is already listed
		// here makes injector creation fail, since duplicates are not permitted.
		MapBinder<String, EESEvidenceAttributeParser> mapBinder =
			MapBinder.newMapBinder(binder(), String.class,
				EESEvidenceAttributeParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_BOOL)
			.to(EESEvidenceAttributeStringParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_CODE)
			.to(EESEvidenceAttributeStringParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_DATE)
			.to(EESEvidenceAttributeDateParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_INTEGER)
			.to(EESEvidenceAttributeStringParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_MONEY)
			.to(EESEvidenceAttributeStringParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_REAL)
			.to(EESEvidenceAttributeStringParser.class);
		mapBinder
			.addBinding(DE_DATATYPE.DE_STRING)
			.to(EESEvidenceAttributeStringParser.class);
		// DE_TIME maps to the dateTime parser, while DE_DATE maps to the date-only parser.
		mapBinder
			.addBinding(DE_DATATYPE.DE_TIME)
			.to(EESEvidenceAttributeDateTimeParser.class);

	}
}
