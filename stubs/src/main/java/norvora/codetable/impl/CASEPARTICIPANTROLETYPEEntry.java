/*
 * Stand-in for the platform's class norvora.codetable.impl.CASEPARTICIPANTROLETYPEEntry.
 */
package norvora.codetable.impl;

import norvora.codetable.CASEPARTICIPANTROLETYPE;
import norvora.util.type.CodeTableEntry;

/**
 * An item of the code table CaseParticipantRoleType.
 */
public final class CASEPARTICIPANTROLETYPEEntry extends CodeTableEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Primary Client.
   */
  public static final CASEPARTICIPANTROLETYPEEntry PRIMARY = new CASEPARTICIPANTROLETYPEEntry(CASEPARTICIPANTROLETYPE.PRIMARY);

  /**
   * Member.
   */
  public static final CASEPARTICIPANTROLETYPEEntry MEMBER = new CASEPARTICIPANTROLETYPEEntry(CASEPARTICIPANTROLETYPE.MEMBER);

  /**
   * Related Person.
   */
  public static final CASEPARTICIPANTROLETYPEEntry RELATEDPERSON = new CASEPARTICIPANTROLETYPEEntry(CASEPARTICIPANTROLETYPE.RELATEDPERSON);

  private static final CASEPARTICIPANTROLETYPEEntry[] kValues = {PRIMARY, MEMBER, RELATEDPERSON};

  private CASEPARTICIPANTROLETYPEEntry(final String code) {
    super(CASEPARTICIPANTROLETYPE.TABLENAME, code);
  }

  /**
   * Returns the entry of a code.
   *
   * @param code the code.
   * @return the entry: one of the constants, or a new entry for a code
   *         added at run time.
   */
  public static CASEPARTICIPANTROLETYPEEntry get(final String code) {

    for (final CASEPARTICIPANTROLETYPEEntry entry : kValues) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return new CASEPARTICIPANTROLETYPEEntry(code);
  }
}
