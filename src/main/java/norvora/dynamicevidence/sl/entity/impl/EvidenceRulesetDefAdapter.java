/*
 * Gives generic persistence code a Long-keyed view of evidence ruleset definition rows by
 * delegating to the EvidenceRulesetDef entity. Read, insert, modify and remove each build an
 * EvidenceRulesetDefKey from the ID and call one entity instance, created on first use and then
 * reused. readByEvidenceType looks up the ruleset for an evidence type and turns "not found" into
 * a null result. Other failures reach callers as AppRuntimeException.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.EvidenceRulesetDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceRulesetDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity adapter class for the {@link EvidenceRulesetDef} entity.
 */
@Singleton
public final class EvidenceRulesetDefAdapter
  implements EntityAdapter<Long, EvidenceRulesetDefDtls> {

  /**
   * Entity instance that all operations share; it stays null until getWrappedEntity first creates
   * it.
   */
  private EvidenceRulesetDef _wrappedEntity;

  /**
   * Creates the entity through its factory on the first call only and returns that same instance
   * after that.
   */
  private EvidenceRulesetDef getWrappedEntity() {

    if (this._wrappedEntity == null) {

      this._wrappedEntity = EvidenceRulesetDefFactory.newInstance();
    }

    return this._wrappedEntity;
  }

  @Override
  public int getVersionNo(final EvidenceRulesetDefDtls dtls) {

    throw new UnimplementedException();
  }

  public Class<EvidenceRulesetDefDtls> getDtlsClass() {

    return EvidenceRulesetDefDtls.class;
  }

  @Override
  public Long getKey(final EvidenceRulesetDefDtls dtls) {

    // The ruleset definition ID is the primary key that read and remove take as their id argument.
    return dtls.evidenceRuleSetDefID;
  }

  @Override
  public EvidenceRulesetDefDtls newDetails() {

    return new EvidenceRulesetDefDtls();
  }

  @Override
  public EvidenceRulesetDefDtls read(final Long id, final boolean forUpdate) {

    final EvidenceRulesetDefKey _dtls_ = new EvidenceRulesetDefKey();
    _dtls_.evidenceRuleSetDefID = id;

    // AppRuntimeException passes through as is; any other exception is wrapped so callers never
    // see checked exceptions from the entity.
    try {
      return getWrappedEntity().read(_dtls_, forUpdate);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final EvidenceRulesetDefDtls dtls) {

    try {

      getWrappedEntity().insert(dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final EvidenceRulesetDefDtls dtls) {

    final EvidenceRulesetDefKey _dtls_ = new EvidenceRulesetDefKey();
    // The row to update is chosen by the ID already in dtls, so the ID itself cannot be changed
    // here.
    _dtls_.evidenceRuleSetDefID = dtls.evidenceRuleSetDefID;

    try {

      getWrappedEntity().modify(_dtls_, dtls);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(final EvidenceRulesetDefDtls dtls,
    final int versionNo) {

    throw new UnimplementedException();
  }

  @Override
  public void remove(final Long id) {

    final EvidenceRulesetDefKey _dtls_ = new EvidenceRulesetDefKey();
    _dtls_.evidenceRuleSetDefID = id;

    try {

      getWrappedEntity().remove(_dtls_);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public EvidenceRulesetDefDtls readByEvidenceType(final Long evidenceTypeDefID)
    throws MultipleRecordException {

    EvidenceRulesetDefDtls _dtls_;
    // The entity read fills in this indicator, which tells a missing row apart from a found one
    // without an exception.
    final NotFoundIndicator _notFoundInd = new NotFoundIndicator();
    final EvidenceTypeDefKey _key_ = new EvidenceTypeDefKey();
    // The lookup is keyed by evidence type, not by the ruleset's own ID.
    _key_.evidenceTypeDefID = evidenceTypeDefID;

    try {
      _dtls_ = getWrappedEntity().readByEvidenceType(_notFoundInd, _key_);
    } catch (final AppRuntimeException e) {
      throw e;
    } catch (final Exception e) {
      throw new AppRuntimeException(e);
    }

    // For example, if no ruleset exists for evidenceTypeDefID 5, the indicator reports not found
    // and null is returned. Callers must therefore check for null rather than expect an exception.
    return (_notFoundInd.isNotFound() ? null : _dtls_);
  }

}
