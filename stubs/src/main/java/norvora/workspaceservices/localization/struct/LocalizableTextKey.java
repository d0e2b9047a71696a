/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.struct.LocalizableTextKey.
 */
package norvora.workspaceservices.localization.struct;

/**
 * The key of a localizable text.
 */
public final class LocalizableTextKey
  extends norvora.util.type.struct.Struct<LocalizableTextKey> {

  private static final long serialVersionUID = 3874351348L;

  /**
   * The text's ID.
   */
  public long localizableTextID = 0;
}
