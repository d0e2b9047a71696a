package norvora.ees.dynamicevidence.serializer.impl;

import com.google.inject.ImplementedBy;

import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This interface exposes method needed to serialize EvidenceData instance via
 * XML format.
 *
 */

@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(EESEvidenceSerializerImpl.class)
public interface EESEvidenceSerializer {

  /**
   * Serializes evidence details data structure to XML node.
   */
  Element serializeEvidenceData(
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    Document ownerDocument) throws AppException, InformationalException;

}
