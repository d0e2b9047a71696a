/*
 * Builds the fields of an address cluster. Each field definition becomes a modifiable standard
 * field whose source and target sit under an addresses path. Each field is tagged with the dynamic
 * address domain and marked mandatory when the matching attribute of the evidence type version is.
 * It replaces the base setFields, which the base constructor calls after storing the page, so
 * fields are appended in definition order with no column reordering or height hook.
 */
package norvora.dynamicevidence.ui.generator.page.elements.cluster.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.ui.impl.AddressCluster;
import norvora.dynamicevidence.definition.ui.impl.FieldCommon;
import norvora.dynamicevidence.definition.ui.impl.StandardFieldImpl;
import norvora.dynamicevidence.ui.domaindefs.impl.UIAttributeUtil;
import norvora.dynamicevidence.ui.generator.page.elements.impl.Field;
import norvora.dynamicevidence.ui.generator.page.elements.impl.RelatedCPWidget;
import norvora.dynamicevidence.ui.generator.page.impl.DynamicEvidencePage;

import java.util.List;

public class AddressClusterGenerator extends
  BasicClusterGenerator {

  public AddressClusterGenerator(
    AddressCluster clusterMetadata,
    DynamicEvidencePage page) {

    super(clusterMetadata, page);

  }

  @Override
  public void setFields(List<FieldCommon> fieldsList) {
    for (int i = 0; i < fieldsList.size(); i++) {

      FieldCommon cur = fieldsList.get(i);

      StandardFieldImpl sField = new StandardFieldImpl(
        "addresses/" + cur.getSource() + "/"
          + RelatedCPWidget.kAddress,
        "addresses/" + cur.getTarget() + "/"
          + RelatedCPWidget.kAddress, cur.getLabel(),
        "DISPLAY", "ACTION");

      sField.setModifiable(true);

      // Recovers the address name from the source path: for addresses/home/dynEvdAddress, the text
      // after addresses/ is home/dynEvdAddress, and cutting at /dynEvdAddress leaves home; a path
      // without that suffix keeps everything after addresses/.
      String addrName = sField.getSource();
      if (addrName.indexOf("addresses/") != -1) {
        addrName = addrName.substring(addrName
          .indexOf("addresses/")
          + "addresses/".length());
        if (addrName.indexOf("/dynEvdAddress") != -1) {
          addrName = addrName.substring(0, addrName
            .indexOf("/dynEvdAddress"));
        }
      }

      Attribute attr = UIAttributeUtil.getAttribute(page
        .getEvidenceTypeVersion(), addrName);
      Field field = new Field(sField, page);
      field.setDomain("DYNAMIC_ADDRESS_DATA");
      field.setUseSource(page.shouldUseFieldSource());

      if ((attr != null) && attr.isMandatory()) {
        field.setMandatory(attr.isMandatory());
      }

      elements.add(field);
    }
  }

}
