/*
 * Stand-in for the platform's interface norvora.util.administration.impl.ResourceAccessor.
 */
package norvora.util.administration.impl;

import norvora.util.internal.resources.struct.ResourceDetails;
import norvora.util.internal.resources.struct.ResourceKey;

/**
 * A hook on the resources the web client reads and writes: the class that
 * the setting norvora.resources.accessor names is told of each resource the
 * client asks for before it is read from the resource store, and of each one
 * the client writes.
 */
public interface ResourceAccessor {

  /**
   * Called before the client reads a resource; it may put the resource in
   * the store.
   *
   * @param resourceKey the resource's name and locale.
   */
  void read(ResourceKey resourceKey);

  /**
   * Called when the client writes a resource.
   *
   * @param resourceDetails the resource.
   */
  void write(ResourceDetails resourceDetails);
}
