/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceNatures.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.util.Types;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.evidence.impl.EvidenceNature;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;

/**
 * Finds the nature of an evidence type and the implementation that the
 * Guice modules bind for a nature (MapBinder keyed by EVIDENCENATUREEntry).
 */
public final class EvidenceNatures {

  /** No implementation is bound for the nature of an evidence type. */
  static final CatEntry ERR_NO_IMPLEMENTATION = new CatEntry(
    "BPOEVIDENCECONTROLLER", "ERR_NO_IMPLEMENTATION",
    "The evidence type %1s has no %2s for its nature %3s.");

  private EvidenceNatures() {
  }

  /**
   * Gives the nature of an evidence type.
   *
   * @param evidenceType the evidence type.
   * @return its nature.
   * @throws AppException where the nature cannot be read.
   * @throws InformationalException where the nature cannot be read.
   */
  public static EVIDENCENATUREEntry natureOf(final String evidenceType)
    throws AppException, InformationalException {

    return GuiceWrapper.getInjector().getInstance(EvidenceNature.class)
      .getEvidenceNatureCode(CASEEVIDENCEEntry.get(evidenceType));
  }

  /**
   * Gives the implementation bound for the nature of an evidence type.
   *
   * @param <T> the kind of implementation.
   * @param type the kind of implementation.
   * @param evidenceType the evidence type.
   * @return the implementation.
   * @throws AppException where none is bound for the nature.
   * @throws InformationalException where the nature cannot be read.
   */
  public static <T> T implementationFor(final Class<T> type,
    final String evidenceType) throws AppException, InformationalException {

    final EVIDENCENATUREEntry nature = natureOf(evidenceType);
    final T implementation = boundFor(type, nature);

    if (implementation == null) {
      throw new AppException(ERR_NO_IMPLEMENTATION).arg(evidenceType)
        .arg(type.getSimpleName()).arg(nature);
    }
    return implementation;
  }

  /**
   * Gives the implementation bound for a nature.
   *
   * @param <T> the kind of implementation.
   * @param type the kind of implementation.
   * @param nature the nature.
   * @return the implementation, or null where none is bound.
   */
  @SuppressWarnings("unchecked")
  static <T> T boundFor(final Class<T> type,
    final EVIDENCENATUREEntry nature) {

    final Key<?> key = Key.get(Types.mapOf(EVIDENCENATUREEntry.class, type));

    if (GuiceWrapper.getInjector().getExistingBinding(key) == null) {
      return null;
    }
    return ((Map<EVIDENCENATUREEntry, T>) GuiceWrapper.getInjector()
      .getInstance(key)).get(nature);
  }
}
