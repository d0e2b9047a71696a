package norvora.verification.evidence.impl;

import com.google.inject.AbstractModule;

/**
 * Guice module providing the implementation of the
 * {@link VerificationEvidenceInterface} interface.
 */
public class Module extends AbstractModule {

  /**
   * Binds the {@link VerificationEvidenceInterface} interface to
   * {@link VerificationDynamicEvidenceImpl}.
   */
  public void configure() {

    // Every injection of VerificationEvidenceInterface receives the dynamic evidence
    // implementation.
    bind(VerificationEvidenceInterface.class).to(
      VerificationDynamicEvidenceImpl.class);
  }

}
