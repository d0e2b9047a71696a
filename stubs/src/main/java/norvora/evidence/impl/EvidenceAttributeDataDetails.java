/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceAttributeDataDetails.
 */
package norvora.evidence.impl;

import java.util.Map;

import com.google.inject.Key;
import com.google.inject.util.Types;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;

/**
 * The attributes of an evidence record, as evidence sharing reads them to
 * copy them into a record of another case.
 */
public class EvidenceAttributeDataDetails {

  /** No attribute propagator is bound for a nature. */
  static final CatEntry ERR_NO_PROPAGATOR = new CatEntry("BPOEVIDENCE",
    "ERR_NO_ATTRIBUTE_PROPAGATOR",
    "No evidence attribute propagator is registered for the nature %1s.");

  private final Map<String, EvidenceAttributeDetails> evidenceAttributeMap;

  private String evidenceType = "";

  /**
   * Reads the attributes of a record with the EvidenceAttributePropagator
   * bound for the nature of its evidence type.
   *
   * @param evidenceObject the record.
   * @param nature the nature of its evidence type.
   * @throws AppException where no propagator is bound for the nature.
   * @throws InformationalException where the record cannot be read.
   */
  @SuppressWarnings("unchecked")
  public EvidenceAttributeDataDetails(final Object evidenceObject,
    final EVIDENCENATUREEntry nature)
    throws AppException, InformationalException {

    final Map<String, EvidenceAttributePropagator> propagators =
      (Map<String, EvidenceAttributePropagator>) GuiceWrapper.getInjector()
        .getInstance(Key.get(Types.mapOf(String.class,
          EvidenceAttributePropagator.class)));
    final EvidenceAttributePropagator propagator =
      propagators.get(nature.getCode());

    if (propagator == null) {
      throw new AppException(ERR_NO_PROPAGATOR).arg(nature.getCode());
    }
    evidenceAttributeMap =
      propagator.propagateEvidenceAttributes(evidenceObject, nature);
  }

  /**
   * Gives the attributes, by name.
   *
   * @return the attributes.
   */
  public Map<String, EvidenceAttributeDetails> getEvidenceAttributeMap() {
    return evidenceAttributeMap;
  }

  /**
   * Gives the evidence type of the record.
   *
   * @return the evidence type, as the sharing that read the record set it.
   */
  public String getEvidenceType() {
    return evidenceType;
  }
}
