package norvora.dynamicevidence.definition.ui.impl;

/**
 * The description name of a related case participant cluster, read from its
 * DescriptionName element in the user interface metadata.
 */
public class RelCPDescriptionNameImpl extends LocalizableTextImpl {
}
