/*
 * Stand-in for the platform's interface norvora.util.dataaccess.DatabaseWriteCallbackInfo.
 */
package norvora.util.dataaccess;

/**
 * What is told of a record once a batch that writes it has run; the in-memory
 * store tells nothing.
 */
public interface DatabaseWriteCallbackInfo {
}
