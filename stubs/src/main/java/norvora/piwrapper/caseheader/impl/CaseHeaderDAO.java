/*
 * Stand-in for the platform's class norvora.piwrapper.caseheader.impl.CaseHeaderDAO.
 */
package norvora.piwrapper.caseheader.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.ReaderDAO;

/**
 * Reads cases.
 */
@ImplementedBy(CaseHeaderDAOImpl.class)
public interface CaseHeaderDAO extends ReaderDAO<Long, CaseHeader> {
}
