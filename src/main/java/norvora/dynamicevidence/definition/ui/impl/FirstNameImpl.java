package norvora.dynamicevidence.definition.ui.impl;

/**
 * The first name label of a related case participant cluster, read from its
 * FirstName element in the user interface metadata.
 */
public class FirstNameImpl extends LocalizableTextImpl {
}
