/*
 * Stand-in for the platform's class norvora.creole.value.Timeline.
 */
package norvora.creole.value;

/**
 * The type of a value that changes over time; rule sets name it as the type
 * of their timelined attributes.
 *
 * @param <V> the type of the value.
 */
public final class Timeline<V> {

  private Timeline() {
  }
}
