/*
 * Stand-in for the platform's interface norvora.util.ctm.bom.InformationalBOM.
 */
package norvora.util.ctm.bom;

import java.util.List;
import java.util.Set;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.HomePageParameter;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Describes the business objects of a type.
 */
public interface InformationalBOM {

  /**
   * @return the information of every business object of the type.
   * @throws AppException where they cannot be read.
   * @throws InformationalException where they cannot be read.
   */
  List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException;

  /**
   * Returns the information of a business object.
   *
   * @param boIdentifier the object.
   * @return its information.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException;

  /**
   * @return the page that shows a business object of the type.
   */
  String getHomePage();

  /**
   * Returns the parameters of the home page of a business object.
   *
   * @param businessObjectIdentifier the object.
   * @return the parameters.
   * @throws AppException where it cannot be read.
   * @throws InformationalException where it cannot be read.
   */
  Set<HomePageParameter> getHomePageParameters(
    BusinessObjectIdentifier businessObjectIdentifier) throws AppException,
    InformationalException;
}
