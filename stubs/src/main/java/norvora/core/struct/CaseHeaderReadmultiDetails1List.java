/*
 * Stand-in for the platform's class norvora.core.struct.CaseHeaderReadmultiDetails1List.
 */
package norvora.core.struct;

import norvora.util.type.ValueList;

/**
 * Details of the CaseHeaderReadmultiDetails1List.
 */
public final class CaseHeaderReadmultiDetails1List extends
  norvora.util.type.struct.Struct<CaseHeaderReadmultiDetails1List> {

  /**
   * The list items.
   */
  public final ValueList<CaseHeaderReadmultiDetails1> dtls =
    new ValueList<>(CaseHeaderReadmultiDetails1.class);

  private static final long serialVersionUID = -388099201L;

}
