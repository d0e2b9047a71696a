/*
 * Writes three DMX files, for security groups, security identifiers and the links between groups
 * and identifiers, covering the security group named by each extracted evidence type definition.
 * loadData does nothing. extractData reads the EVIDENCEGROUP group once. Then, for each extracted
 * type, it reads that type's own group and adds one group row, plus one identifier row and one
 * link row for each of its SIDs. It also adds EVIDENCEGROUP link rows for those of the type's
 * operation SIDs that EVIDENCEGROUP contains. A group that does not exist is skipped instead of
 * failing, and all three files are written only after the loop, so any other read failure leaves
 * none of them written.
 */
package norvora.dynamicevidence.sl.util.configextractor.impl;

import norvora.dynamicevidence.security.impl.EvidenceSecurityUtility;
import norvora.dynamicevidence.util.impl.EvidenceCrudOperation;
import norvora.util.administration.fact.SecurityAdminFactory;
import norvora.util.administration.intf.SecurityAdmin;
import norvora.util.administration.struct.SecurityGroupDetails;
import norvora.util.administration.struct.SecurityGroupSIDDetails;
import norvora.util.administration.struct.SecurityIdentifierDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.type.ValueList;

import java.util.HashMap;
import java.util.Map;

/**
 * Supports the extraction of evidence security related configuration
 * from an extraction dataset.
 *
 */
final class SecurityExtractor
  extends ConfigEntityExtractor {

  private static final String kGroupNameColumn = "GROUPNAME";

  private static final String kDescriptionColumn = "DESCRIPTION";

  private static final String kLastWrittenColumn = "LASTWRITTEN";

  private static final String kSidNameColumn = "SIDNAME";

  private static final String kSidTypeColumn = "SIDTYPE";

  private static final String kDmxFileNameSecurityGroup = "SECURITYGROUP";

  private static final String kDmxFileNameSecurityIdentifier = "SECURITYIDENTIFIER";

  private static final String kDmxFileNameSecurityGroupSid = "SECURITYGROUPSID";

  SecurityExtractor(final ExtractorMediator mediator,
    final KeyProviderStrategy keyProviderStrategy) {

    super(mediator, keyProviderStrategy);
    mediator.registerSecurityExtractor(this);
  }

  @Override
  void loadData() {
    // no need to preload any data; security groups / identifiers are read
    // during extraction.
  }

  @Override
  void extractData() {
    // All three files are logged as started before any group is read.
    logBeginEntityExtractionMessage(kDmxFileNameSecurityGroup);
    logBeginEntityExtractionMessage(kDmxFileNameSecurityGroupSid);
    logBeginEntityExtractionMessage(kDmxFileNameSecurityIdentifier);

    final DMXBuilder securityGroupBuilder = getSecurityGroupBuilder();
    final DMXBuilder securityIdentifierBuilder =
      getSecurityIdentifierBuilder();
    final DMXBuilder securityGroupSidBuilder = getSecurityGroupSidBuilder();

    // Read once outside the loop; null means EVIDENCEGROUP does not exist, and in that case no
    // EVIDENCEGROUP link rows are added for any type.
    final SecurityGroupSIDDetails evidenceGroupDetails =
      readSecurityGroupSIDDetails(
        "EVIDENCEGROUP");

    // Indexes EVIDENCEGROUP's SIDs by name so each operation SID can be looked up directly; the
    // map is empty when the group is missing.
    final Map<String, SecurityIdentifierDetails> evidenceGroupSIDs =
      createSIDDetailsMapping(evidenceGroupDetails);

    for (final EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder : mediator
      .getExtractedEvidenceTypeDefs()) {

      final SecurityGroupSIDDetails securityDetails =
        readSecurityGroupSIDDetails(
          evidenceTypeDefHolder.evidenceTypeDef.getSecurityGroupName());

      // Null here means the type's group record was not found, so this type adds no group,
      // identifier or link rows of its own.
      if (securityDetails != null) {
        buildSecurityGroupDMXRow(securityGroupBuilder,
          securityDetails.securityGroupDetails);

        buildSIDsAndGroupSIDDMXRows(securityIdentifierBuilder,
          securityGroupSidBuilder,
          securityDetails.securityIdentifierDetailsList.dtls,
          securityDetails.securityGroupDetails.groupName);
      }

      // Only link rows are added for EVIDENCEGROUP; its SIDs get identifier rows only when they
      // are also members of the type's own group.
      if (evidenceGroupDetails != null) {
        // add EVIDENCEGROUP mappings for the evidence CRUD operations for this evidence type.
        buildEvidenceGroupMappings(securityGroupSidBuilder,
          evidenceGroupSIDs, evidenceTypeDefHolder);
      }
    }

    securityGroupBuilder.writeDMXFile();
    securityIdentifierBuilder.writeDMXFile();
    securityGroupSidBuilder.writeDMXFile();
  }

  private void buildEvidenceGroupMappings(
    final DMXBuilder securityGroupSidBuilder,
    final Map<String, SecurityIdentifierDetails> evidenceGroupSIDs,
    final EvidenceTypeDefExtractor.EvidenceTypeDefHolder evidenceTypeDefHolder) {

    // Each CRUD operation's SID name is built from the operation name and the type's group name;
    // operations whose SID EVIDENCEGROUP does not hold are skipped without error.
    for (final EvidenceCrudOperation op : EvidenceCrudOperation.operations) {
      final String opSid = EvidenceSecurityUtility.getOperationSid(
        op.getOpName(), evidenceTypeDefHolder.evidenceTypeDef.getSecurityGroupName());

      final SecurityIdentifierDetails securityIdentifier =
        evidenceGroupSIDs.get(opSid);

      if (securityIdentifier != null) {
        buildSecurityGroupSidDMXRow(securityGroupSidBuilder,
          "EVIDENCEGROUP",
          securityIdentifier.securityIdentifierName);
      }
    }
  }

  /**
   * Returns a map sized to the SID list; if two SIDs share a name, the later one replaces the
   * earlier one in the map.
   */
  private Map<String, SecurityIdentifierDetails> createSIDDetailsMapping(
    final SecurityGroupSIDDetails evidenceGroupDetails) {

    if (evidenceGroupDetails == null) {
      return new HashMap<>(0);
    }

    final Map<String, SecurityIdentifierDetails> map =
      new HashMap<>(evidenceGroupDetails.securityIdentifierDetailsList.dtls.size());

    for (final SecurityIdentifierDetails securityIdentifier : evidenceGroupDetails.securityIdentifierDetailsList.dtls) {
      map.put(securityIdentifier.securityIdentifierName, securityIdentifier);
    }
    return map;
  }

  private void buildSIDsAndGroupSIDDMXRows(
    final DMXBuilder securityIdentifierBuilder,
    final DMXBuilder securityGroupSidBuilder,
    final ValueList<SecurityIdentifierDetails> sidDetailsList,
    final String groupName) {

    // Each SID yields one row in each of the two files, so identifier rows and this group's link
    // rows stay paired one to one.
    for (final SecurityIdentifierDetails securityIdentifier : sidDetailsList) {
      buildSecurityIdentifierDMXRow(securityIdentifierBuilder,
        securityIdentifier);
      buildSecurityGroupSidDMXRow(securityGroupSidBuilder, groupName,
        securityIdentifier.securityIdentifierName);
    }
  }

  private void buildSecurityGroupDMXRow(
    final DMXBuilder securityGroupBuilder,
    final SecurityGroupDetails securityGroupDetails) {

    final DMXBuilder.DMXRowBuilder securityGroupRowBuilder =
      securityGroupBuilder.getNewRowBuilder();

    securityGroupRowBuilder.addAttribute(kGroupNameColumn,
      securityGroupDetails.groupName);

    securityGroupRowBuilder.addAttribute(kDescriptionColumn,
      securityGroupDetails.description);

    // Every group and identifier row gets VERSIONNO "1" and LASTWRITTEN "SYSTIME" as fixed
    // literals instead of stored values.
    securityGroupRowBuilder.addAttribute("VERSIONNO",
      "1");

    securityGroupRowBuilder.addAttribute(kLastWrittenColumn,
      "SYSTIME");

    securityGroupBuilder.addRow(securityGroupRowBuilder);
  }

  private void buildSecurityIdentifierDMXRow(
    final DMXBuilder securityIdentifierBuilder,
    final SecurityIdentifierDetails securityIdentifier) {

    final DMXBuilder.DMXRowBuilder identifierRowBuilder =
      securityIdentifierBuilder.getNewRowBuilder();

    identifierRowBuilder.addAttribute(kSidNameColumn,
      securityIdentifier.securityIdentifierName);

    identifierRowBuilder.addAttribute(kSidTypeColumn,
      securityIdentifier.type);

    identifierRowBuilder.addAttribute(kDescriptionColumn,
      securityIdentifier.description);

    identifierRowBuilder.addAttribute("VERSIONNO",
      "1");

    identifierRowBuilder.addAttribute(kLastWrittenColumn,
      "SYSTIME");

    securityIdentifierBuilder.addRow(identifierRowBuilder);

  }

  /**
   * Link rows carry no VERSIONNO, which matches the three columns declared in
   * getSecurityGroupSidBuilder.
   */
  private void buildSecurityGroupSidDMXRow(
    final DMXBuilder securityGroupSidBuilder, final String groupName,
    final String securityIdentifierName) {

    final DMXBuilder.DMXRowBuilder securityGroupSidRowBuilder =
      securityGroupSidBuilder.getNewRowBuilder();

    securityGroupSidRowBuilder.addAttribute(kGroupNameColumn, groupName);

    securityGroupSidRowBuilder.addAttribute(kSidNameColumn,
      securityIdentifierName);

    securityGroupSidRowBuilder.addAttribute(kLastWrittenColumn,
      "SYSTIME");

    securityGroupSidBuilder.addRow(securityGroupSidRowBuilder);
  }

  /**
   * The column names declared here must match the attribute names set in buildSecurityGroupDMXRow;
   * the same pairing holds for the other two builder methods and their row methods.
   */
  private DMXBuilder getSecurityGroupBuilder() {
    final DMXBuilder dmxBuilder = DMXBuilder
      .getNewDMXFileBuider(kDmxFileNameSecurityGroup, mediator.dmxDir);

    dmxBuilder.addColumn(kGroupNameColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn(kDescriptionColumn, DMXBuilder.DMXColumnType.TEXT);

    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);

    dmxBuilder.addColumn(kLastWrittenColumn, DMXBuilder.DMXColumnType.TIMESTAMP);

    return dmxBuilder;
  }

  private DMXBuilder getSecurityIdentifierBuilder() {

    final DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider(kDmxFileNameSecurityIdentifier,
        mediator.dmxDir);

    dmxBuilder.addColumn(kSidNameColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kSidTypeColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kDescriptionColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn("VERSIONNO", DMXBuilder.DMXColumnType.NUMBER);
    dmxBuilder.addColumn(kLastWrittenColumn, DMXBuilder.DMXColumnType.TIMESTAMP);

    return dmxBuilder;
  }

  private DMXBuilder getSecurityGroupSidBuilder() {

    final DMXBuilder dmxBuilder =
      DMXBuilder.getNewDMXFileBuider(kDmxFileNameSecurityGroupSid,
        mediator.dmxDir);

    dmxBuilder.addColumn(kGroupNameColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kSidNameColumn, DMXBuilder.DMXColumnType.TEXT);
    dmxBuilder.addColumn(kLastWrittenColumn, DMXBuilder.DMXColumnType.TIMESTAMP);

    return dmxBuilder;
  }

  /**
   * A new SecurityAdmin instance is taken on each call. Null is returned only when the
   * AppException's cause is a RecordNotFoundException. Any other AppException, and every
   * InformationalException, is wrapped and rethrown, which ends extractData before any file is
   * written.
   */
  private SecurityGroupSIDDetails readSecurityGroupSIDDetails(
    final String groupName) {
    final SecurityAdmin securityAdminObj =
      SecurityAdminFactory.newInstance();

    try {
      final SecurityGroupSIDDetails securityDetails =
        securityAdminObj.readSecurityGroupDetails(groupName);
      return securityDetails;
    } catch (final AppException e) {
      if (e.getCause() != null
        && e.getCause() instanceof RecordNotFoundException) {
        return null;
      } else {
        throw new AppRuntimeException(e);
      }

    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }
}
