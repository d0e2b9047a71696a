package norvora.dynamicevidence.definition.ui.impl;

/**
 * The alternative text of a field, read from its AltText element in the user
 * interface metadata.
 */
public class AltTextImpl extends LocalizableTextImpl {
}
