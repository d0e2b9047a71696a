/*
 * Stand-in for the platform's annotation norvora.util.type.BizInterface.
 */
package norvora.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface of the business layers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BizInterface {

  /**
   * @return the layer of the interface.
   */
  BizInterfaceType value();
}
