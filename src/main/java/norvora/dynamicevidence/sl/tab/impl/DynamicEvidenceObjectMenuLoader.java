/*
 * Sets which evidence page actions are visible from the status of the evidence descriptor behind a
 * dynamic evidence object. The successionID page parameter reads the evidence object through the
 * maintenance facade. That object's descriptor ID then reads the descriptor details. The
 * descriptor's status code and pending removal flag choose which of the New, Edit, Delete,
 * ContinueEditing, Discard and CancelDeletion actions are shown, and the incoming menu state is
 * changed in place and returned.
 */
package norvora.dynamicevidence.sl.tab.impl;

import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.intf.EvidenceDescriptor;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorKey;
import norvora.core.sl.infrastructure.entity.struct.SuccessionID;
import norvora.dynamicevidence.facade.fact.DynamicEvidenceMaintenanceFactory;
import norvora.dynamicevidence.facade.intf.DynamicEvidenceMaintenance;
import norvora.dynamicevidence.facade.struct.DynamicEvidenceData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.tab.impl.DynamicMenuStateLoader;
import norvora.util.tab.impl.MenuState;

import java.util.Map;

/**
 * An implemetation of the Dynamic Menu state loader for dynamic evidence pages.
 */
public class DynamicEvidenceObjectMenuLoader
implements DynamicMenuStateLoader
{
  @Override
  public MenuState loadMenuState(MenuState menuState,
    Map<String, String> pageParameters, String[] idsToUpdate) {
    // returnState is the same object as menuState, so every setVisible call below changes the
    // caller's state.
    MenuState returnState = menuState;
    
    // retrieve the active Dynamic Evidence Object
    String successionIDParam = pageParameters.get("successionID");
    SuccessionID successionID = new SuccessionID();
    // Long.parseLong throws NumberFormatException when successionID is absent or not numeric, and
    // nothing here catches it.
    successionID.successionID = Long.parseLong(successionIDParam);
    
    //Dynamic Evidence Maintenance facade
    DynamicEvidenceMaintenance deMaintenance =
      DynamicEvidenceMaintenanceFactory.newInstance();
    //Dynamic Evidence Data Object
    DynamicEvidenceData readEvidenceObject  = null;
    
    // On either exception the stack trace is printed and readEvidenceObject stays null, so the
    // descriptor read below is skipped.
    try {
      readEvidenceObject = deMaintenance.readEvidenceObject(successionID);
    } catch (AppException e) {
      e.printStackTrace();
    } catch (InformationalException e) {
      e.printStackTrace();
    }
    
    // empty details are used if the descriptor cannot be read
    EvidenceDescriptorDtls evidenceDescriptorDtls =
      new EvidenceDescriptorDtls();
    
    // Only a successfully read evidence object supplies the descriptor ID that keys the lookup.
    if (readEvidenceObject != null) {
      // read the descriptor associated with this dynamic object
      EvidenceDescriptor evidenceDescriptorObj =
        EvidenceDescriptorFactory.newInstance();

      EvidenceDescriptorKey evidenceDescriptorKey =
        new EvidenceDescriptorKey();
      evidenceDescriptorKey.evidenceDescriptorID =
        readEvidenceObject.descriptor.evidenceDescriptorID;

    
      try {
        evidenceDescriptorDtls =
          evidenceDescriptorObj.read(evidenceDescriptorKey);
      } catch (AppException e) {
        e.printStackTrace();
      } catch (InformationalException e) {
        e.printStackTrace();
      }
    }
    

    // For a canceled descriptor no action is touched and the incoming visibility is returned as
    // is; any other status shows New.
    if (!evidenceDescriptorDtls.statusCode
          .equals(EVIDENCEDESCRIPTORSTATUS.CANCELED)) {
      
      returnState.setVisible(true, "New");   
      
      // Active evidence offers Edit and Delete, so the in-edit actions are hidden.
      if (evidenceDescriptorDtls.statusCode
              .equals(EVIDENCEDESCRIPTORSTATUS.ACTIVE)) {
          // show edit and delete
          returnState.setVisible(true, "Edit");
          returnState.setVisible(true, "Delete");
          
          // hide inedit related buttons
          returnState.setVisible(false, "ContinueEditing");
          returnState.setVisible(false, "Discard");
          returnState.setVisible(false, "CancelDeletion");
          
        } else if (evidenceDescriptorDtls.statusCode
          .equals(EVIDENCEDESCRIPTORSTATUS.INEDIT)) {

          // hide active related buttons
          if (evidenceDescriptorDtls.pendingRemovalInd) {
            // hide unwanted
            returnState.setVisible(false, "Edit");
            returnState.setVisible(false, "Delete");
            // With a removal pending, CancelDeletion is the only one of these five actions shown.
            returnState.setVisible(false, "ContinueEditing");
            returnState.setVisible(false, "Discard");
            // make cancel deletion available
            returnState.setVisible(true, "CancelDeletion");
          } else {
            // hide unwanted
            returnState.setVisible(false, "Edit");
            // In edit without pending removal, ContinueEditing and Discard replace Edit and
            // Delete.
            returnState.setVisible(false, "Delete");
            // make available
            returnState.setVisible(true, "ContinueEditing");
            returnState.setVisible(true, "Discard");
            // hide cancel deletion
            returnState.setVisible(false, "CancelDeletion");
          }

        }
      } 
    // Statuses other than active or in edit only get New shown; the other five actions keep their
    // incoming visibility.
    return returnState;
  }

}
