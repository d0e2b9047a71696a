/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.entity.struct.AttributedDateDetails.
 */
package norvora.core.sl.infrastructure.entity.struct;

/**
 * Details of the AttributedDateDetails.
 */
public final class AttributedDateDetails extends
  norvora.util.type.struct.Struct<AttributedDateDetails> {

  private static final long serialVersionUID = 1511394676L;

}
