/*
 * Finds the business objects that a product evidence type definition link depends on, given the
 * link's ID as the identifier key. getDependentBusinessObjectIdentifiers returns only the evidence
 * type definition found by getDependentEvidenceTypeDefBO, while getDependentProductBO builds the
 * identifier of the linked product. Both helpers parse the key as a long, read the link record,
 * and then read the referenced record with a NotFoundIndicator. Each returns a set with at most
 * one identifier, or an empty set when the referenced record is reported not found.
 */
package norvora.dynamicevidence.bom.impl;

import norvora.core.fact.ProductFactory;
import norvora.core.intf.Product;
import norvora.core.struct.ProductDtls;
import norvora.core.struct.ProductKey;
import norvora.dynamicevidence.sl.entity.fact.EvidenceTypeDefFactory;
import norvora.dynamicevidence.sl.entity.fact.ProductEvidenceTypeDefLinkFactory;
import norvora.dynamicevidence.sl.entity.intf.EvidenceTypeDef;
import norvora.dynamicevidence.sl.entity.intf.ProductEvidenceTypeDefLink;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkDtls;
import norvora.dynamicevidence.sl.entity.struct.ProductEvidenceTypeDefLinkKey;
import norvora.util.ctm.bom.BusinessObjectModuleImpl;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.NotFoundIndicator;

import java.util.HashSet;
import java.util.Set;

/**
 * Dependent Business Object module of Product Evidence Type Definition Link.
 *  
 */
public class ProductEvidenceTypeDefLinkDependentBOMImpl extends BusinessObjectModuleImpl implements DependentBOM {

  /**
   * Default Constructor.
   */
  public ProductEvidenceTypeDefLinkDependentBOMImpl(){
    // Registers this module under the product evidence type definition link BO type, with the
    // second argument passed to the superclass unchanged.
    super(EvidenceTypeDefBusinessObjectConst.kProductEvidenceTypeDefLinkBOType, 
      4);
  }
  
  @Override
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) throws AppException, InformationalException {
    
    final Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
    Set<BusinessObjectIdentifier> tempBOIdentifierSet = new HashSet<>();

    //get BOIdentifier for dependent EvidenceTypeDef BO
    tempBOIdentifierSet = new HashSet<>();
    tempBOIdentifierSet = getDependentEvidenceTypeDefBO(boIdentifier );

    // The null and empty checks mean the caller always gets a non-null set, which is empty when no
    // evidence type definition was found.
    if (null != tempBOIdentifierSet && tempBOIdentifierSet.size() != 0) {
      boIdentifierSet.addAll(tempBOIdentifierSet);
    }
    return boIdentifierSet;
  }
  
  /**
   * This method returns the Dependent Product BO.
   * 
   * @throws AppException - superclass for all exceptions
   * @throws InformationalException - informational exception.
   * 
   * @return Dependent Product BO.
   */
  public Set<BusinessObjectIdentifier> getDependentProductBO(
    final BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException  {

    final Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
    
    ProductEvidenceTypeDefLink productEvidenceTypeDefLinkObj = ProductEvidenceTypeDefLinkFactory.newInstance();
    ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey =  new ProductEvidenceTypeDefLinkKey();
    // The link ID comes from the key text, so a key of "1001" reads link 1001; a non-numeric key
    // makes Long.valueOf throw NumberFormatException.
    productEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID  = Long.valueOf(
      boIdentifier.getBusinessObjectKey().get());
    ProductEvidenceTypeDefLinkDtls productEvidenceTypeDefLinkDtls =  
      productEvidenceTypeDefLinkObj.read(productEvidenceTypeDefLinkKey);
 
    ProductKey productKey = new ProductKey();
    // The product to look up is the one the link record points to, not anything carried in the
    // identifier.
    productKey.productID = productEvidenceTypeDefLinkDtls.productID;
    
    final Product productObj = ProductFactory.newInstance();
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    ProductDtls productDtls = productObj.read(nfIndicator, productKey);
    
    // A missing product leaves the set empty instead of producing an identifier for a product that
    // does not exist.
    if (! nfIndicator.isNotFound()){
       final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();
       // The product ID becomes the key text of the dependent identifier, so product 42 yields key
       // "42".
       final BusinessObjectKey boKey = boIdentifierFactory.createBusinessObjectKey(String.valueOf(productDtls.productID));
       
       // benefitInd selects the BO type: true gives a benefit product identifier, false a
       // liability product identifier. Both use the same key.
       if(productDtls.benefitInd) {
         boIdentifierSet.add(
           BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
             EvidenceTypeDefBusinessObjectConst.kCERBenefitProductBOType, boKey));
       } else {
         boIdentifierSet.add(
           BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
             EvidenceTypeDefBusinessObjectConst.kCERLiabilityProductBOType, boKey));
       }
      
    }
    return boIdentifierSet;
  }
  
  /**
   * This method returns the Dependent EvidenceTypeDefBO. 
   * 
   * @throws AppException - superclass for all exceptions
   * @throws InformationalException - informational exception.
   * 
   * @return Dependent EvidenceTypeDefBO.
   */
  public Set<BusinessObjectIdentifier> getDependentEvidenceTypeDefBO(final BusinessObjectIdentifier boIdentifier )
    throws AppException, InformationalException {

    final Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
       
    ProductEvidenceTypeDefLink productEvidenceTypeDefLinkObj = ProductEvidenceTypeDefLinkFactory.newInstance();
    ProductEvidenceTypeDefLinkKey productEvidenceTypeDefLinkKey =  new ProductEvidenceTypeDefLinkKey();
    // Parsed the same way as in getDependentProductBO, so both helpers resolve the same link for a
    // given identifier.
    productEvidenceTypeDefLinkKey.productEvidenceTypeDefLinkID  = Long.valueOf(
      boIdentifier.getBusinessObjectKey().get());
    ProductEvidenceTypeDefLinkDtls productEvidenceTypeDefLinkDtls =  
      productEvidenceTypeDefLinkObj.read(productEvidenceTypeDefLinkKey);
    
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();
    
    EvidenceTypeDef evidenceTypeDefObj = EvidenceTypeDefFactory.newInstance();
    EvidenceTypeDefKey evidenceTypeDefKey = new EvidenceTypeDefKey();
    evidenceTypeDefKey.evidenceTypeDefID = productEvidenceTypeDefLinkDtls.evidenceTypeDefID;
    // The evidence type definition ID stored on the link drives this read, and the indicator
    // records whether that definition exists.
    EvidenceTypeDefDtls evidenceTypeDefDtls = evidenceTypeDefObj.read(nfIndicator, evidenceTypeDefKey);

    if (! nfIndicator.isNotFound()){
       final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();
       // The key is built from the ID returned by the read, which matches the ID requested from
       // the link.
       final BusinessObjectKey boKey = boIdentifierFactory.createBusinessObjectKey(String.valueOf(evidenceTypeDefDtls.evidenceTypeDefID));
       boIdentifierSet.add(
         BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
         EvidenceTypeDefBusinessObjectConst.kEvidenceTypeDefBOType, boKey));  
    }  
    return boIdentifierSet;
  }
  
}
