/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.PropagatorConfigurationPublicationDAO.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import java.util.Collection;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Creates the publications of rule object propagator configuration edit
 * actions.
 */
@Singleton
public class PropagatorConfigurationPublicationDAO {

  @Inject
  private RuleObjectPropagatorConfigurationDAO configurations;

  /**
   * Creates a publication of some edit actions.
   *
   * @param deferred whether it is published once the transaction commits.
   * @param items the edit actions, at the versions they were read at.
   * @return the publication, ready to publish.
   */
  public PropagatorConfigurationPublication newStoredInstance(
    final boolean deferred, final Collection<EditActionPublicationItem> items) {
    return new PropagatorConfigurationPublication(configurations, deferred,
      items);
  }
}
