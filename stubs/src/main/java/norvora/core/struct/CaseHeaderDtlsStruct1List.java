/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderDtlsStruct1List.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CaseHeaderDtlsStruct1List.
 */
public final class CaseHeaderDtlsStruct1List extends
  norvora.util.type.struct.Struct<CaseHeaderDtlsStruct1List> {

  /**
   * The list items.
   */
  public final ValueList<CaseHeaderDtlsStruct1> dtls =
    new ValueList<>(CaseHeaderDtlsStruct1.class);

  private static final long serialVersionUID = -933853374L;

}
