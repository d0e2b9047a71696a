/*
 * Stand-in for the platform's class norvora.workspaceservices.localization.impl.LocalizableTextHandlerImpl.
 */
package norvora.workspaceservices.localization.impl;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import norvora.core.fact.UniqueIDFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.workspaceservices.localization.fact.LocalizableTextFactory;
import norvora.workspaceservices.localization.fact.TextTranslationFactory;
import norvora.workspaceservices.localization.struct.LocalizableTextDtls;
import norvora.workspaceservices.localization.struct.TextTranslationDtls;

/**
 * Collects the translations of a new localizable text, by locale, and stores
 * them as a LocalizableText record and its TextTranslation records.
 */
class LocalizableTextHandlerImpl implements LocalizableTextHandler {

  private static final int kShortTextLength = 100;

  private final Map<String, String> values = new LinkedHashMap<>();

  @Override
  public void addValue(final String value) {
    values.put(TransactionInfo.getProgramLocale(), value);
  }

  @Override
  public long store() throws InformationalException {

    final LocalizableTextDtls textDtls = new LocalizableTextDtls();

    textDtls.localizableTextID = UniqueIDFactory.newInstance().getNextID();
    try {
      LocalizableTextFactory.newInstance().insert(textDtls);
      for (final Map.Entry<String, String> value : values.entrySet()) {
        final TextTranslationDtls translationDtls = new TextTranslationDtls();

        translationDtls.textTranslationID =
          UniqueIDFactory.newInstance().getNextID();
        translationDtls.localizableTextID = textDtls.localizableTextID;
        translationDtls.localeCode = value.getKey();
        translationDtls.text = value.getValue();
        translationDtls.shortText = value.getValue().substring(0,
          Math.min(kShortTextLength, value.getValue().length()));
        translationDtls.upperShortText = translationDtls.shortText
          .toUpperCase(Locale.ROOT);
        TextTranslationFactory.newInstance().insert(translationDtls);
      }
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    }
    return textDtls.localizableTextID;
  }
}
