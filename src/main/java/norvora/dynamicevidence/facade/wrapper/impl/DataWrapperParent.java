/*
 * Resolves parent evidence links from DOM XML and writes parent elements back. getParentData
 * gathers succession IDs and maps each through EvidenceFactory to an evidence ID and type. It adds
 * the link to the data only when that type is declared as a mandatory or optional parent in the
 * data's evidence type version definition. The getParentsXML overloads each create a parents
 * element, one under root and one filled from read link details.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.core.facade.infrastructure.fact.EvidenceFactory;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceKey;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.impl.MandatoryParent;
import norvora.dynamicevidence.definition.impl.OptionalParent;
import norvora.dynamicevidence.sl.struct.impl.EVDParentEvidenceLink;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;
import norvora.dynamicevidence.sl.struct.impl.ParentEvidenceDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DataWrapperParent {


  public static void getParentData(final GenericSLDataDetails data,
    final Element dataItem) throws AppException, InformationalException {

    final NodeList parents = dataItem.getChildNodes();

    final NodeList succIdAttr = ((Element) parents)
      .getElementsByTagName("successionId");
    final NodeList succIdsAttr = ((Element) parents)
      .getElementsByTagName("successionIds");
    final List<Long> successionIds = getSuccessionIds(succIdAttr, succIdsAttr);

    for (int i = 0; i < successionIds.size(); i++) {

      final SuccessionID successionId = new SuccessionID();
      successionId.successionID = successionIds.get(i);

      final EvidenceCaseKey eck = EvidenceFactory.newInstance()
        .getEvidenceAndCaseFromSuccession(successionId);

      // Only the evidence ID and type are copied from the case key into a new EvidenceKey for the
      // data.
      final EvidenceKey ek = new EvidenceKey();
      ek.evidenceID = eck.evidenceKey.evidenceID;
      ek.evType = eck.evidenceKey.evType;

      // Succession IDs whose evidence type is not a declared parent of this definition are dropped
      // without error.
      if (validForEtv(ek.evType,data.getEvidenceData().getEvidenceTypeVersionDefinition())) {
        data.addParent(ek.evType, ek);
      }

    }

  }

  /**
   * Mandatory parents are checked before optional ones. Type codes are compared as strings,
   * case-sensitively, and empty lists give false.
   */
  private static boolean validForEtv(final String eType, EvidenceTypeVersionDef eDef) {
    final List<MandatoryParent> mParents = eDef.listMandatoryParents();
    final List<OptionalParent> oParents = eDef.listOptionalParents();

    boolean found = false;

    for (final MandatoryParent parent : mParents) {
      if (parent.getEvidenceTypeCodeAsString().equals(eType)) {
        found = true;
        break;
      }
    }

    if (!found) {
      for (final OptionalParent parent: oParents) {
        if (parent.getEvidenceTypeCodeAsString().equals(eType)) {
          found = true;
          break;
        }
      }
    }

    return found;
  }


  /**
   * Single successionId elements are read last to first, then the first successionIds element is
   * split on tabs in order. Later successionIds elements are ignored and duplicates are kept.
   * Example: successionId texts 11 then 22, plus successionIds text 33 tab 44, give [22, 11, 33,
   * 44]. Non-numeric text makes Long.parseLong throw NumberFormatException.
   */
  private static List<Long> getSuccessionIds(final NodeList succIdAttr,
    final NodeList succIdsAttr) {
    final List<Long> result = new ArrayList<>();

    // Process SuccessionID data
    if (succIdAttr.getLength() != 0) {
      int i = succIdAttr.getLength();

      while (--i >= 0) {
        final String strValue = succIdAttr.item(i).getTextContent();
        if (strValue != null && !"".equals(strValue)) {
          result.add(Long.valueOf(Long.parseLong(strValue)));
        }
      }

    }

    // Process SuccessionIDs data
    if (succIdsAttr.getLength() != 0) {

      final String succIds = succIdsAttr.item(0).getTextContent();
      // StringTokenizer treats consecutive tabs as one separator and yields no empty tokens, so a
      // leading, trailing or doubled tab adds nothing.
      final StringTokenizer tokenizer = new StringTokenizer(succIds, "\t");

      while (tokenizer.hasMoreElements()) {
        final String strValue = tokenizer.nextToken();
        // Don't let empty strings into results data
        if (strValue != null && !"".equals(strValue)) {
          result.add(Long.valueOf(Long.parseLong(strValue)));
        }
      }
    }

    return result;
  }


  public static Element getParentsXML(final Document document,
    final Element root, GenericSLDataDetails data) {
    final Element parentElement = document.createElement("parents");

    final ParentEvidenceDetails parentDtls = data.getParDtls();

    final Iterator<String> parents = parentDtls.getParentEvidenceTypeCodes()
      .iterator();

    String s = "";
    while (parents.hasNext()) {
      s = parents.next();

    }

    root.appendChild(parentElement);

    return parentElement;

  }

  /**
   * Each key of readData names the values written for it, display text first and then parent type.
   * The parents element is returned without being appended anywhere, so the caller must attach it.
   */
  public static Element getParentsXML(final Document document,
    final HashMap<String, EVDParentEvidenceLink> readData,
    final DynamicEvidenceDataWrapperIntf dataWrapper ) {

    final Element cpElement = document.createElement("parents");

    final Set<String> parentsSet = readData.keySet();

    final Iterator<String> parents = parentsSet.iterator();

    String currentParentKey;
    while (parents.hasNext()) {
      currentParentKey = parents.next();

      final EVDParentEvidenceLink dtls = readData.get(currentParentKey);

      dataWrapper.setAttribute(document, cpElement, currentParentKey,
        dtls.displayText);
      dataWrapper.setAttribute(document, cpElement, currentParentKey,
        dtls.parentType);
    }
    return cpElement;
  }

}
