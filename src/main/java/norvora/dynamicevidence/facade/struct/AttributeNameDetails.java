package norvora.dynamicevidence.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Attribute names of one attribute group; dtls is final, so callers fill it in place.
 */
public final class AttributeNameDetails extends Struct<AttributeNameDetails> {

  /** List of attribute names for a given attribute group */
  public final ValueList<AttributeNameItemDetails> dtls = new ValueList<AttributeNameItemDetails>(
AttributeNameItemDetails.class	
	
  );

  /** For serialization */
  private static final long serialVersionUID = 990276889L;
 }
