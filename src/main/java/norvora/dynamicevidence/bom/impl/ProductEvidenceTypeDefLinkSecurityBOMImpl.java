/*
 * Supplies fixed security identifiers for reading and writing product evidence type link business
 * objects; each call builds a new set.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

/**
 * This class defines the list of security identifiers required for accessing
 * the product evidence type def link business object.
 *
 */
public class ProductEvidenceTypeDefLinkSecurityBOMImpl extends
  BusinessObjectModuleImpl implements SecurityBOM {
  /**
   * Constructor
   */
  public ProductEvidenceTypeDefLinkSecurityBOMImpl() {
    // Registers this module for the link business object type.
    super(
      EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType,
      4);
  }

  // ___________________________________________________________________________
  @Override
  public Set<String> getReadSecurityIdentifier() throws AppException,
    InformationalException {
    // Holding any one of these three list operations is needed to read the object.
    final Set<String> readIdentifiers = new HashSet<String>();

    readIdentifiers.add("EvidenceTypesLink.listProductEvidenceLinks");
    readIdentifiers
      .add("EvidenceTypesLink.listCurrentActiveProductEvidenceMetadata");
    readIdentifiers.add("EvidenceTypesLink.listProductEvidenceTypes");

    return readIdentifiers;
  }

  // ___________________________________________________________________________
  @Override
  public Set<String> getWriteSecurityIdentifier() throws AppException,
    InformationalException {
    // The five write identifiers cover create, modify and delete, plus setting and clearing the
    // shareable indicator.
    final Set<String> writeIdentifiers = new HashSet<String>();

    writeIdentifiers.add("EvidenceTypesLink.createProductEvidenceLink");
    writeIdentifiers.add("EvidenceTypesLink.modifyProductEvidenceLink");
    writeIdentifiers.add("EvidenceTypesLink.deleteProductEvidenceLink");
    writeIdentifiers.add("EvidenceTypesLink.setProductEvidenceShareableInd");
    writeIdentifiers
      .add("EvidenceTypesLink.unSetProductEvidenceShareableInd");

    return writeIdentifiers;
  }

}
