package norvora.dynamicevidence.definition.ui.impl;

/**
 * The second name label of a related case participant cluster, read from its
 * SecondName element in the user interface metadata.
 */
public class SecondNameImpl extends LocalizableTextImpl {
}
