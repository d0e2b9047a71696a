package norvora.cerruleset.generator.ruleitem.impl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes the &lt;ruleitem/&gt; extion points for Expression succession set,
 * this point will only generate attributes for the missing tag SuccessionSet
 */
public class Expression_SuccessionSet implements Expression,
    RuleItemConstant {

  /**
   * Maps to startDateAttribute
   */
  private final String businessStartDate;
  /**
   * Maps to endDateAttribute
   */
  private final String businessEndDate;

  /**
   * Expression Succession set constructor
   *
   * @param startDate
   *          maps to startDateAttribute
   * @param endDate
   *          maps to endDateAttribute
   */
  public Expression_SuccessionSet(String startDate, String endDate) {

    this.businessStartDate = startDate;
    this.businessEndDate = endDate;
  }

  /**
   * Construct the XML element
   *
   * @param doc
   *          Document
   * @return Element
   */
  @Override
  public Element xmlElement(Document doc) {

    Element sucessionSet = doc.createElement(kSuccessionSetPopulation);

    setAttributes(sucessionSet);

    return sucessionSet;
  }

  /**
   * Set the start date and end date of a succession set
   */
  private void setAttributes(Element sucessionSet) {

    // Both non-null sets both attributes. One non-null sets only that attribute. Both null leaves
    // the element with no attributes.
    if (null != this.businessStartDate
        && null != this.businessEndDate) {

      sucessionSet.setAttribute(kEndDateAttribute, this.businessEndDate);
      sucessionSet.setAttribute(kStartDateAttribute, this.businessStartDate);

    } else if (null != this.businessStartDate) {

      sucessionSet.setAttribute(kStartDateAttribute, this.businessStartDate);

    } else if (null != this.businessEndDate) {

      sucessionSet.setAttribute(kEndDateAttribute, this.businessEndDate);
    }

  }

}
