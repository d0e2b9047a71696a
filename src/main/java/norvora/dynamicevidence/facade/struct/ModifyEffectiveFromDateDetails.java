/*
 * Carries a new effective-from date for one evidence type version, with its version number and
 * internal ID.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * effectiveFrom starts as Date.kZeroDate rather than null, so an unset date can be detected by
 * comparing with that constant. versionNo and evidenceTypeVersionID default to 0.
 */
public final class ModifyEffectiveFromDateDetails extends Struct<ModifyEffectiveFromDateDetails>{
 private final static long serialVersionUID =-9844801L ;/**
  *Effective from details to modify*/
@DomainDefinitionAnnotation(
      main = "NORVORA_DATE"
      , mandatory = false
      , base = "NORVORA_DATE")
public norvora.util.type.Date effectiveFrom = norvora.util.type.Date.kZeroDate;/**
  *Version number*/
@DomainDefinitionAnnotation(
      main = "VERSION_NO"
      , mandatory = false
      , base = "VERSION_NO")
public int versionNo = 0;/**
  *Unique id*/
@DomainDefinitionAnnotation(
      main = "INTERNAL_ID"
      , mandatory = false
      , base = "INTERNAL_ID")
public long evidenceTypeVersionID = 0L;
 
 
}
