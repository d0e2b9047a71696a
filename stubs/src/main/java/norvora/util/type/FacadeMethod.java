/*
 * Stand-in for the platform's annotation norvora.util.type.FacadeMethod.
 */
package norvora.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a facade operation: whether it runs in a transaction of its own,
 * whether it is audited and the business date it runs at.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FacadeMethod {

  /**
   * @return whether the operation runs in a transaction.
   */
  boolean tx();

  /**
   * @return whether the operation is audited.
   */
  boolean audit();

  /**
   * @return the business date, or "" for today.
   */
  String bizDate();
}
