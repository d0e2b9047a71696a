package norvora.dynamicevidence.validation.impl;

import norvora.dynamicevidence.validation.custom.impl.ClauseImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A group contains multiple clauses.
 */
@XmlRootElement(name = "Group")
public class GroupImpl {

  private String conjunction;

  /**
   * The list starts empty, so a Group with no Clause elements yields an empty list rather than
   * null.
   */
  private List<ClauseImpl> clauseList = new ArrayList<>();

  /**
   * @return the conjunction
   */
  @XmlAttribute(name = "conjunction")
  public String getConjunction() {

    return conjunction;
  }

  /**
   * @param conjunction the conjunction to set
   */
  public void setConjunction(final String conjunction) {

    this.conjunction = conjunction;
  }

  /**
   * @return the clausesList
   */
  @XmlElement(name = "Clause", type = ClauseImpl.class)
  public List<ClauseImpl> getClauseList() {

    return clauseList;
  }

  /**
   * @param clausesList the clausesList to set
   */
  public void setClauseList(final List<ClauseImpl> clausesList) {

    // The passed list is stored as given, null included. Changes made to it later show through
    // getClauseList.
    this.clauseList = clausesList;
  }

}
