/*
 * Stand-in for the platform's class norvora.creole.type.JavaType.
 */
package norvora.creole.type;

/**
 * A type whose values are instances of a Java class.
 */
public final class JavaType implements Type {

  private final Class<?> javaClass;

  /**
   * Creates the type.
   *
   * @param javaClass the Java class.
   */
  public JavaType(final Class<?> javaClass) {
    this.javaClass = javaClass;
  }

  /**
   * @return the Java class.
   */
  public Class<?> getJavaClass() {
    return javaClass;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String name() {
    return javaClass.getName();
  }
}
