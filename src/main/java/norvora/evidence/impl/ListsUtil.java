package norvora.evidence.impl;

import norvora.core.struct.ProductDtlsList;
import norvora.core.struct.ProductKeyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Provides utility functions for combining static and dynamic type lists.
 */
class ListsUtil {

  /**
   * Converts a Set of EvidenceTypeDefs into a List of their evidence type
   * strings.
   * 
   * @param typedefs
   *          The set of EvidenceTypeDefs.
   * @return A list of their evidence type strings.
   */
  protected static List<String> typedefsToTypeList(
    Set<norvora.dynamicevidence.definition.impl.EvidenceTypeDef> typedefs) {

    // The result follows the set's iteration order. Two typedefs with the same code both appear,
    // so the list can hold duplicates. An empty set gives an empty list.
    List<String> typelist = new ArrayList<String>();

    for (norvora.dynamicevidence.definition.impl.EvidenceTypeDef typedef : typedefs) {

      typelist.add(typedef.getEvidenceTypeCode());

    }

    return typelist;
  }

  /**
   * Combines the contents of staticTypes and dynamicTypes into a new list.
   * 
   * @param staticTypes
   *          The first list.
   * 
   * @param dynamicTypes
   *          The list whose contents follow those of the first.
   * 
   * @return A new list which contains the contents of both lists.
   */
  protected static ProductDtlsList combineLists(ProductDtlsList staticTypes,
    ProductDtlsList dynamicTypes) {

    ProductDtlsList result = new ProductDtlsList();

    // Static entries come first, then dynamic ones. Nothing is deduplicated, neither input is
    // changed, and a null argument makes this throw.
    result.dtls.addAll(staticTypes.dtls);
    result.dtls.addAll(dynamicTypes.dtls);

    return result;
  }

  /**
   * Combines the contents of staticTypes and dynamicTypes into a new list.
   * 
   * @param staticTypes
   *          The first list.
   * 
   * @param dynamicTypes
   *          The list whose contents follow those of the first.
   * 
   * @return A new list which contains the contents of both lists.
   */
  protected static ProductKeyList combineLists(ProductKeyList staticTypes,
    ProductKeyList dynamicTypes) {

    ProductKeyList result = new ProductKeyList();

    // Same ordering and duplicate rules as the ProductDtlsList overload.
    result.dtls.addAll(staticTypes.dtls);
    result.dtls.addAll(dynamicTypes.dtls);

    return result;
  }

  /**
   * Combines the contents of staticTypes and dynamicTypes into a new list.
   * 
   * @param staticTypes
   *          The first list.
   * 
   * @param dynamicTypes
   *          The list whose contents follow those of the first.
   * 
   * @return A new list which contains the contents of both lists.
   */
  protected static List<String> combineLists(List<String> staticTypes,
    List<String> dynamicTypes) {

    List<String> result = new ArrayList<String>();

    // Same ordering and duplicate rules as the ProductDtlsList overload.
    result.addAll(staticTypes);
    result.addAll(dynamicTypes);

    return result;
  }
}
