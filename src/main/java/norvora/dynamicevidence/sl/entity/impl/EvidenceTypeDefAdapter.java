package norvora.dynamicevidence.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.PDCTypeAndRecordStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByCaseConfigCaseTypeAndStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodeAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeCodePrefixAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchByLogicalNameAndStatus;
import norvora.dynamicevidence.sl.entity.struct.SearchByProductIDAndEvidenceTypeDefStatusKey;
import norvora.dynamicevidence.sl.entity.struct.SearchBySecurityGroupNameAndStatus;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Adapter for the EvidenceTypeDef entity.
 */
@Singleton
public final class EvidenceTypeDefAdapter implements
    EntityAdapter<java.lang.Long, EvidenceTypeDefDtls> {

  /**
   * Max length for the 'evidenceTypeCode' field.
   */
  public static final int kMaxLength_evidenceTypeCode = 10;

  /**
   * Max length for the 'description' field.
   */
  public static final int kMaxLength_description = 1000;

  /**
   * Max length for the 'logicalName' field.
   */
  public static final int kMaxLength_logicalName = 100;

  /**
   * Max length for the 'securityGroupName' field.
   */
  public static final int kMaxLength_securityGroupName = 50;

  /**
   * Max length for the 'evidenceTypeDefinition' field.
   */
  public static final int kMaxLength_evidenceTypeDefinition = 1000;

  /**
   * Max length for the 'recordStatus' field.
   */
  public static final int kMaxLength_recordStatus = 10;

  /**
   * Max length for the 'maintenancePattern' field.
   */
  public static final int kMaxLength_maintenancePattern = 10;

  /**
   * Holds the wrapped entity. It stays null until getWrappedEntity first runs, so every operation
   * must fetch it through that method rather than reading this field.
   */
  private EvidenceTypeDef _wrappedEntity;

  private EvidenceTypeDef getWrappedEntity() {

    // The factory is called only while the field is still null. After that, this one entity
    // instance serves every later call on this singleton adapter.
    if (_wrappedEntity == null) {
      _wrappedEntity = EvidenceTypeDefFactory.newInstance();
    }

    return _wrappedEntity;
  }

  /**
   * {@inheritDoc}
   */
  public int getVersionNo(EvidenceTypeDefDtls evidenceTypeDefDtls) {

    return evidenceTypeDefDtls.versionNo;
  }

  /**
   * {@inheritDoc}
   */
  public Class<EvidenceTypeDefDtls> getDtlsClass() {

    return EvidenceTypeDefDtls.class;
  }

  /**
   * {@inheritDoc}
   */
  public java.lang.Long getKey(EvidenceTypeDefDtls evidenceTypeDefDtls) {

    return evidenceTypeDefDtls.evidenceTypeDefID;
  }

  /**
   * {@inheritDoc}
   */
  public EvidenceTypeDefDtls newDetails() {

    return new EvidenceTypeDefDtls();
  }

  /**
   * {@inheritDoc}
   */
  public EvidenceTypeDefDtls read(java.lang.Long id, boolean forUpdate) {

    // The key carries only the ID, so which row is read depends on that ID alone. forUpdate is
    // passed through unchanged.
    EvidenceTypeDefKey key = new EvidenceTypeDefKey();

    key.evidenceTypeDefID = id;

    try {

      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void insert(EvidenceTypeDefDtls evidenceTypeDefDtls) {

    try {

      getWrappedEntity().insert(evidenceTypeDefDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void modifyNoLock(EvidenceTypeDefDtls evidenceTypeDefDtls) {

    // The key is built from the details' own ID. The row modified is therefore always the one the
    // details name, and the ID cannot be changed through this method.
    EvidenceTypeDefKey key = new EvidenceTypeDefKey();

    key.evidenceTypeDefID = evidenceTypeDefDtls.evidenceTypeDefID;

    try {

      getWrappedEntity().modify(key, evidenceTypeDefDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void modifyWithOptimisticLock(EvidenceTypeDefDtls evidenceTypeDefDtls,
    int versionNo) {

    // The caller's expected version is written into the details before the modify. It must be set
    // before modifyNoLock is called, so that the modify carries this version rather than whatever
    // the details held. The caller's object keeps the new value afterwards.
    evidenceTypeDefDtls.versionNo = versionNo;
    modifyNoLock(evidenceTypeDefDtls);
  }

  /**
   * {@inheritDoc}
   */
  public void remove(java.lang.Long id) {

    throw new UnimplementedException();
  }

  /**
   * Searches for evidence type definitions by evidence type code and status.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByEvidenceTypeCodeAndStatus(
    String evidenceTypeCode, String recordStatus) {

    SearchByEvidenceTypeCodeAndStatus key = new SearchByEvidenceTypeCodeAndStatus();

    key.evidenceTypeCode = evidenceTypeCode;

    key.recordStatus = recordStatus;

    try {

      // The cast assumes that items() returns an array whose runtime type is
      // EvidenceTypeDefDtls[]. A plain Object[] would fail here with ClassCastException, not later
      // at the caller.
      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByEvidenceTypeCodeAndStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by evidence type code and status,
   * passing the results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByEvidenceTypeCodeAndStatus(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, String evidenceTypeCode,
    String recordStatus) {

    SearchByEvidenceTypeCodeAndStatus key = new SearchByEvidenceTypeCodeAndStatus();

    key.evidenceTypeCode = evidenceTypeCode;

    key.recordStatus = recordStatus;

    try {

      // This form hands each matching row to rmop and returns nothing. What is kept, and when to
      // stop, is up to the operation, not this adapter.
      getWrappedEntity().searchByEvidenceTypeCodeAndStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by security group name and status.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchBySecurityGroupNameAndStatus(
    String securityGroupName, String recordStatus) {

    SearchBySecurityGroupNameAndStatus key = new SearchBySecurityGroupNameAndStatus();

    key.securityGroupName = securityGroupName;

    key.recordStatus = recordStatus;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchBySecurityGroupNameAndStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by security group name and status,
   * passing the results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchBySecurityGroupNameAndStatus(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, String securityGroupName,
    String recordStatus) {

    SearchBySecurityGroupNameAndStatus key = new SearchBySecurityGroupNameAndStatus();

    key.securityGroupName = securityGroupName;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchBySecurityGroupNameAndStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given product.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByStatusAndNotLinkedToProduct(
    java.lang.Long productID, String recordStatus) {

    SearchByProductIDAndEvidenceTypeDefStatusKey key = new SearchByProductIDAndEvidenceTypeDefStatusKey();

    key.productID = productID;

    key.recordStatus = recordStatus;

    try {

      // The product is the one the results must not be linked to. Only the ID and the status go
      // into the key.
      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByStatusAndNotLinkedToProduct(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given product, passing the results to the given read multi
   * operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatusAndNotLinkedToProduct(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, java.lang.Long productID,
    String recordStatus) {

    SearchByProductIDAndEvidenceTypeDefStatusKey key = new SearchByProductIDAndEvidenceTypeDefStatusKey();

    key.productID = productID;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByStatusAndNotLinkedToProduct(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given integrated case.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByStatusAndNotLinkedToIntegratedCase(
    java.lang.Long adminIntegratedCaseID, String recordStatus) {

    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key = new SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey();

    key.adminIntegratedCaseID = adminIntegratedCaseID;

    key.recordStatus = recordStatus;

    try {

      // Here the results must not be linked to the given integrated case. The ID is copied into
      // the key as given, with no check.
      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByStatusAndNotLinkedToIntegratedCase(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given integrated case, passing the results to the given
   * read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatusAndNotLinkedToIntegratedCase(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop,
    java.lang.Long adminIntegratedCaseID, String recordStatus) {

    SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey key = new SearchByAdminIntegratedCaseIDAndEvidenceTypeDefStatusKey();

    key.adminIntegratedCaseID = adminIntegratedCaseID;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByStatusAndNotLinkedToIntegratedCase(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns the evidence type definitions of the given status.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByStatus(String recordStatus) {

    SearchByEvidenceTypeDefStatusKey key = new SearchByEvidenceTypeDefStatusKey();

    key.recordStatus = recordStatus;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status, passing the
   * results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatus(ReadmultiOperation<EvidenceTypeDefDtls> rmop,
    String recordStatus) {

    SearchByEvidenceTypeDefStatusKey key = new SearchByEvidenceTypeDefStatusKey();

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by logical name and status.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByLogicalNameAndStatus(String recordStatus,
    String logicalName) {

    // Unlike most searches in this class, the status comes first and logicalName second. Both are
    // Strings, so a call site that swaps them still compiles and simply searches with the values
    // reversed.
    SearchByLogicalNameAndStatus key = new SearchByLogicalNameAndStatus();

    key.recordStatus = recordStatus;

    key.logicalName = logicalName;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByLogicalNameAndStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by logical name and status,
   * passing the results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByLogicalNameAndStatus(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, String recordStatus,
    String logicalName) {

    // The parameter order is the same as in the array form: rmop, then status, then logicalName.
    SearchByLogicalNameAndStatus key = new SearchByLogicalNameAndStatus();

    key.recordStatus = recordStatus;

    key.logicalName = logicalName;

    try {

      getWrappedEntity().searchByLogicalNameAndStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by evidence type code prefix and
   * status.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByEvidenceTypeCodePrefixAndStatus(
    String etCodePrefixSearch, String recordStatus) {

    SearchByEvidenceTypeCodePrefixAndStatus key = new SearchByEvidenceTypeCodePrefixAndStatus();

    // The prefix is stored exactly as given. No wildcard or padding is added here, so any prefix
    // matching is left to the entity's search.
    key.etCodePrefixSearch = etCodePrefixSearch;

    key.recordStatus = recordStatus;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByEvidenceTypeCodePrefixAndStatus(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions by evidence type code prefix and
   * status, passing the results to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByEvidenceTypeCodePrefixAndStatus(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, String etCodePrefixSearch,
    String recordStatus) {

    SearchByEvidenceTypeCodePrefixAndStatus key = new SearchByEvidenceTypeCodePrefixAndStatus();

    key.etCodePrefixSearch = etCodePrefixSearch;

    key.recordStatus = recordStatus;

    try {

      getWrappedEntity().searchByEvidenceTypeCodePrefixAndStatus(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given case configuration.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByStatusAndNotLinkedToCaseConfig(
    java.lang.Long caseConfigurationID, String recordStatus,
    String linkRecordStatus, String caseType) {

    // The key holds two separate statuses: recordStatus for the definitions and linkRecordStatus
    // for the links. All three String arguments share one type, so their order is enforced only by
    // position.
    SearchByCaseConfigCaseTypeAndStatusKey key = new SearchByCaseConfigCaseTypeAndStatusKey();

    key.caseConfigurationID = caseConfigurationID;

    key.recordStatus = recordStatus;

    key.linkRecordStatus = linkRecordStatus;

    key.caseType = caseType;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByStatusAndNotLinkedToCaseConfig(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to the given case configuration, passing the results to the given
   * read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatusAndNotLinkedToCaseConfig(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop,
    java.lang.Long caseConfigurationID, String recordStatus,
    String linkRecordStatus, String caseType) {

    // The argument order matches the array form, so either form can be swapped for the other
    // without reordering.
    SearchByCaseConfigCaseTypeAndStatusKey key = new SearchByCaseConfigCaseTypeAndStatusKey();

    key.caseConfigurationID = caseConfigurationID;

    key.recordStatus = recordStatus;

    key.linkRecordStatus = linkRecordStatus;

    key.caseType = caseType;

    try {

      getWrappedEntity().searchByStatusAndNotLinkedToCaseConfig(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to a product delivery case of the given type.
   *
   * @return The EvidenceTypeDefDtls[] array.
   */
  public EvidenceTypeDefDtls[] searchByStatusAndNotLinkedToPDC(
    String recordStatus, String typeCode) {

    // Here the status comes before typeCode, the reverse of the code-then-status order used by
    // most other searches in this class.
    PDCTypeAndRecordStatusKey key = new PDCTypeAndRecordStatusKey();

    key.recordStatus = recordStatus;

    key.typeCode = typeCode;

    try {

      return ((EvidenceTypeDefDtls[]) getWrappedEntity().searchByStatusAndNotLinkedToPDC(
        key).dtls.items());
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Searches for evidence type definitions of the given status that are not
   * linked to a product delivery case of the given type, passing the results
   * to the given read multi operation.
   *
   * @param rmop
   *   The read multi operation to use.
   */
  public void searchByStatusAndNotLinkedToPDC(
    ReadmultiOperation<EvidenceTypeDefDtls> rmop, String recordStatus,
    String typeCode) {

    PDCTypeAndRecordStatusKey key = new PDCTypeAndRecordStatusKey();

    key.recordStatus = recordStatus;

    key.typeCode = typeCode;

    try {

      getWrappedEntity().searchByStatusAndNotLinkedToPDC(key, rmop);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
