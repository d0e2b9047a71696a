/*
 * Writes two code table files, CASEEVIDENCE and TEMPORAL_EVIDENCE_TYPE_APPROVAL, each limited to
 * the codes of the evidence types the mediator has extracted. extractData first collects those
 * codes into a set. For each table, extractCodetable then lists every item through the code table
 * admin service, groups the items by code with getItemsToExtract, and adds one code per group
 * carrying all of its localized texts. It writes the file even when no code matches.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.TEMPORAL_EVIDENCE_TYPE_APPROVAL;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.type.CodeTable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CodetableExtractor extends ConfigEntityExtractor {

  CodetableExtractor(
    ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy) {

    super(mediator, keyProviderStrategy);
    mediator.registerCodeTableExtractor(this);
  }

  @Override
  void loadData() {

  }

  @Override
  void extractData() {

    CTXBuilder evidenceTypeCTBuilder =
      CTXBuilder.getNewCtxFileBuilder(CASEEVIDENCE.TABLENAME, "CASEEVIDENCE",
        mediator.codetableDir, "CT_EvidenceType");

    CTXBuilder evidenceTypeApprovalCTBuilder = CTXBuilder.getNewCtxFileBuilder(
      TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME,
      "TEMPORAL_EVIDENCE_TYPE_APPROVAL", mediator.codetableDir,
      "CT_TemporalEvidenceTypeApproval");

    // Add only the codetable codes needed.
    Set<String> evidenceTypeCodes =
      new HashSet<String>(mediator.getExtractedEvidenceTypeDefs().size());

    // Several definitions may share a type code; the set keeps each code once.
    for (EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDef : mediator.getExtractedEvidenceTypeDefs()) {

      evidenceTypeCodes.add(evidenceTypeDef.evidenceTypeDef.getEvidenceTypeCode());
    }

    logBeginCodetableExtractionMessage(CASEEVIDENCE.TABLENAME);
    extractCodetable(evidenceTypeCTBuilder, evidenceTypeCodes);

    logBeginCodetableExtractionMessage(TEMPORAL_EVIDENCE_TYPE_APPROVAL.TABLENAME);
    // The same evidence type code set filters the approval table, so only approval items whose
    // code equals an extracted evidence type code are written.
    extractCodetable(evidenceTypeApprovalCTBuilder, evidenceTypeCodes);
  }

  /**
   * Reads all items and the default code of the builder's table, keeps the matching codes, and
   * adds each code with its per-locale texts before writing the file.
   */
  private void extractCodetable(
    CTXBuilder ctxBuilder, Set<String> evidenceTypeCodes) {

    CodeTableAdminListAllItemsAndDefaultOut allCodeTableItems;

    String defaultCode;

    // Checked failures from the admin service are rethrown unchecked, which ends the whole
    // extraction.
    try {

      allCodeTableItems =
        CodeTableAdminFactory.newInstance().listAllItems(
          ctxBuilder.getCodeTableName());

      // Compared with each code below to mark exactly the codes equal to the table's default.
      defaultCode = CodeTable.getDefaultItem(ctxBuilder.getCodeTableName());

    } catch (AppException e) {

      throw new AppRuntimeException(e);
    } catch (InformationalException e) {

      throw new AppRuntimeException(e);
    }

    Collection<List<CodeTableItemDetails>> itemsToExtract =
      getItemsToExtract(evidenceTypeCodes, allCodeTableItems);

    // Process all codetable text descriptions according to locale.
    for (List<CodeTableItemDetails> localizedItemsForCode : itemsToExtract) {

      // Never empty, because getItemsToExtract creates each list with its first item; that first
      // item alone decides the code's enabled flag and default marking for all of its locales.
      CodeTableItemDetails firstLocalizedItem = localizedItemsForCode.get(0);

      CTXBuilder.CTXCodeBuilder codeBuilder =
        ctxBuilder.getNewCodeBuilder(firstLocalizedItem.code,
          firstLocalizedItem.isEnabled,
          firstLocalizedItem.code.equals(defaultCode));

      for (CodeTableItemDetails item : localizedItemsForCode) {

        // Each item adds one locale's text; its locale string is parsed to a locale, and its sort
        // order, description and annotation are kept.
        codeBuilder.addLocalizedText(ProgramLocale.parseLocale(item.locale),
          item.sortOrder, item.description, item.annotation);
      }

      ctxBuilder.addCode(codeBuilder);
    }

    ctxBuilder.writeCTXFile();
  }

  /**
   * Groups matching items by code, preserving input order within each code. With items A/en, B/en,
   * A/fr and codes {A}, the result is one list holding A/en then A/fr.
   */
  private Collection<List<CodeTableItemDetails>> getItemsToExtract(
    Set<String> evidenceTypeCodes,
    CodeTableAdminListAllItemsAndDefaultOut allCodeTableItems) {

    Map<String, List<CodeTableItemDetails>> itemsToExtract =
      new HashMap<String, List<CodeTableItemDetails>>(allCodeTableItems.dtls.size());

    for (CodeTableItemDetails itemDetails : allCodeTableItems.dtls) {

      // Null entries and codes outside the extracted set are dropped.
      if (itemDetails != null && evidenceTypeCodes.contains(itemDetails.code)) {

        List<CodeTableItemDetails> localizedItem =
          itemsToExtract.get(itemDetails.code);

        if (localizedItem == null) {

          localizedItem = new LinkedList<CodeTableItemDetails>();
          localizedItem.add(itemDetails);

          itemsToExtract.put(itemDetails.code, localizedItem);

        } else {

          localizedItem.add(itemDetails);
        }
      }
    }

    // The lists come back in HashMap iteration order, not sorted by code or by input position.
    return itemsToExtract.values();
  }

}
