/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.ReadAndUpsertBOM.
 */
package norvora.util.ctm.bom;

import org.w3c.dom.Document;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Writes business objects of a type as XML and writes XML back to their
 * records. {@link BusinessObjectHelper#upsertDocument} calls
 * {@link #setPrimaryKey} for each key field of a record and then
 * {@link #upsertEntity} with the record.
 */
public interface ReadAndUpsertBOM {

  /**
   * Writes a business object as XML.
   *
   * @param boIdentifier the object.
   * @return its XML.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  Document convertBusinessObjectContentToXML(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException;

  /**
   * Writes a business object's XML back to its records.
   *
   * @param boIdentifier the object.
   * @param boDocument its XML.
   * @throws AppException where it cannot be written.
   * @throws InformationalException where it cannot be written.
   */
  void upsert(BusinessObjectIdentifier boIdentifier, Document boDocument)
    throws AppException, InformationalException;

  /**
   * Takes a key field of the record about to be upserted.
   *
   * @param key the field's name.
   * @param value its value, as text.
   * @param entityName the record's entity.
   */
  void setPrimaryKey(Object key, Object value, String entityName);

  /**
   * Inserts a record, or changes it where it exists.
   *
   * @param entityName the record's entity.
   * @param entityDtlsObj the record: a details struct of the entity.
   * @throws AppException where it cannot be written.
   * @throws InformationalException where it cannot be written.
   */
  void upsertEntity(String entityName, Object entityDtlsObj)
    throws AppException, InformationalException;
}
