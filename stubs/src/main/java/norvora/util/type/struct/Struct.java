/*
 * Stand-in for the platform's class norvora.util.type.struct.Struct.
 */
package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.ValueList;

/**
 * Base class of the generated structs: public fields, copied, compared and
 * printed by name.
 *
 * @param <T> the struct type.
 */
public abstract class Struct<T> implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;

  /**
   * Returns the public instance fields of a struct class, in declaration
   * order.
   *
   * @param structClass the struct class.
   * @return the fields.
   */
  public static List<Field> fieldsOf(final Class<?> structClass) {

    final List<Field> fields = new ArrayList<>();

    for (final Field field : structClass.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        fields.add(field);
      }
    }
    return fields;
  }

  /**
   * Copies the fields of the given struct that have the same name and type as
   * fields of this struct.
   *
   * @param source the struct to copy from.
   * @return this struct.
   */
  @SuppressWarnings("unchecked")
  public T assign(final Object source) {

    if (source == null) {
      return (T) this;
    }
    try {
      for (final Field target : fieldsOf(getClass())) {
        final Field from;

        try {
          from = source.getClass().getField(target.getName());
        } catch (final NoSuchFieldException e) {
          continue;
        }
        if (Modifier.isStatic(from.getModifiers())) {
          continue;
        }
        final Object value = from.get(source);

        if (Modifier.isFinal(target.getModifiers())) {
          final Object current = target.get(this);

          if (current instanceof Struct && value != null
            && value.getClass() == current.getClass()) {
            ((Struct<?>) current).assign(value);
          } else if (current instanceof ValueList && value instanceof ValueList) {
            copyList((ValueList<?>) current, (ValueList<?>) value);
          }
        } else if (target.getType() == from.getType()
          || target.getType().isInstance(value)) {
          target.set(this, value);
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  private static <E> void copyList(final ValueList<E> target,
    final ValueList<?> source) {

    target.clear();
    for (final Object item : source) {
      target.addRef((E) item);
    }
  }

  /**
   * Returns a copy of this struct, nested structs and lists copied too.
   *
   * @return the copy.
   */
  @SuppressWarnings("unchecked")
  public T deepClone() {

    try {
      final Struct<T> copy = getClass().getDeclaredConstructor().newInstance();

      for (final Field field : fieldsOf(getClass())) {
        final Object value = field.get(this);

        if (Modifier.isFinal(field.getModifiers())) {
          final Object target = field.get(copy);

          if (target instanceof Struct) {
            ((Struct<?>) target).assign(((Struct<?>) value).deepClone());
          } else if (target instanceof ValueList) {
            for (final Object item : (ValueList<?>) value) {
              ((ValueList<Object>) target).addRef(item instanceof Struct
                ? ((Struct<?>) item).deepClone() : item);
            }
          }
        } else {
          field.set(copy, value);
        }
      }
      return (T) copy;
    } catch (final ReflectiveOperationException e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public boolean equals(final Object other) {

    if (other == this) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    try {
      for (final Field field : fieldsOf(getClass())) {
        if (!Objects.equals(field.get(this), field.get(other))) {
          return false;
        }
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return true;
  }

  @Override
  public int hashCode() {

    int hash = getClass().hashCode();

    try {
      for (final Field field : fieldsOf(getClass())) {
        hash = 31 * hash + Objects.hashCode(field.get(this));
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return hash;
  }

  @Override
  public String toString() {

    final StringBuilder text = new StringBuilder(getClass().getSimpleName())
      .append('{');
    String separator = "";

    try {
      for (final Field field : fieldsOf(getClass())) {
        text.append(separator).append(field.getName()).append('=')
          .append(field.get(this));
        separator = ", ";
      }
    } catch (final IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
    return text.append('}').toString();
  }
}
