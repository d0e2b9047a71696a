package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * DAO interface for {@link ProductEvidenceTypeDefLink}
 */
@ImplementedBy(ProductEvidenceTypeDefLinkDAOImpl.class)
public interface ProductEvidenceTypeDefLinkDAO extends
    StandardDAO<ProductEvidenceTypeDefLink>, ProductEvidenceTypeDefLinkReaderDAO {

}
