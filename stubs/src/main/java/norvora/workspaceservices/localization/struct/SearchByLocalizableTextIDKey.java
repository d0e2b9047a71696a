/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.struct.SearchByLocalizableTextIDKey.
 */
package norvora.workspaceservices.localization.struct;

/**
 * The key of the translations of a localizable text.
 */
public final class SearchByLocalizableTextIDKey
  extends norvora.util.type.struct.Struct<SearchByLocalizableTextIDKey> {

  private static final long serialVersionUID = 2444985515L;

  /**
   * The text's ID.
   */
  public long localizableTextID = 0;
}
