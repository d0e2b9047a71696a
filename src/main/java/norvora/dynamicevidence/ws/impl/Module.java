package norvora.dynamicevidence.ws.impl;

import com.google.inject.AbstractModule;

import norvora.core.ws.convert.sem.impl.WSEvidenceInterface;

/**
 * Guice module binding the web service evidence interface to its Dynamic
 * Evidence implementation.
 */
public class Module extends AbstractModule {

  @Override
  public final void configure() {

    // Every injection of WSEvidenceInterface resolves to the Dynamic Evidence implementation, so
    // evidence is written and read as generic name/type/value items.
    bind(WSEvidenceInterface.class).to(WSDynamicEvidenceInterfaceImpl.class);

  }

}
