/*
 * Tests the web service converter for dynamic evidence, looked up by evidence nature in the
 * injector's map of converters. request parses an XML string of data items and has the converter
 * read it into an evidence object for the version in effect on the given date. response has the
 * converter write an evidence object into a new response document and flattens its dataItem
 * elements into name:type=value text. The type is committed once for the whole class with the
 * household income sample metadata, and code holds its code for both helpers.
 */
package norvora.dynamicevidence.ws.impl;

import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.committedType;
import static norvora.dynamicevidence.facade.impl.DynamicEvidenceAdminTest.metadata;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;

import norvora.codetable.impl.EVIDENCENATUREEntry;
import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.dynamicevidence.facade.impl.InTransaction;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEDATAOBJECT;
import norvora.util.exception.AppRuntimeException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Dynamic evidence read from web service requests and written into
 * responses, through the converter bound for the dynamic evidence nature.
 */
class WSDynamicEvidenceInterfaceImplTest extends InTransaction {

  /** The code of an evidence type whose version from 2026 is active. */
  private static String code;

  /**
   * Resolved for each test instance from the map keyed by evidence nature, of which only the
   * DYNAMIC entry is used.
   */
  private final WSEvidenceInterface converter = GuiceWrapper.getInjector()
    .getInstance(Key.get(
      new TypeLiteral<Map<EVIDENCENATUREEntry, WSEvidenceInterface>>() {
      })).get(EVIDENCENATUREEntry.DYNAMIC);

  /**
   * Static, so it runs once before any test, and code is shared by every test of the class.
   */
  @BeforeAll
  static void activeEvidenceType() throws Exception {

    code = committedType("ServiceIncome", "ServiceIncome", metadata(
      "HouseholdIncome.xml"));
  }

  private Object request(final String xml, final String date)
    throws Exception {

    // The date chooses which version's metadata the data items are read against.
    return converter.retrieveEvidenceObject(code, XMLParserCache
      .getDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(
        StandardCharsets.UTF_8))).getDocumentElement(), Date.getDate(date));
  }

  /**
   * The data items a response holds for an evidence object, as
   * name:type=value.
   */
  private String response(final Object evidence) throws Exception {

    final ResponseManager response = new ResponseManager();
    final StringBuilder items = new StringBuilder();

    // Written into a fresh ResponseManager, so the document holds only this object's items.
    converter.setEvidenceObjectElements(evidence, response, code);
    final NodeList dataItems = response.getResponseDocument()
      .getElementsByTagName("dataItem");

    for (int i = 0; i < dataItems.getLength(); i++) {
      final Element item = (Element) dataItems.item(i);

      // Each item becomes name:type=value followed by a space, and the final trim removes the last
      // space. An item with no type attribute gives an empty type, as in incomeType:=IT1.
      items.append(item.getAttribute("name")).append(':').append(item
        .getAttribute("type")).append('=').append(item.getTextContent())
        .append(' ');
    }
    return items.toString().trim();
  }

  @Test
  void requestIsReadIntoEvidenceAndWrittenBackAsAResponse()
    throws Exception {

    // Five attributes are given, and endDate is left out yet still appears in the response with an
    // empty value.
    final Object evidence = request("<dataObjects>"
      + "<dataItem name=\"incomeType\">IT1</dataItem>"
      + "<dataItem name=\"amount\">1350.00</dataItem>"
      + "<dataItem name=\"hoursPerWeek\">35</dataItem>"
      + "<dataItem name=\"startDate\">2026-01-01</dataItem>"
      + "<dataItem name=\"employerName\">Acme Ltd</dataItem>"
      + "</dataObjects>", "20260201");

    // The returned object is a DynamicEvidenceDataDetails whose attributes hold the request's
    // values.
    assertEquals("Acme Ltd", ((DynamicEvidenceDataDetails) evidence)
      .getAttribute("employerName").getValue());
    // Each data item is typed by its attribute's data type; a code is not.
    assertEquals("amount:money=1350.0 employerName:string=Acme Ltd"
      + " endDate:date= hoursPerWeek:int=35 incomeType:=IT1"
      + " startDate:date=20260101", response(evidence));
  }

  @Test
  void requestBeforeTheFirstVersionHasNoEvidenceType() {

    // A request dated before the type's first version has no metadata to be read against, so the
    // converter throws ERR_UNKNOWN_EVIDENCE_METADATA.
    assertEquals(DYNAMICEVIDENCEDATAOBJECT.ERR_UNKNOWN_EVIDENCE_METADATA,
      assertThrows(AppRuntimeException.class, () -> request(
        "<dataObjects><dataItem name=\"amount\">1.00</dataItem>"
          + "</dataObjects>", "20251231")).getCatEntry());
  }
}
