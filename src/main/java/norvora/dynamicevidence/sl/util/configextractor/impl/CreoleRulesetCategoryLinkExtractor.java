/*
 * Writes the CREOLERULESETCATEGORYLINK data file for the rulesets the mediator has extracted.
 * extractData runs two passes over one builder: first the published rulesets, then the in-edit
 * ones. A set of original ruleset IDs is shared between the passes so that a ruleset's links are
 * written only once. Each row takes a new replacement ID for the link and the ruleset's
 * replacement ID.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.core.sl.infrastructure.creole.fact.CREOLERuleSetCategoryLinkFactory;
import norvora.core.sl.infrastructure.creole.intf.CREOLERuleSetCategoryLink;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtls;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetCategoryLinkDtlsList;
import norvora.core.sl.infrastructure.creole.struct.CREOLERuleSetID;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;

import java.util.HashSet;
import java.util.Set;

final class CreoleRulesetCategoryLinkExtractor extends ConfigEntityExtractor {

  CreoleRulesetCategoryLinkExtractor(
    ExtractorMediator mediator, KeyProviderStrategy keyProviderStrategy) {

    super(mediator, keyProviderStrategy);
    mediator.registerRulestCategoryLinkExtractor(this);
  }

  @Override
  void loadData() {

  }

  @Override
  void extractData() {

    logBeginEntityExtractionMessage("CREOLERULESETCATEGORYLINK");

    DMXBuilder dmxBuilder = getNewBuilder();

    // Holds original ruleset IDs, not replacement IDs, so that a ruleset is recognized in both
    // passes.
    Set<Long> extractedLinkRulesetIDs = new HashSet<Long>();

    extractRulesetCategoryLinks(dmxBuilder,
      mediator.getExtractedPublishedRulesetIDs(), extractedLinkRulesetIDs);

    // Rulesets whose links were already extracted as published are skipped.
    extractRulesetCategoryLinks(dmxBuilder,
      mediator.getExtractedInEditRulesetIDs(), extractedLinkRulesetIDs);

    dmxBuilder.writeDMXFile();
  }

  /**
   * For each ruleset not yet handled, loads its category links, rewrites their ruleset ID and adds
   * one row per link. For example, if published ID 10 maps to 500 and in-edit ID 10 maps to 600,
   * only the published pass writes rows, and they carry 500.
   */
  private void extractRulesetCategoryLinks(DMXBuilder dmxBuilder,
    Set<MappingIDHolder> rulesetIDs, Set<Long> extractedLinkRulesetIDs) {

    CREOLERuleSetCategoryLink rulsetCategoryLinkObj =
      CREOLERuleSetCategoryLinkFactory.newInstance();

    for (MappingIDHolder rulesetHolder : rulesetIDs) {

      CREOLERuleSetID key = new CREOLERuleSetID();
      key.creoleRuleSetID = rulesetHolder.originalD;

      if (extractedLinkRulesetIDs.contains(rulesetHolder.originalD)) {

        continue;
      }

      CREOLERuleSetCategoryLinkDtlsList categoryLinks;

      try {

        // Checked failures are rethrown unchecked, stopping the extraction.
        categoryLinks = rulsetCategoryLinkObj.searchByRuleSetID(key);
      } catch (AppException e) {

        throw new AppRuntimeException(e);
      } catch (InformationalException e) {

        throw new AppRuntimeException(e);
      }

      // A null result leaves the ruleset unmarked, so the later pass queries it again.
      if (categoryLinks != null) {

        for (CREOLERuleSetCategoryLinkDtls dtls : categoryLinks.dtls) {

          // Overwrites the returned struct's ruleset ID with the replacement before the row is
          // built, since addNewDMXRow reads the ID from the struct.
          dtls.creoleRuleSetID = rulesetHolder.replacementID;

          addNewDMXRow(dmxBuilder, dtls);
        }

        extractedLinkRulesetIDs.add(rulesetHolder.originalD);
      }
    }
  }

  private void addNewDMXRow(DMXBuilder dmxBuilder,
    CREOLERuleSetCategoryLinkDtls dtls) {

    DMXBuilder.DMXRowBuilder rowBuilder = dmxBuilder.getNewRowBuilder();

    // Set row data.
    rowBuilder.addAttribute("CREOLERULESETCATEGORYLINKID", Long.toString(getNewReplacementID(dtls.creoleRuleSetCategoryLinkID)));
    // The ruleset ID here is already the replacement; the category ID is written as returned,
    // without passing through the key provider.
    rowBuilder.addAttribute("CREOLERULESETID", Long.toString(dtls.creoleRuleSetID));
    rowBuilder.addAttribute("CREOLERULESETCATEGORYID", Long.toString(dtls.creoleRuleSetCategoryID));

    // Add row to builder.
    dmxBuilder.addRow(rowBuilder);
  }

  /**
   * Three ID columns, matching the three attributes each row sets.
   */
  private DMXBuilder getNewBuilder() {

    DMXBuilder dmxBuilder = DMXBuilder.getNewDMXFileBuider("CREOLERULESETCATEGORYLINK", mediator.dmxDir);

    // Add dmx file header.
    dmxBuilder.addColumn("CREOLERULESETCATEGORYLINKID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("CREOLERULESETID", DMXBuilder.DMXColumnType.ID);
    dmxBuilder.addColumn("CREOLERULESETCATEGORYID", DMXBuilder.DMXColumnType.ID);

    return dmxBuilder;
  }

}
