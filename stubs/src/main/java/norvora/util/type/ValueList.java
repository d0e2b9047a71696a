/*
 * Stand-in for the platform's class norvora.util.type.ValueList.
 */
package norvora.util.type;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * The list of a generated list struct.
 *
 * @param <E> the type of its items.
 */
public class ValueList<E> extends ArrayList<E> {

  private static final long serialVersionUID = 1L;

  private final Class<E> itemClass;

  /**
   * Creates an empty list.
   *
   * @param itemClass the class of its items.
   */
  public ValueList(final Class<E> itemClass) {
    this.itemClass = itemClass;
  }

  /**
   * Creates an empty list of items of no declared class.
   */
  public ValueList() {
    this(null);
  }

  /**
   * Returns an item.
   *
   * @param index its position.
   * @return the item.
   */
  public E item(final int index) {
    return get(index);
  }

  /**
   * Adds an item as it is, not a copy of it.
   *
   * @param item the item.
   */
  public void addRef(final E item) {
    add(item);
  }

  /**
   * @return the items, in order, in an array of the items' class.
   */
  @SuppressWarnings("unchecked")
  public E[] items() {
    return toArray((E[]) Array.newInstance(itemClass == null ? Object.class
      : itemClass, size()));
  }
}
