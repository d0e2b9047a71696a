/*
 * Stand-in for the platform's class norvora.util.ctm.bom.businessobjectinformation.HomePageParameter.
 */
package norvora.util.ctm.bom.businessobjectinformation;

import java.io.Serializable;
import java.util.Objects;

/**
 * A page parameter of the home page of a business object.
 */
public final class HomePageParameter implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;

  private final String value;

  /**
   * Creates the parameter.
   *
   * @param name its name.
   * @param value its value.
   */
  HomePageParameter(final String name, final String value) {

    this.name = name;
    this.value = value;
  }

  /**
   * @return the parameter's name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the parameter's value.
   */
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object other) {

    return other instanceof HomePageParameter
      && Objects.equals(((HomePageParameter) other).name, name)
      && Objects.equals(((HomePageParameter) other).value, value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
