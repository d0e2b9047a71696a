/*
 * Resolves the evidence type version definition for a record. It is taken either from the record's
 * read details or, through an injected DAO, as the version active for an evidence type at a given
 * date.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import com.google.inject.Inject;

import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDefDAO;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;

/**
 * This class is used to get the metadata.
 *
 */
public class MetadataUtil {

  public MetadataUtil() {
    // Field injection runs here, so etvDefDAO is filled in for instances created with new.
    GuiceWrapper.getInjector().injectMembers(this);
}

  @Inject
  private EvidenceTypeVersionDefDAO etvDefDAO;

  public EvidenceTypeVersionDef getMetadataVersion(ReadEvidenceDetails data) {
    // No lookup is made; the definition the details already hold is returned.
    return data.dtls.getEvidenceTypeVersionDefinition();
  }

  public EvidenceTypeVersionDef getMetadataVersion(GenericSLDataDetails data,
    Date effectiveDate) {
    String type = data.getDescriptor().evidenceType;
    return etvDefDAO.getActiveEvidenceTypeVersionAtDate(type, effectiveDate);
  }

  public EvidenceTypeVersionDef getMetadataVersion(String type,
    Date effectiveDate) {
    return etvDefDAO.getActiveEvidenceTypeVersionAtDate(type, effectiveDate);
  }
}
