package norvora.dynamicevidence.validation.impl;

/**
 * The possible operation types for each validation created to distinguish
 * whether a validation should be performed or not.
 */
public class OperationType {
  private String opType = "";

  /** Create operation */
  public static OperationType kCreate = new OperationType("create");

  /** Modify operation */
  public static OperationType kModify = new OperationType("modify");

  /** Constructor */
  public OperationType(String opType) {
    this.opType = opType;
  }

  /** Check whether both operation type are equal */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof OperationType)) {
      return false;
    }
    // Instances with equal type strings are equal even when they are distinct objects, so the
    // shared constants can be compared with any new instance.
    if (opType.equals(((OperationType) obj).opType)) {
      return true;
    }
    return super.equals(obj);
  }
}
