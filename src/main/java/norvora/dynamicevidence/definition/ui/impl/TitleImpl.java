package norvora.dynamicevidence.definition.ui.impl;

/**
 * The title of a cluster, read from its Title element in the user interface
 * metadata.
 */
public class TitleImpl extends LocalizableTextImpl {
}
