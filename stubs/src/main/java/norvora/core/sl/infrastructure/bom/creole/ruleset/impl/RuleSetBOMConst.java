/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.bom.creole.ruleset.impl.RuleSetBOMConst.
 */
package norvora.core.sl.infrastructure.bom.creole.ruleset.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/**
 * The business object constants of CER rule sets.
 */
public final class RuleSetBOMConst {

  /** The business object type of a CER rule set. */
  public static final BusinessObjectType kCERRuleSetBOType =
    BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectType(
      "CER Rule Set");

  private RuleSetBOMConst() {
  }
}
