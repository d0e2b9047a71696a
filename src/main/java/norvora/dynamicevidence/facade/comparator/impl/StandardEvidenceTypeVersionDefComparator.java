/*
 * Orders evidence type version definitions so an in-edit version comes before an active one, and
 * otherwise a later effective-from date comes first.
 */
package norvora.dynamicevidence.facade.comparator.impl;

import norvora.dynamicevidence.definition.impl.StandardEvidenceTypeVersionDef;

import java.util.Comparator;

/**
 * This class provides the criteria for comparison of
 * <code>StandardEvidenceTypeVersionDef</code> objects.
 */
public class StandardEvidenceTypeVersionDefComparator implements
    Comparator<StandardEvidenceTypeVersionDef<?>> {

  /*
   * {@inheritDoc}
   */
  @Override
  public int compare(final StandardEvidenceTypeVersionDef<?> version1,
    final StandardEvidenceTypeVersionDef<?> version2) {

    if (version1.isInEdit() && version2.isActive()) {
      return -1;
    }

    if (version1.isActive() && version2.isInEdit()) {
      return 1;
    }

    // Dates sort in descending order: if version1 starts later than version2, returning -1 puts
    // version1 first, and equal dates return 0.
    if (version2.getEffectiveFromDate().before(version1.getEffectiveFromDate())) {
      return -1;
    } else if (version2.getEffectiveFromDate().after(
      version1.getEffectiveFromDate())) {
      return 1;
    }

    return 0;
  }
}
