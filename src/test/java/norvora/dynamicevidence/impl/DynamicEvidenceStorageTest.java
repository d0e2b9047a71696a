/*
 * Checks that the evidence storage registered for dynamic evidence reads a record back as a
 * propagatable whose fields carry the record's typed values. The test creates an income record on
 * the shared maintained case inside its own undone transaction. It finds that record's evidence
 * descriptor by related ID and type and passes the descriptor to the storage. It also checks the
 * entity name the storage gives for the income type.
 */
package norvora.dynamicevidence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.util.Map;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.RelatedIDAndEvidenceTypeKey;
import norvora.core.sl.infrastructure.propagator.impl.EvidenceStorage;
import norvora.core.sl.infrastructure.propagator.impl.Propagatable;
import norvora.dynamicevidence.facade.impl.OnMaintainedCase;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Money;

import org.junit.jupiter.api.Test;

/**
 * The dynamic evidence storage, through which the rule object propagator
 * reads the records of dynamic evidence.
 */
class DynamicEvidenceStorageTest extends OnMaintainedCase {

  @Test
  void propagatorReadsTheFieldsOfARecord() throws Exception {

    // The storages are bound in Guice as a map keyed by kind, and the anonymous TypeLiteral
    // subclass keeps the map's generic type so the injector can match that binding.
    final Map<String, EvidenceStorage> storages = GuiceWrapper.getInjector()
      .getInstance(Key.get(new TypeLiteral<Map<String, EvidenceStorage>>() {
        // the storages by kind
      }));
    final EvidenceStorage storage = storages.get(DynamicEvidenceStorage.KName);
    final RelatedIDAndEvidenceTypeKey key = new RelatedIDAndEvidenceTypeKey();

    // The descriptor's related ID is the evidence ID the facade returned, so the lookup below
    // finds the descriptor of this record.
    key.relatedID = fixture.createIncome("85.50").evidenceKey.evidenceID;
    key.evidenceType = fixture.income;
    final Propagatable record = storage.getPropagatable(
      EvidenceDescriptorFactory.newInstance().readByRelatedIDAndType(key));

    // containsAll rather than equality lets the record expose more fields than these three.
    assertTrue(record.getFieldNames().containsAll(java.util.List.of("amount",
      "incomeType", DynamicEvidenceDataStructure.KEvidenceIdAttribute)));
    // The amount was written as the text 85.50 in the XML but comes back as a Money, so the
    // storage converts each value by its attribute's type.
    assertEquals(new Money("85.50"), record.getFieldValue("amount"));
    assertEquals("IT1", record.getFieldValue("incomeType"));
    assertEquals(key.relatedID, record.getFieldValue(
      DynamicEvidenceDataStructure.KEvidenceIdAttribute));
    // The entity name is the logical name given when the fixture created the type, not its display
    // name "Maintained Income".
    assertEquals("MaintainedIncome", storage.getEvidenceEntityName(
      CASEEVIDENCEEntry.get(fixture.income)));
  }
}
