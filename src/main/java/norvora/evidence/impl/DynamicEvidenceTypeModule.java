package norvora.evidence.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidence;
import norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidenceImpl;
import norvora.core.sl.infrastructure.impl.MultiEvidenceOperations;
import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkDeleteBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkDependentBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkExistenceBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkInformationalBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeDefLinkSecurityBOMImpl;
import norvora.dynamicevidence.bom.impl.AdminICEvidenceTypeLinkPreCommitBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefDeleteBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefDependentBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefExistenceBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefInformationalBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefPreCommitBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefReadAndUpsertBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeDefSecurityBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefDeleteBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefDependentBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefExistenceBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefInformationalBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefPostCommitBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefPreCommitBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefReadAndUpsertBOMImpl;
import norvora.dynamicevidence.bom.impl.EvidenceTypeVersionDefSecurityBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkDeleteBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkDependentBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkExistenceBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkInformationalBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkPreCommitBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkReadAndUpsertBOMImpl;
import norvora.dynamicevidence.bom.impl.ProductEvidenceTypeDefLinkSecurityBOMImpl;
import norvora.dynamicevidence.ws.impl.WSDynamicEvidenceInterfaceImpl;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.verification.evidence.impl.VerificationDynamicEvidenceImpl;
import norvora.verification.evidence.impl.VerificationEvidenceInterface;

/**
 * This binding class extends the AbstractModule and as such Guice will scan it
 * for binding declarations when configuring the Guice module.
 *
 */
public class DynamicEvidenceTypeModule extends AbstractModule {

  /**
   * Registers the DYNAMIC nature in each nature-keyed MapBinder. Other modules can add their own
   * keys to the same maps, because Guice merges every contribution with the same key and value
   * types. Binding DYNAMIC to a different implementation in any of these maps makes injector
   * creation fail with a duplicate key error.
   */
  @Override
  public void configure() {

    // This map binds Evidence nature code to its corresponding EvidenceNature implementation
    MapBinder<EVIDENCENATUREEntry, EvidenceNature> evidenceNatureMapbinder = MapBinder
    .newMapBinder(binder(), EVIDENCENATUREEntry.class, EvidenceNature.class);

    // Same as above
    evidenceNatureMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        EvidenceNatureImpl.class);

    // A MapBinder is identified by its key and value types, so this map is separate from the
    // EvidenceNature map above even though both are keyed by EVIDENCENATUREEntry.
    MapBinder<EVIDENCENATUREEntry, EvidenceTypeNature> evidenceTypeNatureMapbinder = MapBinder
    .newMapBinder(binder(), EVIDENCENATUREEntry.class,
        EvidenceTypeNature.class);

    // This map binds Evidence nature code to its corresponding EvidenceTypeNature implementation
    evidenceTypeNatureMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        DynamicEvidenceTypeImpl.class);

    // In the injected Map<EVIDENCENATUREEntry, EvidenceImplFactory>, DYNAMIC resolves to
    // DynamicEvidenceMap. A nature with no entry gives null from the map rather than an error.
    MapBinder<EVIDENCENATUREEntry, EvidenceImplFactory> evidenceMapbinder = MapBinder
    .newMapBinder(binder(), EVIDENCENATUREEntry.class,
        EvidenceImplFactory.class);

    // Same as above
    evidenceMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        DynamicEvidenceMap.class);

    // Comparison for the dynamic nature goes through Evidence2CompareMapImpl, which builds a new
    // comparison assembler for each evidence type code.
    MapBinder<EVIDENCENATUREEntry, Evidence2CompareImplFactory> evidence2CompareMapbinder = MapBinder
        .newMapBinder(binder(), EVIDENCENATUREEntry.class,
            Evidence2CompareImplFactory.class);

    // Evidence2CompareMapImpl is annotated @Singleton, so every lookup of this entry gets the same
    // instance.
    evidence2CompareMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        Evidence2CompareMapImpl.class);

    MapBinder<EVIDENCENATUREEntry, WSEvidenceInterface> wsEvidenceMapbinder = MapBinder
        .newMapBinder(binder(), EVIDENCENATUREEntry.class,
            WSEvidenceInterface.class);

    // Same as above
    wsEvidenceMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        WSDynamicEvidenceInterfaceImpl.class);

    MapBinder<EVIDENCENATUREEntry, VerificationEvidenceInterface> verificationEvidenceMapbinder = MapBinder
        .newMapBinder(binder(), EVIDENCENATUREEntry.class,
            VerificationEvidenceInterface.class);

    verificationEvidenceMapbinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        VerificationDynamicEvidenceImpl.class);

    // The four calls below all add to the same Multibinder sets. Guice keeps a set's iteration
    // order consistent with binding order, so reordering these calls changes the order in which
    // injected sets list the implementations.
    configureETBusinessObjects();

    configureETVBusinessObjects();

    configureProductETLinkBusinessObject();

    configureICETBusinessObjects();

    // The dynamic EvidenceTypeRelationship implementation is bound under the
    // name "Dynamic", so injection points must ask for it by that name
    bind(EvidenceTypeRelationship.class).annotatedWith(Names.named("Dynamic"))
        .to(DynamicEvidenceTypeRelationshipImpl.class);

    // Like the maps above, this map is looked up by nature, and this module contributes only the
    // DYNAMIC key to it.
    MapBinder<EVIDENCENATUREEntry, MultiEvidenceOperations> multiEvidenceOperationsMapBinder = MapBinder
    .newMapBinder(binder(), EVIDENCENATUREEntry.class,
        MultiEvidenceOperations.class);

    multiEvidenceOperationsMapBinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        DynamicEvidenceMultiEvidenceOperations.class);

    MapBinder<EVIDENCENATUREEntry, ListAutoEndDateEvidence> listAutoEndDateEvidenceMapBinder = MapBinder
    .newMapBinder(binder(), EVIDENCENATUREEntry.class,
        ListAutoEndDateEvidence.class);

    listAutoEndDateEvidenceMapBinder.addBinding(EVIDENCENATUREEntry.DYNAMIC).to(
        ListAutoEndDateEvidenceImpl.class);
  }

  /**
   * Configures Evidence Type Multibindings
   */

  private void configureETBusinessObjects() {

    // Implement the Informational BOM interface for EvidenceTypeDef.
    Multibinder<InformationalBOM> informationalBOMBinder = Multibinder
        .newSetBinder(binder(), InformationalBOM.class);
    // Calling newSetBinder with the same type in every configure method gives a binder for one
    // shared set, so each addBinding only adds an element. The injected Set<InformationalBOM>
    // therefore holds the implementations for all four entity kinds bound in this module.
    informationalBOMBinder.addBinding().to(EvidenceTypeDefInformationalBOMImpl.class);

    // Implement the ReadAndUpsert BOM interface for EvidenceTypeDef.
    Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder = Multibinder
        .newSetBinder(binder(), ReadAndUpsertBOM.class);
    readAndUpsertBOMBinder.addBinding().to(EvidenceTypeDefReadAndUpsertBOMImpl.class);

    // Implement the Security BOM interface for EvidenceTypeDef.
    Multibinder<SecurityBOM> securityBOMBinder = Multibinder
        .newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(EvidenceTypeDefSecurityBOMImpl.class);

    // Implement the Dependent BOM interface for EvidenceTypeDef.
    Multibinder<DependentBOM> dependentBOMBinder = Multibinder
        .newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(EvidenceTypeDefDependentBOMImpl.class);

    // Implement the Delete BOM interfaces for EvidenceTypeDef.
    Multibinder<DeleteBOM> deleteBOMBinder = Multibinder
        .newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(EvidenceTypeDefDeleteBOMImpl.class);

    // Implement the Existence BOM interfaces for EvidenceTypeDef.
    Multibinder<ExistenceBOM> existenceBOMBinder = Multibinder
        .newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(EvidenceTypeDefExistenceBOMImpl.class);

    // Implement the PreCommitAction BOM interfaces for EvidenceTypeDef.
    Multibinder<PreCommitActionBOM> preCommitActionBOMBinder = Multibinder
        .newSetBinder(binder(), PreCommitActionBOM.class);
    preCommitActionBOMBinder.addBinding().to(EvidenceTypeDefPreCommitBOMImpl.class);

  }

  /**
   * Configures Evidence Type Version Multibindings
   */

  private void configureETVBusinessObjects() {

    // Implement the ReadAndUpsert BOM interface for EvidenceTypeVersionDef
    Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder = Multibinder
        .newSetBinder(binder(), ReadAndUpsertBOM.class);
    readAndUpsertBOMBinder.addBinding().to(EvidenceTypeVersionDefReadAndUpsertBOMImpl.class);

    // Implement the Existence BOM interfaces for EvidenceTypeVersionDef.
    Multibinder<ExistenceBOM> existenceBOMBinder = Multibinder
        .newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(EvidenceTypeVersionDefExistenceBOMImpl.class);

    // Implement the Informational BOM interface for EvidenceTypeVersionDef.
    Multibinder<InformationalBOM> informationalBOMBinder = Multibinder
        .newSetBinder(binder(), InformationalBOM.class);
    informationalBOMBinder.addBinding().to(EvidenceTypeVersionDefInformationalBOMImpl.class);

    // Implement the Delete BOM interfaces for EvidenceTypeVersionDef.
    Multibinder<DeleteBOM> deleteBOMBinder = Multibinder
        .newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(EvidenceTypeVersionDefDeleteBOMImpl.class);

    // Implement the Security BOM interface for EvidenceTypeVersionDef
    Multibinder<SecurityBOM> securityBOMBinder = Multibinder
        .newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(EvidenceTypeVersionDefSecurityBOMImpl.class);

    // Implement the Dependent BOM interface for EvidenceTypeVersionDef.
    Multibinder<DependentBOM> dependentBOMBinder = Multibinder
        .newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(EvidenceTypeVersionDefDependentBOMImpl.class);

    // Implement the PostCommitAction BOM interface for EvidenceTypeVersionDef.
    Multibinder<PostCommitActionBOM> postCommitActionBOMBinder = Multibinder
        .newSetBinder(binder(), PostCommitActionBOM.class);
    // Only EvidenceTypeVersionDef registers a PostCommitActionBOM; the other three entity kinds in
    // this module bind none.
    postCommitActionBOMBinder.addBinding().to(EvidenceTypeVersionDefPostCommitBOMImpl.class);

    // Implement the PreCommitAction BOM interfaces for EvidenceTypeVersionDef.
    Multibinder<PreCommitActionBOM> preCommitActionBOMBinder = Multibinder
        .newSetBinder(binder(), PreCommitActionBOM.class);
    preCommitActionBOMBinder.addBinding().to(EvidenceTypeVersionDefPreCommitBOMImpl.class);

  }

  /**
   * Configures Evidence Type IC Link Multibindings
   */

  private void configureICETBusinessObjects() {

    // Implement the Informational BOM interface for AdminICEvidenceTypeDefLink.
    Multibinder<InformationalBOM> informationalBOMBinder = Multibinder
        .newSetBinder(binder(), InformationalBOM.class);
    // AdminICEvidenceTypeDefLink gets the same seven BOM kinds as EvidenceTypeDef. Adding a kind
    // to one entity but not the others leaves those others out of that set.
    informationalBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkInformationalBOMImpl.class);

    // Implement the ReadAndUpsert BOM interface for AdminICEvidenceTypeDefLink.
    Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder = Multibinder
        .newSetBinder(binder(), ReadAndUpsertBOM.class);
    readAndUpsertBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkReadAndUpsertBOMImpl.class);

    // Implement the Security BOM interface for AdminICEvidenceTypeDefLink.
    Multibinder<SecurityBOM> securityBOMBinder = Multibinder
        .newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkSecurityBOMImpl.class);

    // Implement the Dependent BOM interface for AdminICEvidenceTypeDefLink.
    Multibinder<DependentBOM> dependentBOMBinder = Multibinder
        .newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkDependentBOMImpl.class);

    // Implement the Delete BOM interfaces for AdminICEvidenceTypeDefLink.
    Multibinder<DeleteBOM> deleteBOMBinder = Multibinder
        .newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkDeleteBOMImpl.class);

    // Implement the Existence BOM interfaces for AdminICEvidenceTypeDefLink.
    Multibinder<ExistenceBOM> existenceBOMBinder = Multibinder
        .newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(AdminICEvidenceTypeDefLinkExistenceBOMImpl.class);

    // Implement the PreCommitAction BOM interfaces for AdminICEvidenceTypeDefLink.
    Multibinder<PreCommitActionBOM> preCommitActionBOMBinder = Multibinder
        .newSetBinder(binder(), PreCommitActionBOM.class);
    preCommitActionBOMBinder.addBinding().to(AdminICEvidenceTypeLinkPreCommitBOMImpl.class);

  }

  /**
   * Configures Product Evidence Type Link Multibindings
   */

  private void configureProductETLinkBusinessObject() {

    // Implement the Informational BOM interface for ProductEvidenceTypeDefLink.
    Multibinder<InformationalBOM> informationalBOMBinder = Multibinder
        .newSetBinder(binder(), InformationalBOM.class);
    informationalBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkInformationalBOMImpl.class);

    // Implement the ReadAndUpsert BOM interface for ProductEvidenceTypeDefLink.
    Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder = Multibinder
        .newSetBinder(binder(), ReadAndUpsertBOM.class);
    readAndUpsertBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkReadAndUpsertBOMImpl.class);

    // Implement the Security BOM interface for ProductEvidenceTypeDefLink.
    Multibinder<SecurityBOM> securityBOMBinder = Multibinder
        .newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkSecurityBOMImpl.class);

    // Implement the Dependent BOM interface for ProductEvidenceTypeDefLink.
    Multibinder<DependentBOM> dependentBOMBinder = Multibinder
        .newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkDependentBOMImpl.class);

    // Implement the Delete BOM interfaces for ProductEvidenceTypeDefLink.
    Multibinder<DeleteBOM> deleteBOMBinder = Multibinder
        .newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkDeleteBOMImpl.class);

    // Implement the Existence BOM interfaces for ProductEvidenceTypeDefLink.
    Multibinder<ExistenceBOM> existenceBOMBinder = Multibinder
        .newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkExistenceBOMImpl.class);

    // Implement the PreCommitAction BOM interfaces for ProductEvidenceTypeDefLink.
    Multibinder<PreCommitActionBOM> preCommitActionBOMBinder = Multibinder
        .newSetBinder(binder(), PreCommitActionBOM.class);
    preCommitActionBOMBinder.addBinding().to(ProductEvidenceTypeDefLinkPreCommitBOMImpl.class);
  }
}
