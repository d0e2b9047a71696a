package norvora.dynamicevidence.definition.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

/**
 * <p>
 * This interface defines a DAO class for the AdminICEvidenceTypeDefLink entity
 * </p>
 */
@ImplementedBy(AdminICEvidenceTypeDefLinkDAOImpl.class)
public interface AdminICEvidenceTypeDefLinkDAO
  extends StandardDAO<AdminICEvidenceTypeDefLink>,
  AdminEvidenceTypeDefLinkReaderDAO{
}
