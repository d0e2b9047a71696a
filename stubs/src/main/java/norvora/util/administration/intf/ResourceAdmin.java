/*
 * Stand-in for the platform's interface norvora.util.administration.intf.ResourceAdmin.
 */
package norvora.util.administration.intf;

import norvora.util.administration.struct.NewResourceDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleDetails;
import norvora.util.administration.struct.ResourceByNameAndLocaleKey;
import norvora.util.administration.struct.ResourceFullDetailsList;
import norvora.util.administration.struct.ResourceKey;
import norvora.util.administration.struct.ResourceModifyDetails;
import norvora.util.administration.struct.ResourceName;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Administration of the resource store: named resources, one a locale.
 */
@BizInterface(BizInterfaceType.FACADE)
public interface ResourceAdmin {

  /**
   * Adds a resource.
   *
   * @param details the resource.
   * @throws AppException ID_RESOURCE_EXISTS where a resource of that name and
   * locale exists.
   * @throws InformationalException where the operation fails.
   */
  void addResource(NewResourceDetails details) throws AppException,
    InformationalException;

  /**
   * Reads the resources of a name, in every locale.
   *
   * @param key the name.
   * @return the resources.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  ResourceFullDetailsList readResourceByName(ResourceName key)
    throws AppException, InformationalException;

  /**
   * Reads the resource of a name in a locale.
   *
   * @param key the name and locale.
   * @return the resource.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   * @throws norvora.util.exception.RecordNotFoundException where there is no
   * such resource.
   */
  ResourceByNameAndLocaleDetails readResourceByNameAndLocale(
    ResourceByNameAndLocaleKey key) throws AppException,
    InformationalException;

  /**
   * Changes a resource.
   *
   * @param key the resource's key.
   * @param details its new details, with the version number it was read
   * with.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void modifyResource(ResourceKey key, ResourceModifyDetails details)
    throws AppException, InformationalException;

  /**
   * Removes a resource.
   *
   * @param key the resource's key.
   * @throws AppException where the operation fails.
   * @throws InformationalException where the operation fails.
   */
  void removeResourceByID(ResourceKey key) throws AppException,
    InformationalException;
}
