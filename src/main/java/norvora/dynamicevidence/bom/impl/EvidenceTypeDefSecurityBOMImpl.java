package norvora.dynamicevidence.bom.impl;

import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

/**
 * The security implementation of the EvidenceTypeDef business object.
 *
 */
public class EvidenceTypeDefSecurityBOMImpl extends
    BusinessObjectModuleImpl implements SecurityBOM {
    
  /** EvidenceTypeDefSecurityBOMImpl constructor.*/
  public EvidenceTypeDefSecurityBOMImpl() {
    super(EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType,
      EvidenceTypeDefBusinessObjectConst.kOffsetOrder);
  }
  /**
   * @return readIdentifiers, containing the read operation security identifier.
   * @see norvora.util.ctm.bom.SecurityBOM#getReadSecurityIdentifier()
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public Set<String> getReadSecurityIdentifier() throws AppException, InformationalException {
    // A new set is built on each call, so changes a caller makes do not carry over to later calls.
    final Set<String> readIdentifiers = new HashSet<>();
   // These are the identifiers for listing and reading evidence types.
   readIdentifiers.add("DynamicEvidenceAdmin.listEvidenceTypes");
   readIdentifiers.add("DynamicEvidenceAdmin.readEvidenceType");
    return readIdentifiers;
  }

  /**
   * @return writeIdentifiers, containing the write operation security identifier.
   * @see norvora.util.ctm.bom.SecurityBOM#getWriteSecurityIdentifier()
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public Set<String> getWriteSecurityIdentifier() throws AppException, InformationalException {
    final Set<String> writeIdentifiers = new HashSet<>();
    // Writing covers create, modify and cancel; read access comes only from the read set above.
    writeIdentifiers.add("DynamicEvidenceAdmin.createEvidenceType");
    writeIdentifiers.add("DynamicEvidenceAdmin.modifyEvidenceType");
    writeIdentifiers.add("DynamicEvidenceAdmin.cancelEvidenceType");
    return writeIdentifiers;
  }

}
