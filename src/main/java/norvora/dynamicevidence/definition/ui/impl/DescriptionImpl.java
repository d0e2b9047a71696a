package norvora.dynamicevidence.definition.ui.impl;

/**
 * The description of a cluster, read from its Description element in the
 * user interface metadata.
 */
public class DescriptionImpl extends LocalizableTextImpl {
}
