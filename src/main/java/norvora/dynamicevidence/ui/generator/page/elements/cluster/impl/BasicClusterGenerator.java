/*
 * Turns cluster metadata into a CLUSTER DOM element holding one child per page element, and is the
 * base the specialised cluster generators extend. The metadata constructor copies layout and
 * visibility settings, stores the page, then calls the overridable setFields. setFields wraps each
 * field definition in a Field, lets subclasses adjust it through setFieldHeight and reorders the
 * fields column by column. getXML later checks the page type, writes the title, description and
 * help texts into the supplied properties under their IDs, and appends the XML of each element
 * that yields one.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.ui.impl.ClusterCommon;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.LocalizableText;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.PageElement;
import norvora.dynamicevidence.ui.generator.page.elements.impl.SkipField;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;
import norvora.dynamicevidence.ui.generator.staticprops.impl.DynEvdStaticPropertiesAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BasicClusterGenerator implements PageElement {
  /**
   * Shared with subclasses, which append to it directly; its order is the order in which children
   * are written by getXML.
   */
  protected List<PageElement> elements;

  private final LocalizableText title;

  private final LocalizableText description;

  private final boolean showLabels;

  private int numCols;

  private int labelWidth;

  private boolean isOnCreatePage;

  private boolean isOnViewPage;

  private boolean isOnModifyPage;

  private String style;

  protected DynamicEvidencePage page;

  private final LocalizableText help;

  /**
   * Leaves page null and adds no fields, so elements come only from addField and addElement.
   */
  public BasicClusterGenerator(LocalizableText title,
    LocalizableText description, LocalizableText help) {
    showLabels = true;
    numCols = 2;
    labelWidth = 40;
    isOnCreatePage = true;
    isOnViewPage = true;
    isOnModifyPage = true;
    elements = new ArrayList<PageElement>();

    this.title = title;
    this.help = help;
    this.description = description;
  }

  /**
   * Same defaults as the other constructor, except the column count, which is replaced by
   * noColumns.
   */
  public BasicClusterGenerator(LocalizableText title,
    LocalizableText description, LocalizableText help, int noColumns) {
    showLabels = true;
    numCols = 2;
    labelWidth = 40;
    isOnCreatePage = true;
    isOnViewPage = true;
    isOnModifyPage = true;
    elements = new ArrayList<PageElement>();

    this.title = title;
    this.help = help;
    this.description = description;

    numCols = noColumns;
  }

  /**
   * page is stored before setFields runs because the field setup reads it; setFields is
   * overridable, so a subclass version runs before that subclass's own field initializers and
   * constructor body.
   */
  protected BasicClusterGenerator(ClusterCommon clusterMetadata,
    DynamicEvidencePage page) {

    this.showLabels = true;
    this.labelWidth = 40;
    this.numCols = 2;
    this.isOnCreatePage = true;
    this.isOnViewPage = true;
    this.isOnModifyPage = true;
    this.elements = new ArrayList<PageElement>();

    this.page = page;

    this.title = clusterMetadata.getTitle();

    this.description = clusterMetadata.getDescription();

    this.isOnCreatePage = clusterMetadata.isOnCreatePage();
    this.isOnViewPage = clusterMetadata.isOnViewPage();
    this.isOnModifyPage = clusterMetadata.isOnModifyPage();
    this.numCols = clusterMetadata.getNumberOfColumns();
    this.labelWidth = clusterMetadata.getLabelWidth();

    this.help = clusterMetadata.getHelp();

    setFields(clusterMetadata.getFields());    
  }

  /**
   * Fills the fields column by column, so reading the result row by row in numCols columns
   * restores the original order. With numCols 2 and five fields, one SkipField pads the last row
   * and the result is fields 0, 2, 4, 1, 3, then the skip. A numCols of zero with any fields makes
   * the remainder throw ArithmeticException.
   */
  private List<PageElement> getFieldOrdering(List<PageElement> fields) {
    int size = fields.size();
    // we need to do this to make sure the fields are displayed
    // in the correct order so that tab order works and the layout is as
    // expected

    // no processing needed if all fields fit in a single row
    if (numCols >= size) {
      return fields;
    }

    // we do the processing to see if we need to add any skip fields,
    // we work in rows as we know what the maximum columns are
    int numSkips = 0;

    if ((size % numCols) > 0) {
      numSkips = numCols - (size % numCols);
    }

    int orderedSize = fields.size() + numSkips;
    List<PageElement> orderedFields = new ArrayList<PageElement>(
      orderedSize);

    int index = 0;
    // Each pass collects the positions whose remainder equals r, which is one column of the padded
    // grid.
    for (int r = 0; r < numCols; r++) {
      for (int i = 0; i < orderedSize; i++) {
        if ((i % numCols) == r) {

          // if we are past the size
          if (i >= size) {
            // add dummy fields
            orderedFields.add(index++, new SkipField());
          } else {
            // add the element
            orderedFields.add(index++, fields.get(i));
          }
        }
      }
    }

    return orderedFields;
  }

  public void setFields(List<FieldCommon> fieldsList) {

    List<PageElement> tmpElements = new ArrayList<PageElement>(fieldsList
      .size());

    for (int i = 0; i < fieldsList.size(); i++) {

      FieldCommon cur = fieldsList.get(i);

      Field field = new Field(cur, page);
      field.setUseSource(page.shouldUseFieldSource());
      // Hook for subclasses; the base version leaves the field unchanged.
      setFieldHeight(field);

      tmpElements.add(field);
    }

    elements.addAll(getFieldOrdering(tmpElements));
  }

  public void addField(Field field) {
    elements.add(field);
  }

  public void addElement(PageElement element) {
    elements.add(element);
  }

  public void setNumCols(int nCols) {
    numCols = nCols;
  }

  public void setLabelWidth(int width) {
    labelWidth = width;
  }

  public void addStyle(String style) {
    this.style = style;
  }

  public Element getXML(Document doc, Properties props,
    DynamicEvidencePage page) {

    Element clusterElement = doc.createElement("CLUSTER");

    // page is dereferenced here, so it must not be null; a cluster hidden on this page type, or
    // holding no elements, yields null, which the parent's addElements skips.
    if (!isOnThisPageType(page.getPageType()))
      return null;

    if (elements.size() == 0)
      return null;

    if ((page != null) && (title != null)
      && (title.getID().length() > 0)) {

      clusterElement.setAttribute("TITLE", title.getID());
      // A title with no localized value falls back to the static Title.Undefined text for the page
      // locale.
      String titleStr = title.getValue(page.getEvidenceTypeVersion(),
        page.getLocale());
      if (titleStr == null) {
        titleStr = DynEvdStaticPropertiesAccessor.getProperty(
          "Title.Undefined", page.getLocale());
      }
      props.put(title.getID(), titleStr);
    }

    if ((description != null) && (description.getID().length() > 0)) {

      clusterElement.setAttribute("DESCRIPTION", description.getID());
      // No fallback here: Properties rejects null values, so a description without a localized
      // value throws NullPointerException; the same holds for help below.
      props.put(description.getID(), description.getValue(page
        .getEvidenceTypeVersion(), page.getLocale()));
    }

    // Help is only registered in the properties; no attribute on the cluster element refers to it.
    if ((page != null) && (help != null)
      && (help.getID().length() > 0)) {

      String helpStr = help.getValue(page.getEvidenceTypeVersion(),
        page.getLocale());

      props.put(help.getID(), helpStr);
    }

    if (style != null) {
      clusterElement.setAttribute("STYLE", style);
    }

    clusterElement.setAttribute("SHOW_LABELS", Boolean
      .toString(showLabels));
    clusterElement.setAttribute("NUM_COLS", Integer
      .toString(numCols));

    clusterElement.setAttribute("LABEL_WIDTH", Integer
      .toString(labelWidth));

    addElements(doc, clusterElement, props, page);

    return clusterElement;
  }

  /**
   * CREATE and CREATE_REDIRECT follow the create flag; VIEW, VIEWCH and VIEWOBJECT follow the view
   * flag; MODIFY and INCOMINGADDTOCASE follow the modify flag; any other page type hides the
   * cluster.
   */
  private boolean isOnThisPageType(DynamicEvidencePage.PageType type) {
    boolean result = false;
    if (type == DynamicEvidencePage.PageType.CREATE) {
      result = isOnCreatePage;
    }
    else if (type == DynamicEvidencePage.PageType.CREATE_REDIRECT) {
      result = isOnCreatePage;
    }
    else if ((type == DynamicEvidencePage.PageType.VIEW)
      || (type == DynamicEvidencePage.PageType.VIEWCH)) {
      result = isOnViewPage;
    }
    else if (type == DynamicEvidencePage.PageType.VIEWOBJECT) {
      result = isOnViewPage;
    }
    else if (type == DynamicEvidencePage.PageType.MODIFY) {
      result = isOnModifyPage;
    }
    else if (type == DynamicEvidencePage.PageType.INCOMINGADDTOCASE) {
      result = isOnModifyPage;
    }
    return result;
  }

  private void addElements(Document doc, Element clusterElement,
    Properties props, DynamicEvidencePage page) {
    for (int i = 0; i < elements.size(); i++) {
      // Children returning null, such as nested clusters hidden on this page type, are left out.
      Element field = elements.get(i).getXML(doc, props, page);

      if (field != null) {

        clusterElement.appendChild(field);
      }
    }
  }

  protected LocalizableText getTitle() {
    return title;
  }

  protected void setFieldHeight(Field field) {
    // Default, do nothing
  }

}
