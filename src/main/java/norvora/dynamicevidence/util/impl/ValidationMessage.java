/*
 * Serializable holder pairing an error flag with message text; both are set once in the
 * constructor through private setters and can afterwards only be read.
 */
package norvora.dynamicevidence.util.impl;

import java.io.Serializable;

public class ValidationMessage implements Serializable {
  private boolean hasError;

  private String valiadtionMessage;

  /**
   * The message is stored without checks, so a null is returned as is by the getter.
   */
  public ValidationMessage(boolean error, String messsage) {
    setError(error);
    setValiadtionMessage(messsage);
  }

  public boolean hasError() {
    return hasError;
  }

  private void setError(boolean hasError) {
    this.hasError = hasError;
  }

  public String getValiadtionMessage() {
    return valiadtionMessage;
  }

  private void setValiadtionMessage(String valiadtionMessage) {
    this.valiadtionMessage = valiadtionMessage;
  }

}
