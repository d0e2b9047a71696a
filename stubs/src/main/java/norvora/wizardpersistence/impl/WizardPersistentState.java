/*
 * Stand-in for the platform's class norvora.wizardpersistence.impl.WizardPersistentState.
 */
package norvora.wizardpersistence.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;

/**
 * Keeps the state of wizards between their pages: each state is stored, as a
 * copy, under an ID of its own, and read back as a new copy.
 */
public class WizardPersistentState {

  private static final Map<Long, byte[]> kStates = new ConcurrentHashMap<>();

  private static final AtomicLong kLastID = new AtomicLong();

  /**
   * Stores a new wizard state.
   *
   * @param state the state.
   * @return the ID of the stored state.
   */
  public long create(final Object state) {

    final long wizardStateID = kLastID.incrementAndGet();

    kStates.put(wizardStateID, toBytes(state));
    return wizardStateID;
  }

  /**
   * Reads a wizard state.
   *
   * @param wizardStateID the ID of the state.
   * @return a copy of the state.
   * @throws RecordNotFoundException where no state has the ID.
   */
  public Object read(final long wizardStateID) {

    final byte[] bytes = kStates.get(wizardStateID);

    if (bytes == null) {
      throw new RecordNotFoundException();
    }
    try (ObjectInputStream input = new ObjectInputStream(
      new ByteArrayInputStream(bytes))) {
      return input.readObject();
    } catch (final IOException | ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Replaces a wizard state.
   *
   * @param wizardStateID the ID of the state.
   * @param state the new state.
   * @throws RecordNotFoundException where no state has the ID.
   */
  public void modify(final long wizardStateID, final Object state) {

    if (kStates.replace(wizardStateID, toBytes(state)) == null) {
      throw new RecordNotFoundException();
    }
  }

  /**
   * Removes a wizard state.
   *
   * @param wizardStateID the ID of the state.
   * @throws RecordNotFoundException where no state has the ID.
   */
  public void remove(final long wizardStateID) {

    if (kStates.remove(wizardStateID) == null) {
      throw new RecordNotFoundException();
    }
  }

  private static byte[] toBytes(final Object state) {

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
      output.writeObject((Serializable) state);
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    return bytes.toByteArray();
  }
}
