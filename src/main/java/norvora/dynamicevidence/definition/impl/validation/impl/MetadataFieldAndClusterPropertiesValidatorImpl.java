/*
 * Checks the localizable texts of the clusters in an evidence type version's user interface, and
 * the labels of fields inside standard clusters. Each missing, blank or badly formed text ID adds
 * an informational error through ValidationUtil, and checking carries on to the next item.
 * validate hands off to validateProperties, which walks the clusters in list order and, for each
 * one, first runs the cluster-level checks chosen by its category, then the field label checks. An
 * ID counts as blank when it is null, empty or "Not Defined" in any letter case, and as badly
 * formed when containsLocalizedID rejects it. Standard-cluster and field-label checks resolve text
 * values in the transaction's program locale.
 */
package norvora.dynamicevidence.definition.impl.validation.impl;

import norvora.dynamicevidence.definition.impl.ConsolidatedMetadataAccess;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.definition.ui.impl.AddressCluster;
import norvora.dynamicevidence.definition.ui.impl.ClusterCategory;
import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.CommentsCluster;
import norvora.dynamicevidence.definition.ui.impl.FieldCategory;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.definition.ui.impl.RelCPCluster;
import norvora.dynamicevidence.definition.ui.impl.RelatedEmploymentCluster;
import norvora.dynamicevidence.definition.ui.impl.StandardCluster;
import norvora.dynamicevidence.message.METADATAVALIDATION;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates the label, title, description and name IDs of the fields and
 * clusters of an evidence type version.
 */
public class MetadataFieldAndClusterPropertiesValidatorImpl
  implements MetadataValidator {

  /**
   * The metadataAccess argument is never read; every check works from the evidence version alone.
   */
  @Override
  public void validate(EvidenceTypeVersionDef evidenceVersion,
    ConsolidatedMetadataAccess metadataAccess) throws InformationalException {

    validateProperties(evidenceVersion);
  }

  private void validateProperties(EvidenceTypeVersionDef evidenceTypeVersion) {

    // For each cluster the cluster-level checks run before its field checks, so errors are added
    // grouped per cluster in that order.
    for (ClusterCommon clusterCommon : evidenceTypeVersion.getUserInterface()
      .getClustersList()) {

      // Validate cluster attributes.
      validateAttributeClusterProperties(evidenceTypeVersion, clusterCommon);
      // Validate field attributes.
      validateFieldProperties(evidenceTypeVersion, clusterCommon);
    }

  }

  /**
   * Validate cluster properties.
   *
   * @param evidenceTypeVersion
   * @param clusterCommon
   */
  private void validateAttributeClusterProperties(
    EvidenceTypeVersionDef evidenceTypeVersion, ClusterCommon clusterCommon) {
    // Source attribute
    String sourceAttribute = "";
    // The category picks which texts are checked and how the cluster is named in the error
    // messages.
    ClusterCategory clusterCategory = clusterCommon.getClusterCategory();
    // Each case casts to the class matching the category, so a cluster whose category and class
    // disagree fails with a ClassCastException.
    switch (clusterCategory) {
      case RELATED_CP_CLUSTER:
        RelCPCluster relCPCluster = (RelCPCluster) clusterCommon;
        // The source of the cluster's single field becomes the attribute name passed to every
        // error raised for this cluster.
        sourceAttribute = relCPCluster.getField().getSource();
        // Validate each cluster attributes
        validateRelatedCPCluster(relCPCluster, sourceAttribute);
        break;
      case ADDRESS_CLUSTER:
        AddressCluster addressCluster = (AddressCluster) clusterCommon;
        sourceAttribute = addressCluster.getField().getSource();
        // Validate each cluster attributes
        validateCluster(addressCluster, sourceAttribute);
        break;
      case RELATED_EMP_CLUSTER:
        RelatedEmploymentCluster relEmpCluster =
          (RelatedEmploymentCluster) clusterCommon;
        sourceAttribute = relEmpCluster.getField().getSource();
        // Validate each cluster attributes
        validateCluster(relEmpCluster, sourceAttribute);
        break;
      case COMMENTS_CLUSTER:
        CommentsCluster commentsCluster = (CommentsCluster) clusterCommon;
        sourceAttribute = commentsCluster.getField().getSource();
        // Validate each cluster attributes
        validateCluster(commentsCluster, sourceAttribute);
        break;
      case STANDARD_CLUSTER:
        // Standard clusters get no attribute name; their checks resolve and report the text value
        // instead, which is why they need the evidence version.
        StandardCluster standardCluster = (StandardCluster) clusterCommon;
        // Validate each cluster attributes
        validateStandardCluster(evidenceTypeVersion, standardCluster);
        break;
      // Any other category gets no cluster-level checks.
      default:
        break;
    }
  }

  /**
   * Validate field properties.
   *
   * @param evidenceTypeVersion
   * @param clusterCommon
   */
  private void validateFieldProperties(
    EvidenceTypeVersionDef evidenceTypeVersion, ClusterCommon clusterCommon) {

    // Validate fields only if the cluster category is set to standard.
    ClusterCategory clusterCategory = clusterCommon.getClusterCategory();
    // Only standard clusters have their fields checked; for any other category the method returns
    // without looking at fields.
    if (clusterCategory.equals(ClusterCategory.STANDARD_CLUSTER)) {
      // Parsed once per standard cluster and shared by every field's label lookup in the loop
      // below.
      Locale locale =
        ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
      List<FieldCommon> fieldCommonList = clusterCommon.getFields();

      for (FieldCommon fieldCommon : fieldCommonList) {

        FieldCategory fieldCategory = fieldCommon.getFieldCategory();
        // Standard fields and label fields are checked; every other field category is skipped.
        switch (fieldCategory) {
          case STANDARD_FIELD:
            String attributeName = fieldCommon.getSource();
            LocalizableText localizableStandardFieldLabelText =
              fieldCommon.getLabel();

            // Mandatory label check
            if (localizableStandardFieldLabelText == null
              && fieldCommon.showLabel() == true) {

              // A missing label is an error only when the field is set to show it; with showLabel
              // false the field gets no label checks at all.
              ValidationUtil.addInformationalError(
                METADATAVALIDATION.ERR_MANDATORY_FIELD_LABEL, attributeName);

              // Check for mandatory label text or blank label ID.
            } else if (fieldCommon.showLabel() == true) {
              // Reaching this branch means showLabel is true and the label was not null, so
              // getValue cannot be called on null here.
              String labelValue = localizableStandardFieldLabelText
                .getValue(evidenceTypeVersion, locale);

              // A label that resolves to null, empty or "Not Defined" (any case) is reported with
              // the same error as a null label.
              if (labelValue == null
                || labelValue.equalsIgnoreCase("Not Defined")
                || labelValue.length() == 0) {
                ValidationUtil.addInformationalError(
                  METADATAVALIDATION.ERR_MANDATORY_FIELD_LABEL, attributeName);
              } else {

                // The ID is checked only once a real label value exists, so a field never gets
                // both a missing-label and a bad-ID error.
                String id = localizableStandardFieldLabelText.getID();

                // The field has label text but blank field lavel ID.
                if (id == null || id.length() == 0) {
                  ValidationUtil.addInformationalError(
                    METADATAVALIDATION.ERR_BLANK_FIELD_LABEL_ID, attributeName);

                } else {

                  // Localizable ID check
                  boolean isInvalidID = containsLocalizedID(id);

                  // Example: an ID of "field.label_1" passes, while "label name" fails because of
                  // the space, so the field's source is reported with ERR_LOCALIZED_FIELD_ID.
                  if (isInvalidID) {
                    ValidationUtil.addInformationalError(
                      METADATAVALIDATION.ERR_LOCALIZED_FIELD_ID, attributeName);
                  }
                }
              }
            }
            break;
          case LABEL_FIELD:

            // Label fields must always carry a label whatever showLabel says, and their
            // missing-label and blank-ID errors carry no attribute name.
            LocalizableText localizableLabelFieldText = fieldCommon.getLabel();

            // Mandatory label check
            if (localizableLabelFieldText == null) {

              ValidationUtil.addInformationalError(
                METADATAVALIDATION.ERR_MANDATORY_UTILITY_FIELD_LABEL);

              // Check for mandatory label text or blank label ID.
            } else {
              // Resolved in the same program locale as the standard field labels.
              String labelValue =
                localizableLabelFieldText.getValue(evidenceTypeVersion, locale);

              if (labelValue == null
                || labelValue.equalsIgnoreCase("Not Defined")
                || labelValue.length() == 0) {

                ValidationUtil.addInformationalError(
                  METADATAVALIDATION.ERR_MANDATORY_UTILITY_FIELD_LABEL);
              } else {

                String id = localizableLabelFieldText.getID();

                // The field has label text but blank field lavel ID.
                if (id == null || id.length() == 0) {
                  ValidationUtil.addInformationalError(
                    METADATAVALIDATION.ERR_BLANK_UTILITY_LABEL_FIELD_ID);

                } else {

                  // Localizable ID check
                  boolean isInvalidID = containsLocalizedID(id);

                  if (isInvalidID) {
                    if (!labelValue.equalsIgnoreCase(
                      "Not Defined") && labelValue.length() > 0) {
                      // The resolved label text is the message argument, since label-field errors
                      // have no source attribute to name the field by.
                      ValidationUtil.addInformationalError(
                        METADATAVALIDATION.ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_LABEL,
                        labelValue);
                    } else {
                      ValidationUtil.addInformationalError(
                        METADATAVALIDATION.ERR_LOCALIZED_UTILITY_LABEL_FIELD_ID_CONTAINS_EMPTY_LABEL);
                    }
                  }
                }
              }
            }
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * @param evidenceTypeVersion
   * @param standardCluster
   */
  private void validateStandardCluster(
    EvidenceTypeVersionDef evidenceTypeVersion, ClusterCommon standardCluster) {

    // Validate cluster title ID
    validateStandardClusterTitleID(evidenceTypeVersion, standardCluster);
    // Validate cluster description ID
    validateStandardClusterDescriptionID(evidenceTypeVersion, standardCluster);
  }

  /**
   * @param standardCluster
   * @param attributeName
   */
  private void validateCluster(ClusterCommon standardCluster,
    String attributeName) {

    // Validate cluster title ID
    validateClusterTitleID(standardCluster, attributeName);
    // Validate cluster description ID
    validateClusterDescriptionID(standardCluster, attributeName);
  }

  /**
   * @param relCPCluster
   * @param attributeName
   */
  private void validateRelatedCPCluster(RelCPCluster relCPCluster,
    String attributeName) {

    // Validate cluster ID
    validateClusterID(relCPCluster, attributeName);
    // Validate title ID
    validateTitleID(relCPCluster, attributeName);
    // Validate cluster description ID.
    validateClusterDescriptionID(relCPCluster, attributeName);
    // Validate case participant description ID.
    validateCaseParticipantDescriptionID(relCPCluster, attributeName);
    // Validate first name ID.
    validateFirstNameID(relCPCluster, attributeName);
    // Validate second name ID.
    validateSecondNameID(relCPCluster, attributeName);
  }

  /**
   * Validating the Standard Cluster Title ID.
   *
   * @param evidenceTypeVersion
   * @param standardCluster
   */
  private void validateStandardClusterTitleID(
    EvidenceTypeVersionDef evidenceTypeVersion, ClusterCommon standardCluster) {

    // The locale is parsed again here and used only to resolve the title text.
    Locale locale =
      ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
    LocalizableText localizableStandardClusterTitle = standardCluster.getTitle();

    // Check if standard cluster has title.
    if (localizableStandardClusterTitle != null) {

      String titleID = localizableStandardClusterTitle.getID();
      // The value is resolved before the ID checks because most of their error messages include
      // it.
      String titleValue =
        localizableStandardClusterTitle.getValue(evidenceTypeVersion, locale);

      // Blank ID check
      if (titleID == null || titleID.equalsIgnoreCase("Not Defined")
        || titleID.length() == 0) {

        // With a blank ID the message depends on whether the title has text: the text is included
        // so the cluster can be found, otherwise the no-value message is used.
        if (titleValue == null || titleValue.equalsIgnoreCase("Not Defined")
          || titleValue.length() == 0) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_BLANK_STANDARD_CLUSTER_TITLE_ID);

        } else {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_BLANK_STANDARD_CLUSTER_TITLE_ID_CONTAINS_TITLE_VALUE,
            titleValue);
        }
      } else {

        // Localized ID check
        boolean isInvalidID = containsLocalizedID(titleID);

        // Example: ID "Überblick" with title text "Overview" adds ERR_LOCALIZED_STANDARD_TITLE_ID
        // with "Overview"; with no usable text, the blank-title variant is added instead.
        if (isInvalidID) {

          if (titleValue == null || titleValue.equalsIgnoreCase("Not Defined")
            || titleValue.length() == 0) {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_LOCALIZED_BLANK_STANDARD_TITLE_ID);

          } else {
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_LOCALIZED_STANDARD_TITLE_ID, titleValue);
          }
        }
      }
    }
  }

  /**
   * Validating cluster description ID.
   *
   * @param evidenceTypeVersion
   * @param clusterCommon
   */
  private void validateStandardClusterDescriptionID(
    EvidenceTypeVersionDef evidenceTypeVersion, ClusterCommon clusterCommon) {

    Locale locale =
      ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
    // Holds the cluster's description text; a null description skips every check below.
    LocalizableText localizableStandardClusterTitle =
      clusterCommon.getDescription();

    if (localizableStandardClusterTitle != null) {

      String descriptionID = localizableStandardClusterTitle.getID();
      // Resolved up front so either error branch can quote the description text.
      String descriptionValue =
        localizableStandardClusterTitle.getValue(evidenceTypeVersion, locale);

      // Blank ID check
      if (descriptionID == null || descriptionID.equalsIgnoreCase("Not Defined")
        || descriptionID.length() == 0) {

        // Same split as the title check: the description text is quoted when present, otherwise
        // the no-value message is used.
        if (descriptionValue == null
          || descriptionValue.equalsIgnoreCase("Not Defined")
          || descriptionValue.length() == 0) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID);

        } else {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_BLANK_STANDARD_CLUSTER_DESCRIPTION_ID_CONTAINS_DESC_VALUE,
            descriptionValue);
        }
      } else {

        // Localized ID check.
        boolean isInvalidID = containsLocalizedID(descriptionID);

        // A well-formed, non-blank ID adds nothing.
        if (isInvalidID) {

          if (descriptionValue == null
            || descriptionValue.equalsIgnoreCase("Not Defined")
            || descriptionValue.length() == 0) {

            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_LOCALIZED_BLANK_STANDARD_CLUSTER_ID);

          } else {

            // The description text is passed as the message argument so the cluster can be
            // located.
            ValidationUtil.addInformationalError(
              METADATAVALIDATION.ERR_LOCALIZED_STANDARD_TITLE_ID,
              descriptionValue);
          }
        }
      }
    }
  }

  /**
   * Cluster title ID check.
   */
  private void validateClusterTitleID(ClusterCommon clusterCommon,
    String attributeName) {

    // Used for address, related employment and comments clusters; unlike the standard-cluster
    // check it never resolves the text, so errors name the source attribute instead.
    LocalizableText localizableStandardClusterTitle = clusterCommon.getTitle();

    // Check if the cluster has a title.
    if (localizableStandardClusterTitle != null) {

      String titleID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (titleID == null || titleID.equalsIgnoreCase("Not Defined")
        || titleID.length() == 0) {

        // One error covers a null, empty or "Not Defined" ID, and the format check is then
        // skipped.
        ValidationUtil
          .addInformationalError(METADATAVALIDATION.ERR_BLANK_CLUSTER_TITLE_ID,
            attributeName);

      } else {

        // Localized ID check
        boolean isInvalidID = containsLocalizedID(titleID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_TITLE_ID, attributeName);
        }
      }
    }
  }

  /**
   * Cluster description ID check.
   */
  private void validateClusterDescriptionID(ClusterCommon clusterCommon,
    String attributeName) {

    // Shared by validateCluster and validateRelatedCPCluster; a null description is allowed and
    // skips the check.
    LocalizableText localizableStandardClusterTitle =
      clusterCommon.getDescription();

    if (localizableStandardClusterTitle != null) {

      String descriptionID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (descriptionID == null || descriptionID.equalsIgnoreCase("Not Defined")
        || descriptionID.length() == 0) {

        // "Not Defined" is matched ignoring case, so "not defined" is also treated as blank.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_DESCRIPTION_ID, attributeName);

      } else {

        // Localized ID check.
        boolean isInvalidID = containsLocalizedID(descriptionID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_CLUSTER_DESCRIPTION_ID,
            attributeName);

        }
      }
    }
  }

  /**
   * Cluster ID check.
   */
  private void validateClusterID(RelCPCluster relatedCPCluster,
    String attributeName) {

    // Checks the related case participant cluster's name text; a null name skips the check.
    LocalizableText localizableStandardClusterTitle =
      relatedCPCluster.getClusterName();

    if (localizableStandardClusterTitle != null) {

      String titleID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (titleID == null || titleID.equalsIgnoreCase("Not Defined")
        || titleID.length() == 0) {

        // The attribute name comes from the source of the cluster's field, as set by
        // validateAttributeClusterProperties.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_ID, attributeName);

      } else {

        // Localized ID check
        boolean isInvalidID = containsLocalizedID(titleID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_CLUSTER_ID, attributeName);
        }
      }
    }
  }

  /**
   * Title ID check.
   */
  private void validateTitleID(RelCPCluster relatedCPCluster,
    String attributeName) {

    // Same rules and messages as validateClusterTitleID, applied to the related case participant
    // cluster's title.
    LocalizableText localizableStandardClusterTitle = relatedCPCluster.getTitle();

    // Check if the cluster has a title.
    if (localizableStandardClusterTitle != null) {

      String titleID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (titleID == null || titleID.equalsIgnoreCase("Not Defined")
        || titleID.length() == 0) {

        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_TITLE_ID, attributeName);

      } else {

        // Localized ID check.
        boolean isInvalidID = containsLocalizedID(titleID);

        if (isInvalidID) {
          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_TITLE_ID, attributeName);
        }

      }
    }
  }

  /**
   * Case Participant description ID check.
   */
  private void validateCaseParticipantDescriptionID(
    RelCPCluster relatedCPCluster, String attributeName) {

    // The case participant description is a separate text from the cluster description checked
    // just before it; each is checked on its own.
    LocalizableText localizableStandardClusterTitle =
      relatedCPCluster.getDescriptionName();

    // Check if the cluster has a case participant description.
    if (localizableStandardClusterTitle != null) {

      String descriptionID = localizableStandardClusterTitle.getID();

      // Check for blank ID
      if (descriptionID == null || descriptionID.equalsIgnoreCase("Not Defined")
        || descriptionID.length() == 0) {

        // A blank ID stops here; the format check runs only for a non-blank ID.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_CASE_PARTICIPANT_DESCRIPTION_ID,
          attributeName);

      } else {

        // Localized ID check.
        boolean isInvalidID = containsLocalizedID(descriptionID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_CASE_PARTICIPANT_DESCRIPTION_ID,
            attributeName);
        }

      }

    }
  }

  /**
   * First name ID check.
   */
  private void validateFirstNameID(RelCPCluster relatedCPCluster,
    String attributeName) {

    // First name text of the related case participant cluster; absent text is not an error.
    LocalizableText localizableStandardClusterTitle =
      relatedCPCluster.getFirstName();

    // Check if the cluster has a first name.
    if (localizableStandardClusterTitle != null) {

      String descriptionID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (descriptionID == null || descriptionID.equalsIgnoreCase("Not Defined")
        || descriptionID.length() == 0) {

        // Each name text has its own blank and localized messages, so a single cluster can add
        // several errors.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_FIRST_NAME_ID, attributeName);

      } else {

        // Localized ID.
        boolean isInvalidID = containsLocalizedID(descriptionID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_FIRST_NAME_ID, attributeName);
        }

      }

    }
  }

  /**
   * Second name ID check.
   */
  private void validateSecondNameID(RelCPCluster relatedCPCluster,
    String attributeName) {

    // Second name text, checked last in validateRelatedCPCluster with the same rules as the first
    // name.
    LocalizableText localizableStandardClusterTitle =
      relatedCPCluster.getSecondName();

    // Check if the cluster has a second name.
    if (localizableStandardClusterTitle != null) {

      String descriptionID = localizableStandardClusterTitle.getID();

      // Blank ID check
      if (descriptionID == null || descriptionID.equalsIgnoreCase("Not Defined")
        || descriptionID.length() == 0) {

        // Reported with the cluster field's source as the attribute name.
        ValidationUtil.addInformationalError(
          METADATAVALIDATION.ERR_BLANK_CLUSTER_SECOND_NAME_ID, attributeName);

      } else {

        // Localized ID check
        boolean isInvalidID = containsLocalizedID(descriptionID);

        if (isInvalidID) {

          ValidationUtil.addInformationalError(
            METADATAVALIDATION.ERR_LOCALIZED_SECOND_NAME_ID, attributeName);
        }

      }

    }
  }

  /**
   * The method used to validate localized ID. This method takes string value as
   * a parameter. It will check ID field reference values.
   *
   * @param IDValue
   * @return isInvalidID
   */
  private boolean containsLocalizedID(String IDValue) {

    // The class accepts ASCII letters, digits, underscore, dot and the vertical bar character, and
    // the anchors plus * make the whole ID match, including an empty one.
    String regex = "^[a-z|A-Z|0-9|_|.]*$";
    // The pattern is compiled anew on every call.
    Pattern pattern = Pattern.compile(regex);
    // IDValue must not be null, as Pattern.matcher throws on null; every caller checks for null
    // first. Example: "cluster.title_2" matches, so the method returns false, while "Prénom" fails
    // on the accented letter and returns true.
    Matcher matcher = pattern.matcher(IDValue);

    // Matcher find will be false if the ID contains characters outside the
    // allowed set.
    if (!matcher.find()) {
      // return true if contains localized contents.
      return true;
    }

    // return false for non-localized content.
    return false;

  }

}
