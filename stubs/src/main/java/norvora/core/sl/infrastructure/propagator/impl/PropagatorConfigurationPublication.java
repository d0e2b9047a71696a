/*
 * Stand-in for the platform's class norvora.core.sl.infrastructure.propagator.impl.PropagatorConfigurationPublication.
 */
package norvora.core.sl.infrastructure.propagator.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordChangedException;
import norvora.util.transaction.TransactionInfo;

/**
 * A publication of rule object propagator configuration edit actions:
 * publishing it brings the changes into force together.
 */
public class PropagatorConfigurationPublication {

  private final RuleObjectPropagatorConfigurationDAO configurations;

  private final boolean deferred;

  private final List<EditActionPublicationItem> items;

  /**
   * Creates a publication.
   *
   * @param configurations the store of the published configurations.
   * @param deferred whether it is published once the transaction commits.
   * @param items the edit actions.
   */
  PropagatorConfigurationPublication(
    final RuleObjectPropagatorConfigurationDAO configurations,
    final boolean deferred, final Collection<EditActionPublicationItem> items) {

    this.configurations = configurations;
    this.deferred = deferred;
    this.items = new ArrayList<>(items);
  }

  /**
   * Publishes the edit actions, now or once the transaction commits; an edit
   * action changed since it was read, or never stored, is refused.
   *
   * @throws AppException where an edit action cannot be published.
   * @throws InformationalException where an edit action cannot be published.
   */
  public void publish() throws AppException, InformationalException {

    for (final EditActionPublicationItem item : items) {
      if (item.getVersionNo() == 0
        || item.getVersionNo() != item.getEditAction().getVersionNo()) {
        throw new RecordChangedException();
      }
    }
    if (deferred) {
      TransactionInfo.runAfterCommit(() -> {
        try {
          publishItems();
        } catch (final AppException e) {
          throw new AppRuntimeException(e);
        } catch (final InformationalException e) {
          throw new AppRuntimeException(e);
        }
      });
    } else {
      publishItems();
    }
  }

  private void publishItems() throws AppException, InformationalException {

    for (final EditActionPublicationItem item : items) {
      item.getEditAction().publish(configurations);
    }
  }
}
