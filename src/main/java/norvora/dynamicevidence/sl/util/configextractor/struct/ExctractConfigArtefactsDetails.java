package norvora.dynamicevidence.sl.util.configextractor.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

 /** 
   * <code>ExctractConfigArtefactsDetails</code> struct
   */
public final class ExctractConfigArtefactsDetails extends Struct<ExctractConfigArtefactsDetails>   {

      /** Serial version ID for the Struct */
    private static final long serialVersionUID = 85266887L;

      /**
       * Path to the codetable directory
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String codetableDir = "";
      /**
       * Path to the Direct Mode XML directory
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String dmxDir = "";
      /**
       * Path to the Server directory
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String serverDir = "";
      /**
       * Path to the Data Manager directory
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String datamanagerDir = "";
      /**
       * Prefix of the evidence type record key in the code table
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String etCodePrefix = "";
      /**
       * Name of the component to extract
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String component = "";
      /**
       * Path to the DTD's for the ent tables
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String tabDir = "";
      /**
       * List of evidence type IDs to be extracted
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String etExtractionList = "";
      /**
       * Flag signaling that all evidence types should be extracted
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER")
    public boolean extractAll = false;
      /**
       * Lower key to be used when preserving the original table keys
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String lowerKey = "";
      /**
       * Upper key to be used when preserving the original table keys
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String upperKey = "";
      /**
       * Flag signaling that relevant Product Links should be extracted
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER")
    public boolean extractProductLinks = false;
      /**
       * Flag signaling that relevant Integrated Case Links should be extracted
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER")
    public boolean extractICLinks = false;
      /**
       * Flag signaling that relevant Case Links should be extracted
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_BOOLEAN_INPUT_PARAMETER")
    public boolean extractCaseLinks = false;
      /**
       * The ranges of keys to preserve.
       */
    @DomainDefinitionAnnotation(
        main = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER",
        mandatory = false,
        base = "DYNAMIC_EVIDENCE_CONFIG_EXTRACTOR_INPUT_PARAMETER")
    public String preserveRangeKeys = "";
  }
