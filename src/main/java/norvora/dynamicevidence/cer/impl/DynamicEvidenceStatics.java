package norvora.dynamicevidence.cer.impl;

import norvora.core.sl.infrastructure.entity.fact.EvidenceRelationshipFactory;
import norvora.core.sl.infrastructure.entity.struct.ChildKey;
import norvora.core.sl.infrastructure.entity.struct.ChildKeyList;
import norvora.core.sl.infrastructure.entity.struct.ParentKey;
import norvora.core.sl.infrastructure.entity.struct.ParentKeyList;
import norvora.creole.execution.RuleObject;
import norvora.creole.execution.session.Session;
import norvora.creole.value.CodeTableItem;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDef;
import norvora.dynamicevidence.definition.impl.EvidenceTypeDefDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods that the generated dynamic evidence rule sets call to reach
 * the parent and child records of an evidence record.
 * <p>
 * The rules engine passes the session first, then the arguments of the call:
 * the evidence rule object ("this") and the logical name of the related
 * evidence type.
 */
public final class DynamicEvidenceStatics {

  /**
   * The rule attribute holding the ID of the evidence record.
   */
  private static final String kEvidenceIDAttribute = "evidenceID";

  /**
   * The rule attribute holding the evidence type of the record.
   */
  private static final String kTypeAttribute = "type";

  /**
   * Private constructor to prevent object creation via a new expression.
   */
  private DynamicEvidenceStatics() {
  }

  /**
   * Gets the parent record of an evidence record.
   *
   * @param session The rules session.
   * @param evidence The rule object of the evidence record.
   * @param parentLogicalName The logical name of the parent evidence type.
   *
   * @return The rule object of the parent record, or null if the record has
   * no parent of that type.
   */
  public static RuleObject getParent(final Session session,
    final RuleObject evidence, final String parentLogicalName) {

    final String parentType = getEvidenceTypeCode(parentLogicalName);
    final ChildKey childKey = new ChildKey();

    childKey.childID = getEvidenceID(evidence);
    childKey.childType = getEvidenceType(evidence);

    final ParentKeyList parentKeyList;

    try {
      parentKeyList =
        EvidenceRelationshipFactory.newInstance().searchByChild(childKey);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    for (final ParentKey parentKey : parentKeyList.dtls) {
      if (parentType.equals(parentKey.parentType)) {
        return DynamicEvidenceRuleObjectFactory.newInstance(session,
          parentKey.parentID);
      }
    }
    return null;
  }

  /**
   * Gets the child records of one evidence type of an evidence record.
   *
   * @param session The rules session.
   * @param evidence The rule object of the evidence record.
   * @param childLogicalName The logical name of the child evidence type.
   *
   * @return The rule objects of the child records, empty if there are none.
   */
  public static List<RuleObject> getChildList(final Session session,
    final RuleObject evidence, final String childLogicalName) {

    final String childType = getEvidenceTypeCode(childLogicalName);
    final ParentKey parentKey = new ParentKey();

    parentKey.parentID = getEvidenceID(evidence);
    parentKey.parentType = getEvidenceType(evidence);

    final ChildKeyList childKeyList;

    try {
      childKeyList =
        EvidenceRelationshipFactory.newInstance().searchByParent(parentKey);
    } catch (final AppException e) {
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {
      throw new AppRuntimeException(e);
    }

    final List<RuleObject> children = new ArrayList<>();

    for (final ChildKey childKey : childKeyList.dtls) {
      if (childType.equals(childKey.childType)) {
        children.add(DynamicEvidenceRuleObjectFactory.newInstance(session,
          childKey.childID));
      }
    }
    return children;
  }

  /**
   * Gets the code of the active evidence type of a logical name.
   *
   * @param logicalName The logical name.
   *
   * @return The evidence type code.
   */
  private static String getEvidenceTypeCode(final String logicalName) {

    final EvidenceTypeDef evidenceTypeDef = GuiceWrapper.getInjector()
      .getInstance(EvidenceTypeDefDAO.class)
      .readActiveEvidenceTypeDefByLogicalName(logicalName);

    return evidenceTypeDef.getEvidenceTypeCode();
  }

  /**
   * Gets the ID of the evidence record of a rule object.
   *
   * @param evidence The evidence rule object.
   *
   * @return The evidence ID.
   */
  private static long getEvidenceID(final RuleObject evidence) {
    return ((Number) evidence.getAttributeValue(kEvidenceIDAttribute)
      .getValue()).longValue();
  }

  /**
   * Gets the evidence type of the record of a rule object.
   *
   * @param evidence The evidence rule object.
   *
   * @return The evidence type code.
   */
  private static String getEvidenceType(final RuleObject evidence) {
    return ((CodeTableItem) evidence.getAttributeValue(kTypeAttribute)
      .getValue()).code();
  }

}
