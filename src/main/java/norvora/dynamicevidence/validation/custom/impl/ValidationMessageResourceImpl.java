package norvora.dynamicevidence.validation.custom.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableTextImpl;

/**
 * The text of a custom validation message, read from its
 * ValidationMessageResource element in the validation metadata: a localizable
 * text with numbered places for the message's parameters.
 */
public class ValidationMessageResourceImpl extends LocalizableTextImpl {
}
