package norvora.dynamicevidence.definition.ui.impl;

/**
 * The label of the participant in a related case participant cluster, read
 * from its LabelName element in the user interface metadata.
 */
public class RelCPLabelNameImpl extends LocalizableTextImpl {
}
