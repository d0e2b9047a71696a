package norvora.dynamicevidence.impl;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.propagator.impl.EvidenceStorage;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.piwrapper.evidence.impl.EvidenceType;
import norvora.util.persistence.ReaderDAO;

/**
 * Dynamic Evidence module that installs the related evidence modules and
 * binds the dynamic evidence storage and evidence type reader.
 */
public class Module extends AbstractModule {

  @Override
  protected void configure() {

    // Evidence Controllers
    install(new norvora.evidence.impl.Module());

    // Verifications
    install(new norvora.verification.evidence.impl.Module());

    // Evidence Propagation
    install(new norvora.dynamicevidence.ws.impl.Module());

    // Cer generator
    install(new norvora.dynamicevidence.cer.generator.impl.Module());

    // Evidence Storages
    MapBinder<String, EvidenceStorage> evidenceStorages =
      MapBinder.newMapBinder(binder(), String.class, EvidenceStorage.class);
    // The storage is registered under KName, so a lookup of the storage map with that key resolves
    // to DynamicEvidenceStorage.
    evidenceStorages.addBinding(DynamicEvidenceStorage.KName).to(
      DynamicEvidenceStorage.class);

    // Dynamic Evidence Storages - ///CHECKSTYLE:OFF
    MapBinder<EVIDENCENATUREEntry, ReaderDAO<Long, ? extends EvidenceType>> mapBinder =
      MapBinder.newMapBinder(binder(),
        TypeLiteral.get(EVIDENCENATUREEntry.class),
        new TypeLiteral<ReaderDAO<Long, ? extends EvidenceType>>() {
          // empty
        });
    // The anonymous TypeLiteral subclass keeps the wildcard generic type that erasure would
    // otherwise lose. Evidence of nature DYNAMIC is read through EvidenceTypeDefDAO.
    mapBinder.addBinding(EVIDENCENATUREEntry.DYNAMIC)
    // ///CHECKSTYLE:ON
    .to(EvidenceTypeDefDAO.class);

  }

}
