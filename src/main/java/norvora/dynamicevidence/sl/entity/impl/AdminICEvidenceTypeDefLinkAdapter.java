/*
 * Adapts the AdminICEvidenceTypeDefLink entity to the generic EntityAdapter contract, keyed by a
 * Long link ID. Each operation builds the entity's key or search struct from plain arguments,
 * calls one lazily created wrapped entity, and turns any failure other than AppRuntimeException
 * into an AppRuntimeException, so callers see only unchecked errors. Optimistic modification
 * stores the expected version in the details and then takes the same path as an unlocked modify.
 */
package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.AdminICEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.AdminICEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.AdminICEvidenceTypeDefLinkKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminICAndEvidenceTypeStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByShareableIndAndEvidenceTypeStatusKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.EntityAdapter;

/**
 * Guice singleton scope means one adapter, and so one wrapped entity, is shared by every caller of
 * the same injector.
 */
@Singleton
public final class AdminICEvidenceTypeDefLinkAdapter implements
  EntityAdapter<Long, AdminICEvidenceTypeDefLinkDtls> {

  /**
   * Set on first use by getWrappedEntity and reused afterwards; no other method reads this field
   * directly.
   */
  private AdminICEvidenceTypeDefLink _wrappedEntity;

  @SuppressWarnings("cast")
  private AdminICEvidenceTypeDefLink getWrappedEntity() {
    // The factory is called only while the field is still null, so later calls return the same
    // entity.
    if (_wrappedEntity == null) {
      _wrappedEntity = (AdminICEvidenceTypeDefLink) AdminICEvidenceTypeDefLinkFactory
        .newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(AdminICEvidenceTypeDefLinkDtls details) {
    return details.versionNo;
  }

  public Class<AdminICEvidenceTypeDefLinkDtls> getDtlsClass() {
    return AdminICEvidenceTypeDefLinkDtls.class;
  }

  @Override
  public Long getKey(AdminICEvidenceTypeDefLinkDtls details) {
    return details.adminICEvidenceTypeDefLinkID;
  }

  @Override
  public AdminICEvidenceTypeDefLinkDtls newDetails() {
    return new AdminICEvidenceTypeDefLinkDtls();
  }

  @Override
  public AdminICEvidenceTypeDefLinkDtls read(Long key, boolean lockForUpdate) {
    // The wrapped read takes a key struct, so the Long key is copied into one.
    AdminICEvidenceTypeDefLinkKey inObj = new AdminICEvidenceTypeDefLinkKey();
    inObj.adminICEvidenceTypeDefLinkID = key;
    try {
      return getWrappedEntity().read(inObj, lockForUpdate);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      // Any other exception, checked or not, is wrapped so that this method declares no checked
      // exceptions.
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(AdminICEvidenceTypeDefLinkDtls details) {
    try {
      getWrappedEntity().insert(details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(AdminICEvidenceTypeDefLinkDtls details) {
    // The key is taken from the details themselves, so the details must already carry the ID of
    // the record to change.
    AdminICEvidenceTypeDefLinkKey key = new AdminICEvidenceTypeDefLinkKey();
    key.adminICEvidenceTypeDefLinkID = details.adminICEvidenceTypeDefLinkID;
    try {
      getWrappedEntity().modify(key, details);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(AdminICEvidenceTypeDefLinkDtls details,
    int versionNo) {

    // The caller's details object is changed: its versionNo is overwritten with the expected
    // version before the modify, so the wrapped modify receives this value inside the details.
    details.versionNo = versionNo;
    modifyNoLock(details);
  }

  @Override
  public void remove(Long key) {
    AdminICEvidenceTypeDefLinkKey inObj = new AdminICEvidenceTypeDefLinkKey();
    inObj.adminICEvidenceTypeDefLinkID = key;
    try {
      getWrappedEntity().remove(inObj);
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Each search method fills a search struct with its arguments, calls the matching wrapped
   * search, and returns the result's dtls list as an array, with the same exception handling as
   * read.
   */
  public AdminICEvidenceTypeDefLinkDtls[] searchByAdminICAndEvidenceTypeStatus(
    Long adminIntegratedCaseID, String recordStatus) {
    SearchByAdminICAndEvidenceTypeStatusKey inObj =
      new SearchByAdminICAndEvidenceTypeStatusKey();
    inObj.adminIntegratedCaseID = adminIntegratedCaseID;
    inObj.recordStatus = recordStatus;
    try {
      return (AdminICEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByAdminICAndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public AdminICEvidenceTypeDefLinkDtls[] searchByEvidenceTypeDef(
    Long evidenceTypeDefID) {
    SearchByEvidenceTypeDefKey inObj = new SearchByEvidenceTypeDefKey();
    inObj.evidenceTypeDefID = evidenceTypeDefID;
    try {
      return (AdminICEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByEvidenceTypeDef(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  public AdminICEvidenceTypeDefLinkDtls[] searchByShareableIndAndEvidenceTypeStatus(
    Boolean shareableInd, String recordStatus) {
    SearchByShareableIndAndEvidenceTypeStatusKey inObj =
      new SearchByShareableIndAndEvidenceTypeStatusKey();
    inObj.shareableInd = shareableInd;
    inObj.recordStatus = recordStatus;
    try {
      return (AdminICEvidenceTypeDefLinkDtls[]) getWrappedEntity()
        .searchByShareableIndAndEvidenceTypeStatus(inObj).dtls.items();
    } catch (AppRuntimeException ae) {
      throw ae;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
