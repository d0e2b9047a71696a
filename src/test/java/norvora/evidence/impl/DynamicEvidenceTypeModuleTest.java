package norvora.evidence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import java.util.Map;

import norvora.codetable.impl.CASEEVIDENCEEntry;
import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.sl.infrastructure.impl.ListAutoEndDateEvidence;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.struct.CountAutoEndDateEvidenceKey;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.dynamicevidence.facade.impl.OnMaintainedCase;
import norvora.dynamicevidence.impl.DynamicEvidenceComparisonDataAssembler;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.validation.impl.DynamicEvidenceCallOutsImpl;
import norvora.util.persistence.GuiceWrapper;

import org.junit.jupiter.api.Test;

/**
 * What the evidence framework finds through the module's bindings for the
 * dynamic evidence nature when evidence is maintained.
 */
class DynamicEvidenceTypeModuleTest extends OnMaintainedCase {

  /**
   * The implementation bound for the dynamic nature in a map binding.
   */
  static <T> T bound(final Class<T> type) {

    final Map<EVIDENCENATUREEntry, T> map = GuiceWrapper.getInjector()
      .getInstance(Key.get(mapOf(type)));

    return map.get(EVIDENCENATUREEntry.DYNAMIC);
  }

  @SuppressWarnings("unchecked")
  private static <T> TypeLiteral<Map<EVIDENCENATUREEntry, T>> mapOf(
    final Class<T> type) {

    return (TypeLiteral<Map<EVIDENCENATUREEntry, T>>) TypeLiteral.get(
      com.google.inject.util.Types.mapOf(EVIDENCENATUREEntry.class, type));
  }

  @Test
  void recordsOfADynamicTypeAreReadAndComparedThroughTheBindings()
    throws Exception {

    final CASEEVIDENCEEntry type = CASEEVIDENCEEntry.get(fixture.income);

    assertEquals(EVIDENCENATUREEntry.DYNAMIC, bound(EvidenceNature.class)
      .getEvidenceNatureCode(type));

    final EvidenceCaseKey created = fixture.createIncome("640.00");
    final EIEvidenceKey key = new EIEvidenceKey();

    key.evidenceID = created.evidenceKey.evidenceID;
    key.evidenceType = fixture.income;
    final DynamicEvidenceDataDetails record = (DynamicEvidenceDataDetails)
      bound(EvidenceImplFactory.class).getEvidenceImpl(type).readEvidence(key);

    assertEquals("640.00", record.getAttribute("amount").getValue());
    assertEquals(fixture.income, ((DynamicEvidenceComparisonDataAssembler)
      bound(Evidence2CompareImplFactory.class).getEvidence2CompareImpl(type))
      .getEvidenceType());
  }

  @Test
  void evidenceTypeNatureDescribesTheMaintenanceOfAType() throws Exception {

    final EvidenceTypeNature nature = bound(EvidenceTypeNature.class);
    final CASEEVIDENCEEntry type = CASEEVIDENCEEntry.get(fixture.income);

    assertEquals("Evidence_resolveDynEvdCreateEvidencePage", nature
      .getCreatePageName(type));
    assertEquals("Evidence_resolveDynEvdModifyEvidencePage", nature
      .getModifyPageName(type));
    assertFalse(nature.isReadOnlyEvidence(type));
    assertTrue(nature.getStandardEvidenceCallOuts(
      type) instanceof DynamicEvidenceCallOutsImpl);
  }

  @Test
  void activeRecordsWithoutEndDateAreListedForAutoEndDating()
    throws Exception {

    final CountAutoEndDateEvidenceKey key = new CountAutoEndDateEvidenceKey();

    key.caseID = fixture.caseID;
    key.evidenceType = fixture.income;
    fixture.createIncome("1.00");
    assertTrue(bound(ListAutoEndDateEvidence.class)
      .listEvidenceForAutoEndDating(key).dtls.isEmpty());
    fixture.applyChanges();
    assertEquals(1, bound(ListAutoEndDateEvidence.class)
      .listEvidenceForAutoEndDating(key).dtls.size());
  }
}
