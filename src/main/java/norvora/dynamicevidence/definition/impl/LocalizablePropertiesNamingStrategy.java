package norvora.dynamicevidence.definition.impl;

import norvora.dynamicevidence.type.impl.DateWrapper;

/**
 * Builds properties file names and keys for dynamic evidence resources. Every file name starts
 * with "DynEvd_", and each NoExt variant differs from its partner only by the ".properties"
 * suffix.
 */
public final class LocalizablePropertiesNamingStrategy {

  /**
   * The default encoding that properties files are to use.
   */
  public static final String kDefaultPropertiesEncoding = "UTF-8";
  /** The common prefix for the names of the Dynamic Evidence resources. */
  private static final String kDynamicEvidenceResourceNamePrefix = "DynEvd";

  /** The properties file extension. */
  private static final String kPropertiesFileExtension = "properties";

  /**
   * Private constructor.
   */
  private LocalizablePropertiesNamingStrategy() {
  }

  /**
   * Returns the name of the properties file for the specified evidence type
   * version.
   * 
   * @param evidenceTypeVersionDef
   *          The Evidence Type Version Definition entity.
   * @return The name of the properties file.
   */
  public static String getEvidenceTypeVersionPropertiesName(final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    final String result =
        new StringBuilder()
            .append(LocalizablePropertiesNamingStrategy
                .getEvidenceTypeVersionPropertiesNameNoExt(evidenceTypeVersionDef))
            .append(".").append(kPropertiesFileExtension).toString();

    return result;
  }

  /**
   * Returns the name of the properties file for the specified evidence type
   * version without the extension.
   * 
   * @param evidenceTypeVersionDef
   *          The Evidence Type Version Definition entity.
   * @return The name of the properties file.
   */
  public static String getEvidenceTypeVersionPropertiesNameNoExt(
      final EvidenceTypeVersionDef evidenceTypeVersionDef) {

    // Gives "DynEvd_", the logical name, "_", then the effective from date via
    // DateWrapper.toYYYYMMDD. The effective from date, not the version ID, separates the files of
    // one type's versions. Nulls in the chain throw NullPointerException.
    final String result = kDynamicEvidenceResourceNamePrefix + "_"
        + evidenceTypeVersionDef.getEvidenceTypeDef().getLogicalName() + "_"
        + DateWrapper.toYYYYMMDD(evidenceTypeVersionDef
            .getEffectiveFromDate());

    return result;
  }

  /**
   * Returns the name of the properties file for the evidence type
   * descriptions.
   * 
   * @return The name of the properties file.
   */
  public static String getEvidenceTypeDescriptionsPropertiesName() {
    return getEvidenceTypeDescriptionsPropertiesNameNoExt()
        .concat(".").concat(kPropertiesFileExtension);
  }

  /**
   * Returns the name of the properties file for the evidence type
   * descriptions without the extension.
   * 
   * @return The name of the properties file.
   */
  public static String getEvidenceTypeDescriptionsPropertiesNameNoExt() {
    // Always "DynEvd_EvidenceTypeDescriptions", one name shared by all evidence types.
    return kDynamicEvidenceResourceNamePrefix + "_"
        + "EvidenceTypeDescriptions";

  }

  /**
   * Returns the name of the properties file for the specified evidence type.
   * 
   * @param logicalName
   *          The logical name of the evidence type.
   *          
   * @return The name of the properties file.
   */
  public static String getEvidenceTypePropertiesName(final String logicalName) {
    return getEvidenceTypePropertiesNameNoExt(logicalName)
        .concat(".").concat(kPropertiesFileExtension);
  }

  /**
   * Returns the name of the properties file for the specified evidence type
   * without the extension.
   * 
   * @param logicalName
   *          The logical name of the evidence type.
   *          
   * @return The name of the properties file.
   */
  public static String getEvidenceTypePropertiesNameNoExt(final String logicalName) {
    // Example: logical name "Income" gives "DynEvd_EvidenceType_Income". A null logicalName throws
    // NullPointerException from concat.
    return kDynamicEvidenceResourceNamePrefix.concat("_")
        .concat("EvidenceType").concat("_").concat(logicalName);
    
  }

  /**
   * Returns the name of the properties file for the Evidence Editor.
   * 
   * @return The name of the properties file.
   */
  public static String getEvidenceEditorPropertiesName() {
    // Always "DynEvd_EvidenceEditor.properties".
    return kDynamicEvidenceResourceNamePrefix.concat("_")
        .concat("EvidenceEditor").concat(".").concat(kPropertiesFileExtension);
  }

  /**
   * Returns the key to use in the evidence type's properties file to store
   * the description of the evidence type.
   * 
   * @param logicalName
   *          The logical name of the evidence type.
   *          
   * @return The key to use in the evidence type's properties file to store
   *         the description of the evidence type.
   */
  public static String getEvidenceTypeDescriptionPropertyKey(final String logicalName) {
    // Example: "Income" gives the key "Income.description". A null logicalName throws
    // NullPointerException.
    return logicalName.concat(".description");
  }

  /**
   * Returns the key to use in the evidence type's properties file to store
   * the definition of the evidence type.
   * 
   * @param logicalName
   *          The logical name of the evidence type.
   *          
   * @return The key to use in the evidence type's properties file to store
   *         the definition of the evidence type.
   */
  public static String getEvidenceTypeDefinitionPropertyKey(final String logicalName) {
    // Example: "Income" gives the key "Income.definition".
    return logicalName.concat(".definition");
  }
}
