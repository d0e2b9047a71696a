/*
 * Joins standard link persistence with reader operations; Guice defaults to
 * PDCEvidenceTypeDefLinkDAOImpl.
 */
package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

@ImplementedBy(PDCEvidenceTypeDefLinkDAOImpl.class)
public interface PDCEvidenceTypeDefLinkDAO extends StandardDAO<PDCEvidenceTypeDefLink>,
PDCEvidenceTypeDefLinkReaderDAO{

}
