/*
 * Supplies comparison objects for dynamic evidence. Each lookup builds a new
 * DynamicEvidenceComparisonDataAssembler from the type code, while registrations go to a static
 * EvidenceController map. getEvidence2CompareImpl wraps the lookup and returns null instead of
 * throwing.
 */
package norvora.evidence.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.Evidence2Compare;
import norvora.core.sl.infrastructure.impl.Evidence2CompareMap;
import norvora.core.sl.infrastructure.impl.EvidenceController;
import norvora.dynamicevidence.impl.DynamicEvidenceComparisonDataAssembler;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * A map of nature enumeration to its corresponding implementation class.
 *
 */
@Singleton
public class Evidence2CompareMapImpl
  implements
    Evidence2CompareMap, Evidence2CompareImplFactory {

  @Inject
  private EvidenceType evidenceTypeObj;

  /**
   * Holds every registration made through putEvidenceType; because the class is a Guice singleton,
   * one injector shares one such map.
   */
  private final EvidenceController.Evidence2CompareMapImpl staticEvidence2CompareMap = new EvidenceController.Evidence2CompareMapImpl();

  @Override
  public void putEvidenceType(String evidenceType, Class evidenceFactory)
    throws AppException, InformationalException {

    staticEvidence2CompareMap.putEvidenceType(evidenceType, evidenceFactory);
  }

  @Override
  public Evidence2Compare getEvidenceType(String evidenceType)
    throws AppException, InformationalException {

    // The result depends only on the code string, and each call returns a new instance.
    return new DynamicEvidenceComparisonDataAssembler(evidenceType);
  }

  @Override
  public Evidence2Compare getEvidence2CompareImpl(CASEEVIDENCEEntry evidenceType) {

    Evidence2Compare eToC = null;

    try {

      // An exception here, including one from a null evidenceType, is swallowed, so callers must
      // check for null.
      eToC = getEvidenceType(evidenceType.getCode());

    } catch (final Exception e) {

      // do nothing
    }

    return eToC;
  }

}
