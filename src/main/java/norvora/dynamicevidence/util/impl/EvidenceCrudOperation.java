package norvora.dynamicevidence.util.impl;

import java.util.ArrayList;

/**
 * Class providing a type-safe enumeration of known Dynamic Evidence CRUD access
 * operation names.
 */
public final class EvidenceCrudOperation {

  // the list of operations
  public static final ArrayList<EvidenceCrudOperation> operations = new ArrayList<EvidenceCrudOperation>();

  // operation name for creating instance of evidence
  public static final String kCreateOp = "DynEvd.create";

  // operation name for modifying instance of evidence
  public static final String kModifyOp = "DynEvd.modify";

  // operation name for reading instance of evidence
  public static final String kReadOp = "DynEvd.read";

  static {
    // create the type safe instances of evidence CRUD operations
    operations.add(new EvidenceCrudOperation(kCreateOp));
    // The constructor is private, so this static block is the only place instances are created.
    // The list order is create, modify, read.
    operations.add(new EvidenceCrudOperation(kModifyOp));
    operations.add(new EvidenceCrudOperation(kReadOp));
  }

  // the operation name
  private final String opName;

  /**
   * Constructor for an evidence operation with the given name
   */
  private EvidenceCrudOperation(final String opName) {

    this.opName = opName;
  }

  /**
   * @return the opName
   */
  public String getOpName() {

    return this.opName;
  }
}
