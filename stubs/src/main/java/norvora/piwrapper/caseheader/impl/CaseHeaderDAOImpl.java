/*
 * Stand-in for the platform's class norvora.piwrapper.caseheader.impl.CaseHeaderDAOImpl.
 */
package norvora.piwrapper.caseheader.impl;

import com.google.inject.Singleton;

import norvora.core.fact.CaseHeaderFactory;
import norvora.core.struct.CaseHeaderKey;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

/**
 * Reads cases from the entity CaseHeader.
 */
@Singleton
public class CaseHeaderDAOImpl implements CaseHeaderDAO {

  @Override
  public CaseHeader get(final Long id) {

    final CaseHeaderKey key = new CaseHeaderKey();

    key.caseID = id;
    try {
      return new CaseHeaderImpl(CaseHeaderFactory.newInstance().read(key));
    } catch (final AppException | InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}
