package norvora.dynamicevidence.summary.impl;

import norvora.dynamicevidence.definition.ui.impl.LocalizableTextImpl;

/**
 * The summary text of an evidence type, read from its SummaryResource element
 * in the summary metadata: a localizable text with numbered places for the
 * summary's parameters.
 */
public class SummaryResourceImpl extends LocalizableTextImpl {
}
