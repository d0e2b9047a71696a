/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.impl.Evidence2Compare.
 */
package norvora.core.sl.infrastructure.impl;

/**
 * The comparison of two records of one evidence type, as the evidence
 * comparison pages show it; an evidence type gives its implementation
 * through {@link Evidence2CompareMap}.
 */
public interface Evidence2Compare {
}
