/*
 * Describes one evidence attribute by name, category, domain type, description and its mandatory,
 * persistable and volatile flags.
 */
package norvora.dynamicevidence.definition.impl;

public interface Attribute {

  String getName();

  boolean isMandatory();

  boolean isPersistable();

  DomainType getDomainType();

  AttributeCategory getAttributeCategory();

  String getDescription();

  boolean isVolatile();

}
