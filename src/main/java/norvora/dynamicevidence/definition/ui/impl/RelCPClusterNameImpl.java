package norvora.dynamicevidence.definition.ui.impl;

/**
 * The cluster name of a related case participant cluster, read from its
 * ClusterName element in the user interface metadata.
 */
public class RelCPClusterNameImpl extends LocalizableTextImpl {
}
