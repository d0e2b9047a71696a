/*
 * Guice bindings that register the dynamic-evidence rule generators and related hooks. It adds
 * five rule-fragment generators to a set of DynamicEvidenceRuleFragmentGenerator and maps the
 * DYNAMIC evidence nature to DynamicEvidenceStorage. It also adds a rule set name validator and
 * registers listeners for propagator configuration, rule set storage and evidence type version
 * configuration events. These multibindings merge with any other module that binds the same set or
 * map, so consumers that inject the Set or Map receive every contribution.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.propagator.impl.EvidenceStorage;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessor;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.validation.impl.RulesetNameValidator;
import norvora.dynamicevidence.definition.impl.validation.impl.RulesetNameValidatorImpl;
import norvora.dynamicevidence.impl.DynamicEvidenceStorage;

/**
 * Guice bindings for the generator package.
 */
public class Module extends AbstractModule {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure() {

    // Consumers inject Set<DynamicEvidenceRuleFragmentGenerator>; Multibinder iterates in binding
    // order, so within this module the generators run in the order listed below.
    final Multibinder<DynamicEvidenceRuleFragmentGenerator> fragmentGenerators =
      Multibinder.newSetBinder(binder(),
        DynamicEvidenceRuleFragmentGenerator.class);

    fragmentGenerators.addBinding()
      .to(DataAttributeRulesGenerator.class);
    fragmentGenerators.addBinding()
      .to(RelatedCPRulesGenerator.class);
    fragmentGenerators.addBinding()
      .to(ParentChildRulesGenerator.class);
    fragmentGenerators.addBinding()
      .to(AddressPatternRulesGenerator.class);
    fragmentGenerators.addBinding()
      .to(RelatedEmploymentRulesGenerator.class);

    // Consumers inject Map<EVIDENCENATUREEntry, EvidenceStorage>; a second binding for the DYNAMIC
    // key in another module would fail at injector creation, because duplicates are not permitted
    // here.
    final MapBinder<EVIDENCENATUREEntry, EvidenceStorage> evidenceStorages =
      MapBinder.newMapBinder(binder(),
      EVIDENCENATUREEntry.class,
        EvidenceStorage.class);

    evidenceStorages.addBinding(EVIDENCENATUREEntry.DYNAMIC)
      .to(DynamicEvidenceStorage.class);

    // Adds RulesetNameValidatorImpl to the shared set of rule set name validators.
    final Multibinder<RulesetNameValidator> rulesetNameValidatorBinder =
      Multibinder.newSetBinder(binder(), RulesetNameValidator.class);
    rulesetNameValidatorBinder.addBinding()
      .to(RulesetNameValidatorImpl.class);

    // propagator configuration event listener
    this.bindPropagatorConfigListener();
    //rule storage listener
    this.bindRuleStorageListener();
    // evidence type version configuration event listener
    this.bindEvidenceTypeVersionConfigListener();
  }

  /**
   * Binds the evidence type configuration event listeners.
   */
  private void bindEvidenceTypeVersionConfigListener() {

    final Multibinder<EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents> eventListeners =
      Multibinder.newSetBinder(binder(),
        EvidenceTypeVersionDef.EvidenceTypeVersionConfigurationEvents.class);

    // GeneratedRuleSetStorageEventListener is also bound for rule set storage events, so that
    // class receives both kinds of event.
    eventListeners.addBinding()
      .to(GeneratedRuleSetStorageEventListener.class);
  }

  /**
   * Binds the propagator configuration event listeners.
   */
  private void bindPropagatorConfigListener() {

    final Multibinder<RuleObjectPropagatorConfigurationAccessor.RuleObjectPropagatorConfigurationEvents> eventListeners =
      Multibinder.newSetBinder(binder(),
        RuleObjectPropagatorConfigurationAccessor.RuleObjectPropagatorConfigurationEvents.class);

    eventListeners.addBinding()
      .to(GeneratedPropagatorEventListener.class);
  }

  /**
   * Binds the rule storage listeners.
   */
  private void bindRuleStorageListener() {

    // Contributes to the set of RuleSetStorageEvents listeners that rule set storage notifies.
    final Multibinder<RuleSetStorage.RuleSetStorageEvents> eventListeners =
      Multibinder.newSetBinder(binder(), RuleSetStorage.RuleSetStorageEvents.class);

    eventListeners.addBinding()
      .to(GeneratedRuleSetStorageEventListener.class);
  }
}
