package norvora.dynamicevidence.ui.generator.page.elements.impl;

/**
 * Helper class to provide parameters to string keys used for labels
 */
public class LabelConstants {

  /**
   * Static and not final, so any reassignment changes the value for every later reader.
   */
  public static String delimiter = ".";
  
  /**
   * Prefix of the button label associated with an action button of a given
   * action.
   */
  public static String ButtonLabelPrefix = "ActionControl.Button.Label";
  
  /**
   * Key for the back button image.
   */
  public static String ImageBack = "BackButton";
  
  /**
   * Key for the forward ("next") button image.
   */
  public static String ImageForward = "NextButton";
}
