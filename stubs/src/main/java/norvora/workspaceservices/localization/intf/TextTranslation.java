/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.intf.TextTranslation.
 */
package norvora.workspaceservices.localization.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.workspaceservices.localization.struct.SearchByLocalizableTextIDKey;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;
import norvora.workspaceservices.localization.struct.TextTranslationDtlsList;

/**
 * The translations of localizable texts: one record a text and locale.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface TextTranslation {

  /**
   * Records a translation.
   *
   * @param details the translation.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(TextTranslationDtls details)
    throws AppException, InformationalException;

  /**
   * Lists the translations of a localizable text.
   *
   * @param key the text's ID.
   * @return the translations.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  TextTranslationDtlsList searchByLocalizableTextID(
    SearchByLocalizableTextIDKey key)
    throws AppException, InformationalException;
}
