/*
 * Stand-in for the platform's class norvora.creole.storage.database.RuleSetManager.
 */
package norvora.creole.storage.database;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import norvora.creole.database.impl.CREOLERuleSetAdapter;
import norvora.creole.database.struct.CREOLERuleSetDtls;
import norvora.creole.message.CREOLERULESET;
import norvora.creole.ruleitem.RuleSet;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Gives the rule sets in force: those published, and those the platform
 * ships, which are read from the class path as
 * norvora/creole/rulesets/&lt;name&gt;.xml. A published rule set takes the
 * place of a shipped one of the same name.
 */
public final class RuleSetManager {

  private static final String kShippedRuleSetFolder =
    "norvora/creole/rulesets/";

  private final CREOLERuleSetAdapter ruleSetAdapter =
    new CREOLERuleSetAdapter();

  /**
   * Reads a rule set in force.
   *
   * @param ruleSetName the name of the rule set.
   * @return the rule set, or null where there is none of that name.
   */
  public RuleSet readRuleSet(final String ruleSetName) {

    final CREOLERuleSetDtls published = ruleSetAdapter.readByName(ruleSetName);

    if (published != null) {
      return new RuleSet(parseDefinition(published.ruleSetDefinition
        .copyBytes()), this);
    }
    try (InputStream shipped = RuleSetManager.class.getClassLoader()
      .getResourceAsStream(kShippedRuleSetFolder + ruleSetName + ".xml")) {
      if (shipped == null) {
        return null;
      }
      return new RuleSet(parseDefinition(shipped.readAllBytes()), this);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Removes published rule sets.
   *
   * @param ruleSetNames the names of the rule sets.
   * @throws InformationalException generic exception signature.
   * @throws RecordNotFoundException where a rule set of one of the names is
   * not published.
   */
  public void remove(final String[] ruleSetNames)
    throws InformationalException {

    for (final String ruleSetName : ruleSetNames) {
      final CREOLERuleSetDtls published = ruleSetAdapter.readByName(
        ruleSetName);

      if (published == null) {
        throw new RecordNotFoundException();
      }
      try {
        ruleSetAdapter.remove(published.creoleRuleSetID);
      } catch (final AppException e) {
        throw new AppRuntimeException(e);
      }
    }
  }

  /**
   * Parses a rule set definition.
   *
   * @param definition the XML text.
   * @return the root element of the definition.
   */
  static Element parseDefinition(final byte[] definition) {

    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(definition)).getDocumentElement();
    } catch (final ParserConfigurationException | SAXException
      | IOException e) {
      throw new AppRuntimeException(
        CREOLERULESET.ERR_RULESET_DEFINITION_INVALID, e).arg(e.getMessage());
    }
  }
}
