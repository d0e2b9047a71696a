/*
 * Stand-in for the platform's annotation norvora.util.cdsl.DomainDefinitionAnnotation.
 */
package norvora.util.cdsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The domain definition of a struct field: its own domain, its base domain and
 * whether a value is mandatory.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DomainDefinitionAnnotation {

  /**
   * @return the field's domain.
   */
  String main();

  /**
   * @return whether the field must hold a value.
   */
  boolean mandatory();

  /**
   * @return the base domain of the field's domain.
   */
  String base();
}
