/*
 * Installs the dynamic evidence bindings, binds EvidenceTypes and registers a propagator for the
 * dynamic nature.
 */
package norvora.evidence.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.EVIDENCENATURE;

public class Module extends AbstractModule {

  @Override
  public void configure() {

    // Bind the DynamicEvidenceTypeModule, which handles all of the bindings
    // for the Dynamic EvidenceTypes
    install(new DynamicEvidenceTypeModule());

    bind(EvidenceTypes.class).to(CDMEEvidenceTypesImpl.class);

    bindEvidenceAttributePropagator();

  }

  protected void bindEvidenceAttributePropagator() {

    MapBinder<String, EvidenceAttributePropagator> evidenceAttributePropagator = MapBinder
      .newMapBinder(binder(), String.class, EvidenceAttributePropagator.class);
    // toInstance makes every injection share this one propagator; the key is the nature code
    // string, unlike the EVIDENCENATUREEntry keys used elsewhere.
    evidenceAttributePropagator.addBinding(EVIDENCENATURE.DYNAMIC).toInstance(new DynamicEvidenceAttributePropagator());

  }
}
