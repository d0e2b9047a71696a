/*
 * Supplies the fixed sets of security identifiers that guard reading and writing the integrated
 * case evidence type link business object type. The read set covers listing links, listing active
 * evidence metadata, and looking up admin integrated cases and their types. The write set covers
 * creating, modifying and deleting links and setting or unsetting the shareable indicator.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

/**
 * This class specifies security identifiers that are used to determine
 * whether the current user has privileges to perform certain operations on
 * the IntegratedCase Evidence Type link business objects.
 */
public class AdminICEvidenceTypeDefLinkSecurityBOMImpl extends
  BusinessObjectModuleImpl implements SecurityBOM {

  /**
   * Constructor of AdminICEvidenceTypeDefLinkSecurityBOMImpl.
   */
  public AdminICEvidenceTypeDefLinkSecurityBOMImpl() {

    super(EvidenceTypeDefBusinessObjectConst.kAdminICEvidenceTypeDefLinkBOType,
      4);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public Set<String> getReadSecurityIdentifier() throws AppException,
    InformationalException {

    // Built fresh on each call from string literals. Being a HashSet, it holds each distinct
    // identifier once and gives no iteration order.
    final Set<String> readIdentifiers = new HashSet<String>();
    readIdentifiers
      .add("EvidenceTypesLink.listICEvidenceTypeLink");
    readIdentifiers
      .add("EvidenceTypesLink.listICEvidenceTypeLink");
    readIdentifiers
      .add("EvidenceTypesLink.listCurrentActiveICEvidenceMetadata");
    readIdentifiers
      .add("Organization.listActiveAdminIntegratedCase");
    readIdentifiers
      .add("Organization.listAllIntegratedCaseTypes");
    readIdentifiers
      .add("Organization.readAdminIntegratedCase1");
    return readIdentifiers;

  }

  /**
   * {@inheritDoc }
   */
  @Override
  public Set<String> getWriteSecurityIdentifier() throws AppException,
    InformationalException {

    // Built fresh on each call from string literals. These identifiers must match the names of the
    // operations they guard exactly, since they are plain strings.
    final Set<String> writeIdentifiers = new HashSet<String>();
    writeIdentifiers
      .add("EvidenceTypesLink.createICEvidenceLink");
    writeIdentifiers
      .add("EvidenceTypesLink.modifyICEvidenceLink");
    writeIdentifiers
      .add("EvidenceTypesLink.deleteICEvidenceLlink");
    writeIdentifiers
      .add("EvidenceTypesLink.setICEvidenceShareableInd");
    writeIdentifiers
      .add("EvidenceTypesLink.unsetICEvidenceShareableInd");
    return writeIdentifiers;
  }
}
