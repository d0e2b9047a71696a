package norvora.dynamicevidence.impl;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.impl.EvidenceInterface;
import norvora.util.resources.Trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class for obtaining a new instance of a standard evidence
 * implementation
 * 
 */
public class StandardDynamicEvidenceFactory {

  /**
   * One instance per evidence type is created on first request and reused after that.
   */
  static Map<CASEEVIDENCEEntry, EvidenceInterface> factoryMap =
    new HashMap<>();

  /**
   * Get the implementation for the given evidence type.
   * 
   * @param evidenceType
   * Evidence type.
   */
  public static EvidenceInterface getEvidenceImpl(
    final CASEEVIDENCEEntry evidenceType) {
    EvidenceInterface result;

    if (!(factoryMap.containsKey(evidenceType))) {
      factoryMap.put(evidenceType,
        new StandardDynamicEvidenceImpl(evidenceType));
    }
    result = factoryMap.get(evidenceType);

    // wrap in a tracing proxy when method tracing is on
    if (Trace.tracingMethods()) {
      // The cached instance stays unwrapped, so each call made while tracing is on returns a new
      // proxy around it.
      result = (EvidenceInterface) Trace.getProxyObject(result);
    }

    return result;
  }

}
