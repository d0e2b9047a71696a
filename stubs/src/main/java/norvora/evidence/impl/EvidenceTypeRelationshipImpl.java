/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceTypeRelationshipImpl.
 */
package norvora.evidence.impl;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * The parent and child evidence types of an evidence type of any nature:
 * for a dynamic evidence type, those the implementation bound under the name
 * "Dynamic" gives; a type of another nature has none here.
 */
public class EvidenceTypeRelationshipImpl implements EvidenceTypeRelationship {

  @Inject
  @Named("Dynamic")
  private EvidenceTypeRelationship dynamicRelationship;

  @Inject
  private EvidenceNature evidenceNature;

  @Override
  public EvidenceTypeDtlsList getChildTypeList(
    final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    return isDynamic(evidenceType)
      ? dynamicRelationship.getChildTypeList(evidenceType)
      : new EvidenceTypeDtlsList();
  }

  @Override
  public EvidenceTypeDtlsList getParentTypeList(
    final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    return isDynamic(evidenceType)
      ? dynamicRelationship.getParentTypeList(evidenceType)
      : new EvidenceTypeDtlsList();
  }

  private boolean isDynamic(final CASEEVIDENCEEntry evidenceType)
    throws AppException, InformationalException {

    return EVIDENCENATUREEntry.DYNAMIC.equals(
      evidenceNature.getEvidenceNatureCode(evidenceType));
  }
}
