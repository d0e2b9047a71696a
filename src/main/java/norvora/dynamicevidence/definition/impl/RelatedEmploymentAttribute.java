/*
 * Extends the attribute contract with a case participant role and a list of employment search type
 * definitions.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

import java.util.List;

/**
 * Interface provides additional participant related attributes.
 *
 */

public interface RelatedEmploymentAttribute extends Attribute {

  public CASEPARTICIPANTROLETYPEEntry getCpRoleType();

  List<RelatedEmploymentSearchType> getEvidenceEmpSearchType();

}
