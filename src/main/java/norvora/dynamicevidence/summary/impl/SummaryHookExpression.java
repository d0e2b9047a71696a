/*
 * Bound from an XML SummaryHook element whose className attribute names a SummaryHook class; each
 * evaluation loads that class by name, builds a fresh instance and hands it the evidence ID.
 */
package norvora.dynamicevidence.summary.impl;

import norvora.util.exception.AppRuntimeException;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Calculate the summary information rendered in a list using a Java Hook
 * implementation.
 * 
 * 
 */
@XmlRootElement(name = "SummaryHook")
public class SummaryHookExpression implements SummaryExpression {

  // The name of the hook implementation class to instantiate
  private String hookClassName;

  @Override
  public SummaryResult evaluate(long evidenceID) {
    try {
      // asSubclass throws an uncaught ClassCastException when the named class does not implement
      // SummaryHook.
      Class<? extends SummaryHook> hookImplementationClass = Class
        .forName(hookClassName).asSubclass(SummaryHook.class);
      // Needs an accessible no-argument constructor; otherwise the exception is rewrapped below as
      // an unchecked AppRuntimeException.
      SummaryHook hookImplementation = hookImplementationClass.newInstance();
      return hookImplementation.calculateSummaryInformation(evidenceID);
    } catch (ClassNotFoundException e) {
      throw new AppRuntimeException(e);
    } catch (InstantiationException e) {
      throw new AppRuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new AppRuntimeException(e);
    }
  }

  public void setHookClassName(String hookClassName) {
    this.hookClassName = hookClassName;
  }

  @XmlAttribute(name = "className")
  public String getHookClassName() {
    return hookClassName;
  }
}
