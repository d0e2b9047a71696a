package norvora.dynamicevidence.sl.impl;

import com.google.inject.Inject;

import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.dynamicevidence.datastore.impl.DynamicEvidenceDatastoreFactory;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.definition.impl.RelatedCaseParticipantAttribute;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEGENERAL;
import norvora.util.exception.AppException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

import java.util.List;

/**
 * Factory for evidence service layer, provides a modular way
 * to build a bespoke set of generic behaviour for a given
 * evidence type configuration.
 */
public final class EvidenceGenericSLFactory {

  @Inject
  private EvidenceTypeDefDAO etDefDAO;
  
  @Inject
  private EvidenceTypeVersionDefDAO etVerDefDAO;
  
  /**
   * Default Constructor.
   */
  public EvidenceGenericSLFactory() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Resolves the version that is active at today's date.
   */
  protected EvidenceServiceInterface newInstance(EvidenceTypeKey eType) {
    // Retrieve the correct Evidence Type Version Definition
    EvidenceTypeDef eDef = etDefDAO.readActiveEvidenceTypeDefByTypeCode(eType.evidenceType);
    EvidenceTypeVersionDef evTypeVersion = etVerDefDAO.getActiveEvidenceTypeVersionAtDate(eDef, Date.getCurrentDate());

    return getSLInterface(evTypeVersion);
  }

  /**
   * Factory Method to create the instance of the Service Layer Class
   * appropriate to the requested evidence type.
   */
  protected EvidenceServiceInterface newInstance(EvidenceTypeKey eType, Date effectiveDate)
      throws AppException {
    // Retrieve the correct Evidence Type Version Definition
    EvidenceTypeDef eDef = etDefDAO.readActiveEvidenceTypeDefByTypeCode(eType.evidenceType);
    EvidenceTypeVersionDef evTypeVersion = etVerDefDAO.getActiveEvidenceTypeVersionAtDate(eDef, effectiveDate);

    // Check that an EvidenceTypeVersionDef was found. If not, 
    // use a message with the effective date.
    if (evTypeVersion == null) {
      AppException appException = new AppException(
          DYNAMICEVIDENCEGENERAL.ERR_EV_EFFECTIVE_DATE_INVALID);
      // The message argument is the requested effective date as text.
      appException.arg(effectiveDate.toString());
      throw appException;
    }
    return getSLInterface(evTypeVersion);
  }

  /**
   * Retrieves instance of the evidence layer service class based on the
   * requested evidence type version.
   */
  public static EvidenceServiceInterface instance(
    EvidenceTypeKey eType) {
    // A new factory is built per call so that its constructor injects the DAOs before use.
    return new EvidenceGenericSLFactory().newInstance(eType);
  }

  /**
   * Retrieves instance of the evidence layer service class based on the
   * requested evidence type version.
   */
  public static EvidenceServiceInterface instance(Long id) {
    // The version is taken from the datastore for this ID, not chosen by date.
    return getSLInterface(DynamicEvidenceDatastoreFactory
        .newDatastoreInstance().getRelatedEvidenceTypeVersionDefinition(id));
  }


  /**
   * Retrieves instance of the evidence layer service class based on
   * the requested evidence type as at the evidence effective date.
   */
  public static EvidenceServiceInterface instance(
      EvidenceTypeKey eType, Date effectiveDate) throws AppException {
    return new EvidenceGenericSLFactory().newInstance(eType, effectiveDate);
  }

  /**
   * Returns the Service Interface implementation for the given evidence type.
   * 
   * @param evTypeVersion the evidence type version definition
   * @return the chain of service layer patterns for the evidence type
   */
  public static EvidenceServiceInterface getSLInterface(
      EvidenceTypeVersionDef evTypeVersion) {
    // Patterns are appended in a fixed order: related participants, parent/child, calculated
    // attributes, address, then employment. The first one added becomes the head of the chain.
    EvidenceServiceInterface esi = null;
    
    List<RelatedCaseParticipantAttribute> relatedCPs = evTypeVersion.listRelatedCaseParticipantAttributes();
    if (relatedCPs.size() > 0) {
      // The participant search pattern goes innermost. The alternate-ID and registration patterns
      // wrap it, registration outermost, and the whole group joins the chain as one link.
      EvidenceServiceInterface scpp = new SearchCPPattern(relatedCPs, evTypeVersion);
      if (containsRelCpExt(relatedCPs, kAltIdExtType)) {
        scpp = new CPAltIdPattern(scpp);
      }
      if (containsRelCpExt(relatedCPs, kRegPersonExtType)) {
        scpp = new CPRegistrationPattern(scpp);
      }
      esi = addPattern(esi, scpp);
    }
    if (evTypeVersion.listMandatoryParents().size() > 0 || evTypeVersion.listOptionalParents().size() > 0) {
      esi = addPattern(esi, new ParentChildPattern(evTypeVersion));
    }
    if (evTypeVersion.getCalculatedAttributes().size() > 0) {
      esi = addPattern(esi, new CalculatedAttributesPattern(evTypeVersion));
    }
    if (evTypeVersion.getAddressAttributes().size() > 0) {
      esi = addPattern(esi, new AddressPattern(evTypeVersion));
    }
    if (evTypeVersion.getRelatedEmploymentAttribute() != null) {
      esi = addPattern(esi, new RelatedEmploymentPattern(evTypeVersion));
    }
    // DefaultPattern is used only when no other pattern applies, so the result is never null.
    if ( esi == null ) {
      esi = new DefaultPattern(evTypeVersion);
    }
    
    return esi;
  }

  /**
   * Adds a new pattern into the Decorator chain.
   * @param esi the head of the chain, or null
   * @param newPattern the pattern to append
   * @return the head of the chain
   */
  private static EvidenceServiceInterface addPattern(
    EvidenceServiceInterface esi, EvidenceServiceInterface newPattern) {
    // The head is returned unchanged when one exists. The new pattern is appended at the tail,
    // which keeps insertion order.
    EvidenceServiceInterface result = esi;
    if ( esi == null ) {
      result = newPattern;
    } else {
      // Walks the local copy of esi to the last link. Each add costs one step per existing link.
      while ( esi.next() != null ) {
        esi = esi.next();
      }
      esi.addNext(newPattern);
    }
    return result;
  }
  
  /**
   * Only compared with equals in containsRelCpExt; the string picks which attribute check applies.
   */
  private static String kAltIdExtType = "AltIdExt";
  private static String kRegPersonExtType = "RegPersonExt";
  /**
   * Checks whether the relatedCP list has an entry of the specified type.
   * 
   * @param relCps the related case participant attributes
   * @param type the extension type to look for
   * @return true if an entry of the type was found
   */
  private static boolean containsRelCpExt(List<RelatedCaseParticipantAttribute> relCps, String type) {
    // An empty list, or a type matching neither constant, returns false.
    boolean result = false;
    for ( RelatedCaseParticipantAttribute relCp : relCps ) {
      // Stops at the first attribute that qualifies.
      if ( type.equals(kAltIdExtType) && relCp.getAlternateID() != null ) {
        result = true;
        break;
      } else if ( type.equals(kRegPersonExtType) && relCp.registerPerson() ) {
        result = true;
        break;
      } 
    }
    
    return result;
  }
  
}
