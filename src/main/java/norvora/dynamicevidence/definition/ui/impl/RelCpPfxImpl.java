package norvora.dynamicevidence.definition.ui.impl;

/**
 * The related case participant prefix of a related case participant cluster,
 * read from its RelCpPfx element in the user interface metadata.
 */
public class RelCpPfxImpl extends LocalizableTextImpl {
}
