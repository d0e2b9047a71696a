package norvora.dynamicevidence.ui.generator.page.elements.impl;

import norvora.dynamicevidence.definition.ui.impl.FieldCommon;

/**
 * Interface to handle fields on the UI with the label
 * tag.
 */
public interface LabelField extends FieldCommon {

  /**
   * Set the onCreatePage property <br/>
   * for the input {@link boolean}
   * 
   * Boolean property to store if 
   * the field should be rendered on
   * the create page of an evidence
   * type
   */
  
  void setOnCreatePage(boolean onCreatePage);
  
  /**
   * Set the onModifyPage property <br/>
   * for the input {@link boolean}
   * 
   * Boolean property to store if 
   * The field should be rendered on
   * the modify page of an evidence type
   */
  
  void setOnModifyPage(boolean onModifyPage);
  
  /**
   * Set the onViewPage property <br/>
   * for the input {@link boolean}
   * 
   * Boolean property to store if 
   * the field should be rendered on
   * the view page of an evidence type
   */
  
  void setOnViewPage(boolean onViewPage);
  
  /**
   * Field.getXML checks this only on CREATE pages.
   */
  boolean isOnCreatePage();
  
  /**
   * Checked only on MODIFY pages. INCOMINGADDTOCASE shows the label field whatever this returns.
   */
  boolean isOnModifyPage();
  
  /**
   * Checked for all eight view page types.
   */
  boolean isOnViewPage();
}
