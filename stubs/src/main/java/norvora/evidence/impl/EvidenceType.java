/*
 * Stand-in for the platform's class norvora.evidence.impl.EvidenceType.
 */
package norvora.evidence.impl;

/**
 * The entry point of the evidence framework to the evidence types, which
 * the evidence type implementations get injected.
 */
public class EvidenceType {
}
