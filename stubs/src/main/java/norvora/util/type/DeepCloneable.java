/*
 * Stand-in for the platform's interface norvora.util.type.DeepCloneable.
 */
package norvora.util.type;

/**
 * A value that can copy itself together with everything it holds.
 *
 * @param <T> the type of the copy.
 */
public interface DeepCloneable<T> {

  /**
   * @return a copy of this value and of everything it holds.
   */
  T deepClone();
}
