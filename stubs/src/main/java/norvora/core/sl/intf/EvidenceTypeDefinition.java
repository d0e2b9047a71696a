/*
 * Stand-in for the platform's class norvora.core.sl.intf.EvidenceTypeDefinition.
 */
package norvora.core.sl.intf;

import norvora.core.sl.struct.EvidenceNatureCode;
import norvora.core.sl.struct.EvidenceTypeCode;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtls;
import norvora.core.sl.struct.EvidenceTypeDefinitionDtlsList;
import norvora.core.sl.struct.EvidenceTypeDefinitionKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Maintains the evidence type definitions: the evidence nature (static,
 * dynamic, ...) of each evidence type.
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface EvidenceTypeDefinition {

  /**
   * Records an evidence type definition, giving it a new identifier where it
   * has none.
   *
   * @param details the evidence type definition.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(EvidenceTypeDefinitionDtls details) throws AppException,
    InformationalException;

  /**
   * Reads an evidence type definition that may not exist.
   *
   * @param notFoundIndicator set where it does not exist.
   * @param key its identifier.
   * @return the evidence type definition, or null where it does not exist.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceTypeDefinitionDtls read(NotFoundIndicator notFoundIndicator,
    EvidenceTypeDefinitionKey key) throws AppException,
    InformationalException;

  /**
   * Lists the evidence type definitions of an evidence type.
   *
   * @param key the evidence type code.
   * @return the evidence type definitions.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceTypeDefinitionDtlsList searchByEvidencetype(EvidenceTypeCode key)
    throws AppException, InformationalException;

  /**
   * Reads the evidence nature of an evidence type.
   *
   * @param notFoundIndicator set where the evidence type has no definition.
   * @param key the evidence type code.
   * @return the evidence nature, or null where there is no definition.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceNatureCode readEvidenceNatureByType(
    NotFoundIndicator notFoundIndicator, EvidenceTypeKey key)
    throws AppException, InformationalException;

  /**
   * Removes the evidence type definitions of an evidence type.
   *
   * @param key the evidence type code.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void removeByEvidenceType(EvidenceTypeKey key) throws AppException,
    InformationalException;
}
