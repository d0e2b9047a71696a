/*
 * Stand-in for the platform's class norvora.evidencetypeslink.facade.intf.EvidenceTypesLink.
 */
package norvora.evidencetypeslink.facade.intf;

import norvora.evidencetypeslink.facade.struct.CaseAdminKey;
import norvora.evidencetypeslink.facade.struct.EvidenceTypeLinkDetailsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * The links between evidence types and the kinds of case that use them.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface EvidenceTypesLink {

  /**
   * Lists the evidence types linked to a case configuration.
   *
   * @param key the case configuration.
   * @return the active links, of evidence types of every nature.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceTypeLinkDetailsList listEvidenceLinks(CaseAdminKey key)
    throws AppException, InformationalException;

  /**
   * Lists the active evidence types that a case configuration may still be
   * linked to.
   *
   * @param key the case configuration.
   * @return the evidence types of every nature not linked to it.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  EvidenceTypeLinkDetailsList listCurrentActiveEvidenceMetadata(
    CaseAdminKey key) throws AppException, InformationalException;
}
