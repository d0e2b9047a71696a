/*
 * Declares a single accessor yielding a case participant role type entry.
 */
package norvora.dynamicevidence.definition.impl;

import norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry;

public interface CaseParticipantSearchType {
  CASEPARTICIPANTROLETYPEEntry getTypeCode();
}
