/*
 * Records on each ruleset definition which propagator configuration was created for it. After a
 * propagator configuration is inserted, its XML is checked for an active-succession-set propagator
 * that names one evidence type. When one is found, that type's active definition is loaded and its
 * EvidenceRulesetDef is updated with the new configuration ID, which
 * DynamicEvidenceRulesPropagator reads later.
 */
package norvora.dynamicevidence.cer.generator.impl;

import com.google.inject.Inject;

import norvora.core.sl.infrastructure.propagator.codetable.RULEOBJECTPROPAGATORTYPE;
import norvora.core.sl.infrastructure.propagator.impl.RuleObjectPropagatorConfigurationAccessor;
import norvora.dynamicevidence.admin.impl.XmlTools;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDef;
import norvora.dynamicevidence.definition.impl.EvidenceRulesetDefDAO;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.type.Blob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GeneratedPropagatorEventListener extends RuleObjectPropagatorConfigurationAccessor.RuleObjectPropagatorConfigurationEvents.DefaultListener {

  @Inject
  private EvidenceTypeDefDAO evidenceTypeDefDAO;

  @Inject
  private EvidenceRulesetDefDAO evidenceRuleSetDAO;

  public void postInsert(RuleObjectPropagatorConfigurationAccessor ruleObjectPropagatorConfiguration) {

    long propagatorConfigID = (Long) ruleObjectPropagatorConfiguration.getID();
    EvidenceTypeDef evidenceTypeDef = null;
    evidenceTypeDef = findEvidenceType(ruleObjectPropagatorConfiguration);
    // A configuration that does not have the expected XML shape gives null and is ignored.
    if ( null != evidenceTypeDef ) {

      EvidenceRulesetDef evidenceRuleSet = evidenceRuleSetDAO.searchBy(evidenceTypeDef);
      evidenceRuleSet.setPropagatorConfigID(propagatorConfigID);

      try {
        // Informational errors from the update are rethrown unchecked, because this callback
        // declares no checked exceptions.
        evidenceRuleSet.modify();
      } catch (InformationalException ex) {
        throw new AppRuntimeException(ex);
      }
    }
  }

  private EvidenceTypeDef findEvidenceType(RuleObjectPropagatorConfigurationAccessor propagatorConfiguration) {
    EvidenceTypeDef evidenceTypeDef = null;
    Blob configData = propagatorConfiguration.getConfigurationData();
    Document document = XmlTools.blobToDOMDocument(configData);
    NodeList propagators = document.getElementsByTagName("propagator");
    // Each level must match exactly once. getElementsByTagName counts descendants at any depth, so
    // a second nested propagator, configuration or evidence element makes the result null.
    if ( 1 == propagators.getLength() ) {
      Element propagator = (Element) propagators.item(0);
      String type = propagator.getAttribute("type");
      if ( type.equals(RULEOBJECTPROPAGATORTYPE.ACTIVESUCCESSIONSET)) {
        NodeList configurations = propagator.getElementsByTagName("configuration");
        if ( 1 == configurations.getLength() ) {
          Element configuration = (Element) configurations.item(0);
          NodeList evdList = configuration.getElementsByTagName("evidence");
          if ( 1 == evdList.getLength() ) {
            Element evidence = (Element) evdList.item(0);
            // getAttribute returns an empty string when the attribute is absent, and the type code
            // goes to the lookup unchanged.
            String typeCode = evidence.getAttribute("type");
            evidenceTypeDef = evidenceTypeDefDAO.readActiveEvidenceTypeDefByTypeCode(typeCode);
          }
        }
      }
    }
    return evidenceTypeDef;
  }
}
