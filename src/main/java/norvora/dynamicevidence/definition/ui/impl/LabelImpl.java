package norvora.dynamicevidence.definition.ui.impl;

/**
 * The label of a field, read from its Label element in the user interface
 * metadata.
 */
public class LabelImpl extends LocalizableTextImpl {
}
