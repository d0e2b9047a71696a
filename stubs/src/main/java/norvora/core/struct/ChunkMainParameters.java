/*
 * Stand-in for the platform's class norvora.core.struct.ChunkMainParameters.
 */
package norvora.core.struct;

/**
 * Details of the ChunkMainParameters.
 */
public final class ChunkMainParameters extends
  norvora.util.type.struct.Struct<ChunkMainParameters> {

  /**
   * The chunk size.
   */
  public int chunkSize = 0;

  /**
   * The dont run stream.
   */
  public boolean dontRunStream = false;

  /**
   * The process un processed chunks.
   */
  public boolean processUnProcessedChunks = false;

  /**
   * The start chunk key.
   */
  public long startChunkKey = 0;

  /**
   * The un processed chunk read wait.
   */
  public int unProcessedChunkReadWait = 0;

  private static final long serialVersionUID = -281945647L;

}
