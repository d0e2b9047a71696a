/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.intf.LocalizableText.
 */
package norvora.workspaceservices.localization.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.LocalizableTextKey;

/**
 * Texts kept in several locales; their translations are kept by the entity
 * TextTranslation.
 */
@BizInterface(BizInterfaceType.ENTITY)
public interface LocalizableText {

  /**
   * Records a localizable text.
   *
   * @param details the text.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  void insert(LocalizableTextDtls details)
    throws AppException, InformationalException;

  /**
   * Reads a localizable text.
   *
   * @param notFoundIndicator told whether the text was found.
   * @param key the text's ID.
   * @return the text, or null where it was not found.
   * @throws AppException Generic Exception Signature.
   * @throws InformationalException Generic Exception Signature.
   */
  LocalizableTextDtls read(NotFoundIndicator notFoundIndicator,
    LocalizableTextKey key) throws AppException, InformationalException;
}
