/*
 * Declares the entity contract for evidence ruleset definition records. Besides insert, modify,
 * remove and the four reads by EvidenceRulesetDefKey, it offers readByEvidenceType. That method
 * finds a ruleset by EvidenceTypeDefKey and returns a single EvidenceRulesetDefDtls rather than a
 * list.
 */
package norvora.dynamicevidence.sl.entity.intf;

import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefDtls;
import norvora.dynamicevidence.sl.entity.struct.EvidenceRulesetDefKey;
import norvora.dynamicevidence.sl.entity.struct.EvidenceTypeDefKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@BizInterface(BizInterfaceType.ENTITY)
public interface EvidenceRulesetDef {
  public void insert(EvidenceRulesetDefDtls details)
    throws AppException, InformationalException;
  
  public EvidenceRulesetDefDtls read(EvidenceRulesetDefKey key)
    throws AppException, InformationalException;
  
  public EvidenceRulesetDefDtls read(EvidenceRulesetDefKey key, boolean forUpdate)
    throws AppException, InformationalException;
  
  public EvidenceRulesetDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceRulesetDefKey key) throws AppException, InformationalException;

  public EvidenceRulesetDefDtls read(NotFoundIndicator notFoundInd, 
    EvidenceRulesetDefKey key, boolean forUpdate) throws AppException, 
    InformationalException;

  public void modify(EvidenceRulesetDefKey key, 
    EvidenceRulesetDefDtls dtls) throws AppException, InformationalException;
  
  public void remove(EvidenceRulesetDefKey key)
    throws AppException, InformationalException;
  
  /**
   * Keyed by the evidence type definition's key rather than the ruleset's own key, so a caller
   * holding only an evidence type key can reach its ruleset. The four overloads add the
   * NotFoundIndicator and forUpdate options in the same order as read.
   */
  public EvidenceRulesetDefDtls readByEvidenceType(EvidenceTypeDefKey key) 
    throws AppException, InformationalException; 
  
  public EvidenceRulesetDefDtls readByEvidenceType(EvidenceTypeDefKey key, 
    boolean forUpdate) throws AppException, InformationalException;
  
  public EvidenceRulesetDefDtls readByEvidenceType(NotFoundIndicator notFoundInd, 
    EvidenceTypeDefKey key) throws AppException, InformationalException;
  
  public EvidenceRulesetDefDtls readByEvidenceType(NotFoundIndicator notFoundInd,
    EvidenceTypeDefKey key, boolean forUpdate) 
    throws AppException, InformationalException;   
}
