/*
 * Stand-in for the platform's class norvora.util.ctm.bom.BusinessObjectModuleImpl.
 */
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/**
 * Base of the modules that handle one type of business object; the modules
 * of the types are found through the injector's sets of each module
 * interface, and run in their order.
 */
public abstract class BusinessObjectModuleImpl {

  private final BusinessObjectType businessObjectType;

  private final int order;

  /**
   * Creates the module.
   *
   * @param businessObjectType the type of business object it handles.
   * @param order its place among the modules of other types: lower first.
   */
  protected BusinessObjectModuleImpl(
    final BusinessObjectType businessObjectType, final int order) {

    this.businessObjectType = businessObjectType;
    this.order = order;
  }

  /**
   * @return the type of business object the module handles.
   */
  public BusinessObjectType getBusinessObjectType() {
    return businessObjectType;
  }

  /**
   * @return the module's place among the modules of other types.
   */
  public int getOrder() {
    return order;
  }
}
