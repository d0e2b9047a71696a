package norvora.dynamicevidence.definition.ui.impl;

/**
 * The help text of a cluster or field (its OnlineText element) or of the
 * create, modify or view evidence pages (the createHelp, modifyHelp and
 * viewHelp elements) in the user interface metadata.
 */
public class HelpImpl extends LocalizableTextImpl {
}
