package norvora.dynamicevidence.sl.util.configextractor.intf;

import norvora.dynamicevidence.sl.util.configextractor.struct.ExctractConfigArtefactsDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

 /** 
   * <code>DynamicEvidenceConfigurationExtractor</code> interface
   */
@BizInterface(BizInterfaceType.PROCESS)
public interface DynamicEvidenceConfigurationExtractor {

      /**
       * Extracts the configuration artefacts described by the given
       * parameters.
       *
       * @param details
       *            The struct that contains the parameters
       * @throws AppException
       *             an error has occurred.
       *
       * @throws InformationalException
       *             Informational message reporting the exception.
       */
      @FacadeMethod(tx = true, audit = false, bizDate = "")
      void extractConfigArtefacts(ExctractConfigArtefactsDetails details)
        throws AppException, InformationalException;
    }
