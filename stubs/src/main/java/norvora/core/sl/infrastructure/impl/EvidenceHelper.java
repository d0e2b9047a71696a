/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.EvidenceHelper.
 */
package norvora.core.sl.infrastructure.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import norvora.codetable.CASEEVIDENCE;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtls;
import norvora.core.sl.infrastructure.struct.EvidenceTypeDtlsList;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.CodeTable;

/**
 * Small helpers of the evidence pages.
 */
public class EvidenceHelper {

  private static final String kDelimiter = ",";

  /**
   * Writes a list of evidence types as one string for the evidence pages:
   * the codes, in the order of their descriptions, each followed by a comma.
   *
   * @param list the evidence types.
   * @return the codes, each followed by a comma.
   * @throws AppException where a description cannot be read.
   * @throws InformationalException where a description cannot be read.
   */
  public String createDelimitedStringFromEvidenceTypeList(
    final EvidenceTypeDtlsList list)
    throws AppException, InformationalException {

    final List<String[]> types = new ArrayList<>();

    for (final EvidenceTypeDtls type : list.dtls) {
      types.add(new String[] {type.evidenceType,
        CodeTable.getOneItem(CASEEVIDENCE.TABLENAME, type.evidenceType,
          TransactionInfo.getProgramLocale()), });
    }
    types.sort(Comparator.comparing((final String[] type) -> type[1]));

    final StringBuilder result = new StringBuilder();

    for (final String[] type : types) {
      result.append(type[0]).append(kDelimiter);
    }
    return result.toString();
  }
}
