/*
 * Checks whether the date range of the evidence being validated, read through the start and end
 * date attributes that a DuplicateValidator maps, overlaps another evidence's dates, using
 * GeneralUtility.checkDatePeriodOverlap with the validated evidence as range B and the other
 * evidence as range A. validate compares against one record and reports straight to the
 * transaction's informational messages. validate1 builds one period per active or in-edit version
 * of a succession and returns a result for each version. checkPeriodOverlap compares against one
 * record, sets the validationFailed flag and appends messages to listDateOverlapErrors, which is
 * shared with validate1 and read back through the deprecated getters.
 */
package norvora.dynamicevidence.validation.impl;

import norvora.codetable.CASEEVIDENCE;
import norvora.codetable.EVIDENCEDESCRIPTORSTATUS;
import norvora.core.sl.infrastructure.entity.fact.EvidenceDescriptorFactory;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtls;
import norvora.core.sl.infrastructure.entity.struct.EvidenceDescriptorDtlsList;
import norvora.core.sl.infrastructure.entity.struct.SuccessionIDAndStatusCodes;
import norvora.core.sl.infrastructure.struct.EIEvidenceKey;
import norvora.core.sl.infrastructure.struct.EIEvidenceKeyList;
import norvora.core.sl.struct.EvidenceCaseKey;
import norvora.core.sl.struct.EvidenceTypeKey;
import norvora.dynamicevidence.definition.impl.DataAttribute;
import norvora.dynamicevidence.impl.DynamicEvidenceDataDetails;
import norvora.dynamicevidence.message.DYNAMICEVIDENCEVALIDATION;
import norvora.dynamicevidence.sl.impl.EvidenceGenericSLFactory;
import norvora.dynamicevidence.sl.impl.EvidenceServiceInterface;
import norvora.dynamicevidence.sl.struct.impl.ReadEvidenceDetails;
import norvora.dynamicevidence.sl.util.struct.CheckDatePeriodOverlapKey;
import norvora.dynamicevidence.sl.util.struct.CheckDatePeriodOverlapResult;
import norvora.dynamicevidence.type.impl.DateWrapper;
import norvora.dynamicevidence.util.impl.AdminCodetableUtil;
import norvora.dynamicevidence.util.impl.GeneralUtility;
import norvora.dynamicevidence.util.impl.ValidationUtil;
import norvora.dynamicevidence.validation.custom.impl.DateRangeValidationMessageInformationImpl;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageExpression;
import norvora.dynamicevidence.validation.custom.impl.ValidationMessageResult;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Date;
import norvora.util.type.DateRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Dynamic Evidence validation for Duplicate Calculation date Ranges.
 *
 * This validation will check for overlapping dates given the mappings defined
 * in the TEP.
 *
 */
public class DuplicateDateRangeValidator {

  // private variables to keep track of the validation status
  private boolean validationFailed = false;

  /**
   * Accumulates overlap messages on this instance. checkPeriodOverlap appends in both message
   * branches, but validate1 appends only custom messages. Nothing in this class clears it, so
   * messages from earlier calls on the same instance remain.
   */
  public ArrayList<LocalisableString> listDateOverlapErrors = new ArrayList();

  /**
   * Comparator class to sort Evidence descriptors details based on
   * Effective From date.
   */
  public class EffectiveDateComparator
    implements Comparator<EvidenceDescriptorDtls> {

    /**
     * A null effectiveFrom is replaced with Date.kZeroDate on the descriptor itself, not on a
     * copy, so sorting changes the descriptors. When validate1 sorts two or more descriptors, each
     * is compared at least once, so none of their effectiveFrom values is null when addDays is
     * later called on them.
     */
    @Override
    public int compare(EvidenceDescriptorDtls edd1,
      EvidenceDescriptorDtls edd2) {

      if (edd1.effectiveFrom == null) {
        edd1.effectiveFrom = Date.kZeroDate;
      }
      if (edd2.effectiveFrom == null) {
        edd2.effectiveFrom = Date.kZeroDate;
      }
      int result = edd1.effectiveFrom
        .compareTo(edd2.effectiveFrom);
      return result;
    }
  }

  /**
   * This function validates for given evidence if the evidence duration
   * (mapped in TEP) does not overlap with any other evidence data.
   *
   * This returns error if any other overlapping evidence is found.
   */
  public void validate(ValidationDetails evidenceDetails,
    DynamicEvidenceDataDetails dynamicEvidenceDataDetails,
    DuplicateValidator validator) throws AppException, InformationalException {

    // The evidence being validated supplies range B, and dynamicEvidenceDataDetails supplies range
    // A. Both ranges are read through the same two attribute names taken from the validator's
    // mappings.
    DateWrapper startDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(validator.getStartDateMapping().getName()));

    DateWrapper endDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(validator.getEndDateMapping().getName()));

    CheckDatePeriodOverlapKey checkDatePeriodOverlapKey =
      new CheckDatePeriodOverlapKey();

    checkDatePeriodOverlapKey.startDateB = startDate.get();
    checkDatePeriodOverlapKey.endDateB = endDate.get();

    DateWrapper startDateA = new DateWrapper(dynamicEvidenceDataDetails
      .getAttribute(validator.getStartDateMapping().getName()));

    DateWrapper endDateA = new DateWrapper(dynamicEvidenceDataDetails
      .getAttribute(validator.getEndDateMapping().getName()));

    checkDatePeriodOverlapKey.startDateA = startDateA.get();
    checkDatePeriodOverlapKey.endDateA = endDateA.get();
    CheckDatePeriodOverlapResult checkDatePeriodOverlapResult =
      GeneralUtility.checkDatePeriodOverlap(checkDatePeriodOverlapKey);

    // The type description comes from the CASEEVIDENCE code table, using the type code of the
    // compared record rather than the validated one.
    if (checkDatePeriodOverlapResult.datePeriodOverlapInd) {

      String evidenceTypeDesc =
        AdminCodetableUtil.getNonCachedCodetableItem(
          norvora.codetable.CASEEVIDENCE.TABLENAME,
          dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition()
            .getEvidenceTypeDef().getEvidenceTypeCode()).description;

      // Check for custom validation message
      if (validator.containsCustomMessageForDateRange()) {

        DateRangeValidationMessageInformationImpl customValidationMessage =
          validator.getDateRangeCustomMessage();

        ValidationMessageExpression expression =
          customValidationMessage.getValidationMessageExpression();

        // The expression is evaluated against the validated evidence and its own details. An empty
        // message is taken to mean the expression could not be evaluated, so a generic
        // unsupported-comparison error is reported instead.
        ValidationMessageResult result =
          expression.evaluate(evidenceDetails,
            evidenceDetails.getDtls());
        String customMessage = result.getValidationMessage();

        if (customMessage.length() == 0) {

          // Unsupported operation type found - report error
          ValidationUtil
            .addInformationalError(DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);

        } else {
          // output custom validation message as error
          ValidationUtil.addInformationalError(
              DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE,
              customMessage);
        }

      } else {
        // The default message takes three arguments: the type description, then the start and end
        // dates of the validated evidence, not those of the compared record. It is only added to
        // the informational manager as an error; raising it is left to whoever later checks that
        // manager.
        InformationalManager informationalManager =
          TransactionInfo.getInformationalManager();
        AppException appException =
          new AppException(
            DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_DATE_RANGE_DATE_OVERLAP_DATE);
        appException.arg(evidenceTypeDesc);
        appException.arg(startDate.get());
        appException.arg(endDate.get());

        informationalManager.addInformationalMsg(appException, "",
          InformationalElement.InformationalType.kError);
      }
    }

  }

  /**
   * Checks the given evidence's date range against the effective periods of
   * every active or in-edit version in the same succession, returning a
   * validation result per related ID.
   */
  public HashMap<Long, ValidationResult> validate1(
    ValidationDetails evidenceDetails,
    ReadEvidenceDetails readEvidenceDetails, DuplicateValidator validator)
    throws AppException, InformationalException {

    // Keyed by the related ID of each succession version. An ID whose period does not overlap
    // still gets an empty ValidationResult.
    HashMap<Long, ValidationResult> relatedIDResultMap =
      new HashMap<Long, ValidationResult>();

    //List to store Evidence Descriptors Details
    ArrayList<EvidenceDescriptorDtls> evidenceList;

    // Selects every descriptor in the same succession as readEvidenceDetails whose status is
    // ACTIVE or INEDIT.
    SuccessionIDAndStatusCodes rmKey = new SuccessionIDAndStatusCodes();

    rmKey.successionID =
      readEvidenceDetails.descriptor.successionID;
    rmKey.statusCode1 = EVIDENCEDESCRIPTORSTATUS.ACTIVE;
    rmKey.statusCode2 = EVIDENCEDESCRIPTORSTATUS.INEDIT;

    EvidenceDescriptorDtlsList list =
      EvidenceDescriptorFactory.newInstance()
        .searchBySuccessionIDAndStatusCodes(rmKey);

    //Sort the evidence list according to Effective From date
    evidenceList = new ArrayList<EvidenceDescriptorDtls>();
    // The descriptors are copied into an ArrayList so they can be sorted. They are then written
    // back into list.dtls in sorted order, so the index-based loop below walks the versions by
    // ascending effective-from date.
    evidenceList.addAll(list.dtls);

    //Sorting according to Effective From date
    Collections.sort(evidenceList, new DuplicateDateRangeValidator.EffectiveDateComparator());

    list.dtls.clear();
    for (int i = 0; i < evidenceList.size(); i++) {
      list.dtls.addRef(evidenceList.get(i));
    }

    DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      readEvidenceDetails.dtls;

	DataAttribute sourceAttribute = validator.getStartDateMapping();
	DataAttribute targetAttribute = validator.getEndDateMapping();

    boolean hasCustomMessage = validator.containsCustomMessageForDateRange();

    // Range B, the validated evidence, is set once and reused in every comparison. Only range A
    // changes per version.
    DateWrapper startDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(sourceAttribute.getName()));

    DateWrapper endDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(targetAttribute.getName()));

    CheckDatePeriodOverlapKey checkDatePeriodOverlapKey =
      new CheckDatePeriodOverlapKey();

    checkDatePeriodOverlapKey.startDateB = startDate.get();
    checkDatePeriodOverlapKey.endDateB = endDate.get();


    // A LinkedHashMap keeps the versions in sorted order. Each related ID maps to the period
    // derived for that version.
    LinkedHashMap<Long, DateRange> lhset = new LinkedHashMap<Long, DateRange>();
    // Each version's period runs from its effectiveFrom to the day before the next version's
    // effectiveFrom. The first version starts at its start-date attribute instead, and the last
    // ends at its end-date attribute. For example, versions effective 1 Mar and 1 Jun, with a
    // first start of 15 Feb and a last end of 31 Dec, give 15 Feb–31 May and 1 Jun–31 Dec.
    if(list.dtls.size()>1){

        for(int i=0; i<list.dtls.size(); i++){

            EvidenceCaseKey key = new EvidenceCaseKey();
            key.evidenceKey.evidenceID = ((EvidenceDescriptorDtls)list.dtls.item(i)).relatedID;
            key.evidenceKey.evType = ((EvidenceDescriptorDtls)list.dtls.item(i)).evidenceType;

            EvidenceTypeKey eType = new EvidenceTypeKey();
            eType.evidenceType = key.evidenceKey.evType;
            // Each version is read in full through the service for its evidence type, so its own
            // start and end attribute values are available. This means one read per version.
            EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory.instance(eType);
            ReadEvidenceDetails currentDetails = evidenceServiceInterface.readEvidence(key);
            DynamicEvidenceDataDetails currentEvidenceDataDetails = currentDetails.dtls;

      DateWrapper startDateA = new DateWrapper(currentEvidenceDataDetails
              .getAttribute(sourceAttribute.getName()));
      DateWrapper endDateA = new DateWrapper(currentEvidenceDataDetails
              .getAttribute(targetAttribute.getName()));
      checkDatePeriodOverlapKey.startDateA = startDateA.get();
      checkDatePeriodOverlapKey.endDateA = endDateA.get();

            //Checks if it is the last evidence.
            if(i==list.dtls.size()-1){

                // The last version has no successor, so its period closes at its own end-date
                // attribute. The break only ends the loop, because this is already the final
                // index.
                DateRange dateRange = new DateRange(((EvidenceDescriptorDtls)list.dtls.item(i)).effectiveFrom, endDateA.get());

                lhset.put(new Long(((EvidenceDescriptorDtls)list.dtls.item(i)).relatedID), dateRange);
                break;
            }

            //Checks if it is the first evidence
            if(i==0){
                // The first version's start comes from its start-date attribute rather than its
                // effectiveFrom, so a start date earlier than the effective date widens its
                // period.
                DateRange dateRange = new DateRange(startDateA.get(), ((EvidenceDescriptorDtls)list.dtls.item(i+1)).effectiveFrom.addDays(-1));

                lhset.put(new Long(((EvidenceDescriptorDtls)list.dtls.item(0)).relatedID), dateRange);

            }else{

            // A middle version's period is bounded on both sides by effective-from dates. If two
            // versions share an effectiveFrom, the earlier one's end falls one day before its
            // start.
            DateRange dateRange = new DateRange(((EvidenceDescriptorDtls)list.dtls.item(i)).effectiveFrom, ((EvidenceDescriptorDtls)list.dtls.item(i+1)).effectiveFrom.addDays(-1));

            lhset.put(new Long(((EvidenceDescriptorDtls)list.dtls.item(i)).relatedID), dateRange);
            }
        }

    }else if(list.dtls.size()==1){

        // With a single version, the period is its start and end attributes, so no neighbouring
        // effectiveFrom is used. With no versions, the map stays empty and an empty result map is
        // returned.
        EvidenceCaseKey key = new EvidenceCaseKey();
        key.evidenceKey.evidenceID = ((EvidenceDescriptorDtls)list.dtls.item(0)).relatedID;
        key.evidenceKey.evType = ((EvidenceDescriptorDtls)list.dtls.item(0)).evidenceType;

        EvidenceTypeKey eType = new EvidenceTypeKey();
        eType.evidenceType = key.evidenceKey.evType;
        EvidenceServiceInterface evidenceServiceInterface = EvidenceGenericSLFactory.instance(eType);
        ReadEvidenceDetails currentDetails = evidenceServiceInterface.readEvidence(key);
        DynamicEvidenceDataDetails currentEvidenceDataDetails = currentDetails.dtls;

        // The start date here is read from readEvidenceDetails.dtls, while the end date is read
        // from the stored version just fetched.
        DateWrapper startDateA = new DateWrapper(dynamicEvidenceDataDetails
            .getAttribute(sourceAttribute.getName()));

        DateWrapper endDateA = new DateWrapper(currentEvidenceDataDetails
            .getAttribute(targetAttribute.getName()));

        DateRange dateRange = new DateRange(startDateA.get(), endDateA.get());

        lhset.put(new Long(((EvidenceDescriptorDtls)list.dtls.item(0)).relatedID), dateRange);
    }


    Set<Long> relatedIDs = lhset.keySet();
    EIEvidenceKeyList evKeyList = new EIEvidenceKeyList();
    for(Long relatedID : relatedIDs){

        DateRange dateRange = lhset.get(relatedID);

        EIEvidenceKey evidenceKey = new EIEvidenceKey();
        evidenceKey.evidenceID = relatedID;
        evidenceKey.evidenceType = readEvidenceDetails.descriptor.evidenceType;
        evKeyList.dtls.addRef(evidenceKey);

		// Range A is swapped for each version's derived period before the overlap check.
		checkDatePeriodOverlapKey.startDateA = dateRange.start();
		checkDatePeriodOverlapKey.endDateA = dateRange.end();
        CheckDatePeriodOverlapResult checkDatePeriodOverlapResult =
          GeneralUtility.checkDatePeriodOverlap(checkDatePeriodOverlapKey);

          // The result is flagged and stored before any message is attached, because both message
          // branches fetch it back from the map by related ID.
          if (checkDatePeriodOverlapResult.datePeriodOverlapInd) {

           ValidationResult validationResult = new ValidationResult();
           validationResult.setHasFailedDateRangeCheck();
           relatedIDResultMap.put(relatedID, validationResult);

            // The description uses the type code of readEvidenceDetails.dtls, so every version of
            // the succession is reported under that one type.
            String evidenceTypeDesc =
                    AdminCodetableUtil.getNonCachedCodetableItem(
                      norvora.codetable.CASEEVIDENCE.TABLENAME,
                      dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition()
                        .getEvidenceTypeDef().getEvidenceTypeCode()).description;
            // Check for custom validation message
            if (hasCustomMessage) {

        	    EIEvidenceKey evKey = new EIEvidenceKey();
				evKey.evidenceID = relatedID;
				evKey.evidenceType = readEvidenceDetails.descriptor.evidenceType;

              DateRangeValidationMessageInformationImpl customValidationMessage =
                validator.getDateRangeCustomMessage();

              ValidationMessageExpression expression =
                customValidationMessage.getValidationMessageExpression();

              // Unlike validate, the second argument here is readEvidenceDetails rather than the
              // validated evidence's own details.
              ValidationMessageResult result =
                expression.evaluate(evidenceDetails,
                  readEvidenceDetails);
              String customMessage = result.getValidationMessage();

              if (customMessage.length() == 0) {

                // Unsupported operation type found - throw error
                AppException appException =
                new AppException(
                  DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);
                // Throwing abandons the whole method, so results already built for earlier
                // versions are not returned.
                throw appException;
              } else {
                  // output custom validation message as error
                  LocalisableString errMessage = new LocalisableString(
                      DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE);
                      errMessage.arg(customMessage);
                  // A custom message is both added to the shared instance list and attached to
                  // this version's result.
                  listDateOverlapErrors.add(errMessage);
                  ValidationResult value = relatedIDResultMap.get(relatedID);
                  value.setDateOverlapMessage(errMessage);
              }
            } else {

              // Throw date overlap message in case of no custom message
            // specified
            LocalisableString errMessage = new LocalisableString(
                DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_DATE_RANGE_DATE_OVERLAP_DATE);
                // The default message uses the validated evidence's start and end dates, not the
                // version's derived period. It is attached only to the result and not added to
                // listDateOverlapErrors.
                errMessage.arg(evidenceTypeDesc);
            errMessage.arg(startDate.get());
            errMessage.arg(endDate.get());
            ValidationResult value = relatedIDResultMap.get(relatedID);
            value.setDateOverlapMessage(errMessage);
            }
          } else {
            // Versions that do not overlap get a ValidationResult with no failure set, so every
            // key in lhset appears in the returned map.
            relatedIDResultMap.put(relatedID, new ValidationResult());
		}
	}
    return relatedIDResultMap;
  }

  @Deprecated
  public boolean hasValidationFailed() {
    // This flag is set only by checkPeriodOverlap and is never reset. Once any overlap is found,
    // it stays true for the life of the instance.
    return validationFailed;
  }

  @Deprecated
  public ArrayList<LocalisableString> getDateOverlapErrors() {
    // Returns the live list, so changes made by callers affect later calls on this instance.
    return listDateOverlapErrors;
  }

  /**
   * Makes a single comparison of the validated evidence, as range B, against
   * readEvidenceDetails.dtls, as range A. Messages go to listDateOverlapErrors instead of the
   * informational manager, and the raw overlap result is returned for the caller to inspect.
   */
  @Deprecated
  CheckDatePeriodOverlapResult checkPeriodOverlap(
    ValidationDetails evidenceDetails,
    ReadEvidenceDetails readEvidenceDetails,
    DuplicateValidator validator) throws AppException, InformationalException {

    DynamicEvidenceDataDetails dynamicEvidenceDataDetails =
      readEvidenceDetails.dtls;

	DataAttribute sourceAttribute = validator.getStartDateMapping();
	DataAttribute targetAttribute = validator.getEndDateMapping();

    boolean hasCustomMessage = validator.containsCustomMessageForDateRange();

    DateWrapper startDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(sourceAttribute.getName()));

    DateWrapper endDate = new DateWrapper(evidenceDetails.getDtls()
      .getAttribute(targetAttribute.getName()));

    CheckDatePeriodOverlapKey checkDatePeriodOverlapKey =
      new CheckDatePeriodOverlapKey();

    checkDatePeriodOverlapKey.startDateB = startDate.get();
    checkDatePeriodOverlapKey.endDateB = endDate.get();

    DateWrapper startDateA = new DateWrapper(dynamicEvidenceDataDetails
      .getAttribute(sourceAttribute.getName()));

    DateWrapper endDateA = new DateWrapper(dynamicEvidenceDataDetails
      .getAttribute(targetAttribute.getName()));

    checkDatePeriodOverlapKey.startDateA = startDateA.get();
    checkDatePeriodOverlapKey.endDateA = endDateA.get();
    CheckDatePeriodOverlapResult checkDatePeriodOverlapResult =
      GeneralUtility.checkDatePeriodOverlap(checkDatePeriodOverlapKey);

    if (checkDatePeriodOverlapResult.datePeriodOverlapInd) {

      String evidenceTypeDesc =
        AdminCodetableUtil.getNonCachedCodetableItem(
          norvora.codetable.CASEEVIDENCE.TABLENAME,
          dynamicEvidenceDataDetails.getEvidenceTypeVersionDefinition()
            .getEvidenceTypeDef().getEvidenceTypeCode()).description;

      // set validation failed as true since there is date overlap
      validationFailed = true;

      // Check for custom validation message
      if (hasCustomMessage) {

        DateRangeValidationMessageInformationImpl customValidationMessage =
          validator.getDateRangeCustomMessage();

        ValidationMessageExpression expression =
          customValidationMessage.getValidationMessageExpression();

        ValidationMessageResult result =
          expression.evaluate(evidenceDetails,
            readEvidenceDetails);
        String customMessage = result.getValidationMessage();

        if (customMessage.length() == 0) {

          // Unsupported operation type found - throw error
          AppException appException =
            new AppException(
              DYNAMICEVIDENCEVALIDATION.ERR_UNSUPPORTED_COMPARISON_VALIDATION_FOUND);
          // By the time this throws, validationFailed has already been set to true, but nothing
          // has been added to the list.
          throw appException;

        } else {

          // output custom validation message as error
          LocalisableString errMessage =
            new LocalisableString(
              DYNAMICEVIDENCEVALIDATION.ERR_CUSTOM_VALIDATION_MESSAGE);
          errMessage.arg(customMessage);
          listDateOverlapErrors.add(errMessage);
        }

      } else {

        // Throw date overlap message in case of no custom message
        // specified
        LocalisableString errMessage =
          new LocalisableString(
            DYNAMICEVIDENCEVALIDATION.ERR_DUPLICATE_DATE_RANGE_DATE_OVERLAP_DATE);
        errMessage.arg(evidenceTypeDesc);
        errMessage.arg(startDate.get());
        errMessage.arg(endDate.get());
        listDateOverlapErrors.add(errMessage);
      }
    }
    // Returned whether or not an overlap was found, so callers can read datePeriodOverlapInd
    // themselves.
    return checkDatePeriodOverlapResult;
  }

}
