/*
 * Registers a security business-object module for the dynamic evidence type version business
 * object type, passing that type and 6 to the superclass, and reports empty read and write
 * security identifier sets.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

public class EvidenceTypeVersionDefSecurityBOMImpl
  extends BusinessObjectModuleImpl
  implements SecurityBOM {

  /**
   * Protected, so only subclasses or classes in this package can create instances.
   */
  protected EvidenceTypeVersionDefSecurityBOMImpl() {

    super(EvidenceTypeVersionDefBOMConstant.kDynamicETVBOType, 6);
  } // constructor

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<String> getReadSecurityIdentifier()
    throws AppException,
      InformationalException {

    // A fresh empty set is built on each call, so callers that change it do not affect later
    // results.
    Set<String> readIdentifiers = new HashSet<String>();

    return readIdentifiers;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<String> getWriteSecurityIdentifier()
    throws AppException,
      InformationalException {

    // As with reads, each call returns a new empty set.
    Set<String> writeIdentifiers = new HashSet<String>();

    return writeIdentifiers;
  }
}
