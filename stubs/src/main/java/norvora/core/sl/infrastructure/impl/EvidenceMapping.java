/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceMapping.
 */
package norvora.core.sl.infrastructure.impl;

import norvora.core.sl.infrastructure.struct.AttributeCTValueMappingDetails;
import norvora.core.sl.infrastructure.struct.EvidenceAttributeMappingDetails;
import norvora.core.sl.infrastructure.struct.EvidenceMappingDetails;
import norvora.core.sl.infrastructure.struct.ListEvidenceAttributeMappingDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The configured mapping between the attributes of two evidence types, used
 * where evidence of one type is shared into a record of another. Bound by the
 * evidence mapping component; where it is not installed, nothing is bound.
 */
public interface EvidenceMapping {

  /**
   * Reads the mapping configured from one evidence type to another.
   *
   * @param sourceEvidenceType the evidence type shared from.
   * @param targetEvidenceType the evidence type shared into.
   * @return the mapping, with evidenceMappingConfiguredInd set where one is
   * configured.
   * @throws AppException where the mapping cannot be read.
   * @throws InformationalException where the mapping cannot be read.
   */
  EvidenceMappingDetails getEvidenceMappingConfiguration(
    String sourceEvidenceType, String targetEvidenceType)
    throws AppException, InformationalException;

  /**
   * Lists the attribute pairs of a mapping.
   *
   * @param mapping the mapping.
   * @return the attribute pairs.
   * @throws AppException where the mapping cannot be read.
   * @throws InformationalException where the mapping cannot be read.
   */
  ListEvidenceAttributeMappingDetails getAttributeMapping(
    EvidenceMappingDetails mapping)
    throws AppException, InformationalException;

  /**
   * Reads the code an attribute pair maps a code table value to.
   *
   * @param attributeMapping the attribute pair.
   * @param value the code of the source attribute.
   * @return the mapped codes of both sides.
   * @throws AppException where the mapping cannot be read.
   * @throws InformationalException where the mapping cannot be read.
   */
  AttributeCTValueMappingDetails getMappedCodeTableValue(
    EvidenceAttributeMappingDetails attributeMapping, String value)
    throws AppException, InformationalException;
}
