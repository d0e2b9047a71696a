/*
 * Wraps a participant indicator held as a string, not a boolean. Its empty default means unset,
 * not false.
 */
package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ParticipantIndicator extends Struct<ParticipantIndicator>{
 private final static long serialVersionUID =-1726826593L ;/**
  *Participant indicator*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_PARTICIPANT_IND"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_PARTICIPANT_IND")
public String participantInd = "";
 
 
}
