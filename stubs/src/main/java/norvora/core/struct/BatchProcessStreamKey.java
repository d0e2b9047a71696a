/*
 * Stand-in for the platform's class norvora.core.struct.BatchProcessStreamKey.
 */
package norvora.core.struct;

/**
 * Details of the BatchProcessStreamKey.
 */
public final class BatchProcessStreamKey extends
  norvora.util.type.struct.Struct<BatchProcessStreamKey> {

  /**
   * The instance ID.
   */
  public String instanceID = "";

  private static final long serialVersionUID = 1226792661L;

}
