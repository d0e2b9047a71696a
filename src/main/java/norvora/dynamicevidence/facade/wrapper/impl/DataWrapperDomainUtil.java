/*
 * Looks up metadata for a named attribute, either from the attribute instance held by the evidence
 * data or from the data attribute list of an evidence type version definition.
 */
package norvora.dynamicevidence.facade.wrapper.impl;

import norvora.dynamicevidence.definition.impl.Attribute;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.definition.impl.DomainType;
import norvora.dynamicevidence.definition.impl.EvidenceTypeVersionDef;
import norvora.dynamicevidence.impl.DynamicEvidenceDataAttributeDetails;
import norvora.dynamicevidence.sl.struct.impl.GenericSLDataDetails;

import java.util.List;

public class DataWrapperDomainUtil {


    /**
     * Returns null when the data has no attribute of that name or when the attribute carries no
     * metadata.
     */
    public static DomainType getDomainType(GenericSLDataDetails data, String attrName) {

        DomainType domainType = null;

        Attribute metadata = null;
        DynamicEvidenceDataAttributeDetails attr = data.getData().getAttribute(attrName);

        if (attr != null) {
            metadata = attr.getMetadata();
            if (metadata != null) {
                domainType = metadata.getDomainType();
            }
        }
        return domainType;
    }

    // ETV based domain metadata
    public static DataAttribute getDomainType(EvidenceTypeVersionDef etv, String attrName) {

        DomainType domainType = null;

        Attribute metadata = null;
        List<DataAttribute> attrs = etv.getDataAttributes();
        DataAttribute curAttr = null;
        DataAttribute result = null;

        // The scan does not stop at a match, so the last attribute whose name equals attrName is
        // returned. The comparison is case-sensitive, and null means no match.
        for (int i = 0; i < attrs.size(); i++) {
            curAttr = attrs.get(i);

            if (curAttr.getName().equals(attrName)) {
                result = curAttr;
            }
        }

        return result;
    }

}
