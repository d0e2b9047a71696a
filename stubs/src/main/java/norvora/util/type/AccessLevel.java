/*
 * Stand-in for the platform's annotation norvora.util.type.AccessLevel.
 */
package norvora.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks who may call an operation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE })
public @interface AccessLevel {

  /**
   * @return who may call the operation.
   */
  AccessLevelType value();
}
