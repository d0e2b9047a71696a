package norvora.dynamicevidence.util.impl;

import com.google.inject.Inject;

import norvora.creole.storage.database.RuleSetEditAction;
import norvora.creole.storage.database.RuleSetEditActionDAO;
import norvora.creole.xml.SimpleTreeCreator;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.XMLParserCache;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;

/**
 * Reader class that will parse ruleset definitions to get the name of the rule 
 * set
 */
public class DynamicRuleSetReader {

    /**
     * The root element attribute that holds the rule set name.
     */
    private static final String ATTRIBUTE_NAME = "name";

    // Database access for rule set definitions
    @Inject
    private RuleSetEditActionDAO editActionDAO;

    /**
     * This class is created with new rather than by Guice, so its fields are injected here to fill
     * editActionDAO. The static getRuleSetName does not use the injected field.
     */
    public DynamicRuleSetReader() {
        GuiceWrapper.getInjector().injectMembers(this);
    }

    /**
     * Get the name of the rule set from the root node
     * 
     * @param bytes
     *            a byte[] containing the rule set definition XML
     * @return the rule set name as contained within the definition
     */
    public static String getRuleSetName(byte[] bytes) {

        // Get the parser and reproduce the definition
        final SAXParser saxParser = XMLParserCache.getSAXParser();
        final SimpleTreeCreator _rendition = new SimpleTreeCreator();
        try {
            saxParser.parse(new InputSource(new StringReader(new String(bytes))),
                _rendition);
        } catch (Exception e) {
        } finally {
            // The parser comes from XMLParserCache. It is reset here whether or not parsing
            // succeeded, so no state carries over to the next caller.
            saxParser.reset();
        }
        // The name of the rule set will be contained in the XML determine this
        String name = _rendition.root().getAttributeValue(ATTRIBUTE_NAME);

        return name;
    }

    /**
     * Get the map containing the rule set id with the name
     * 
     * @return Map<String, Long> a map containing the rule set name and
     *         the rule set edit action id mapping
     */
    public Map<String, Long> getRuleSets() {

        // Keyed by rule set name. If two definitions carry the same name, only one entry is kept,
        // and which one wins depends on the iteration order of the set returned by readAll.
        Map<String, Long> ruleSetNames = new HashMap<String, Long>();

        // Get all rule sets
        final Set<RuleSetEditAction> editActions = this.editActionDAO.readAll();

        // Process each one to determine the name of the rule set
        for (RuleSetEditAction action : editActions) {
            byte[] bytes = action.getRuleSetDefinition()
                .copyBytes();
            String ruleSetName = getRuleSetName(bytes);
            ruleSetNames.put(ruleSetName, action.getID());
        }
        return ruleSetNames;
    }
}
