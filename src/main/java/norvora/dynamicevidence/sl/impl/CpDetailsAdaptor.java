/*
 * Gathers case participant details from any of three struct types, or from another adaptor, into
 * one mutable object with getters and setters, so later code reads a single shape. The constructor
 * chooses the source by runtime type. Employer details carry no second name or SSN, so those two
 * fields keep their defaults. A null argument, or an object of any other type, leaves every field
 * at its default.
 */
package norvora.dynamicevidence.sl.impl;

import norvora.core.sl.struct.CaseParticipantDetails;
import norvora.core.sl.struct.CaseParticipantEmployerDetails;
import norvora.dynamicevidence.sl.struct.impl.CreateCaseParticipantDetails;

/**
 * Provides a single encapsulation of a struct
 * containing participant details.
 */
public class CpDetailsAdaptor {

  private String address;
  private long caseParticipantRoleID;
  private String participantName;
  private long participantRoleID;
  private String phoneAreaCode;
  private String phoneNumber;
  /**
   * Starts as "" rather than null, so it is still "" after the no-arg constructor, an employer
   * source or an unmatched argument.
   */
  private String participantSecondName = ""; 
  /**
   * Stays null for those same sources, so callers reading getSsn must allow for null.
   */
  private String ssn;
  
  /**
   * Leaves the defaults in place: null strings, zero IDs and an empty second name. Callers fill
   * the fields through the setters.
   */
  public CpDetailsAdaptor() {}
  
  /**
   * The instanceof checks run in order and the first match wins. Because instanceof is false for
   * null, a null argument matches nothing and yields an all-default adaptor instead of throwing.
   */
  public CpDetailsAdaptor(Object dtls) {
    // Only six fields are copied here. For example, an employer source gives participantSecondName
    // "" and ssn null.
    if ( dtls instanceof CaseParticipantEmployerDetails ) {
      address = ((CaseParticipantEmployerDetails) dtls).address;
      caseParticipantRoleID = ((CaseParticipantEmployerDetails) dtls).caseParticipantRoleID;
      participantName = ((CaseParticipantEmployerDetails) dtls).participantName;
      participantRoleID = ((CaseParticipantEmployerDetails) dtls).participantRoleID;
      phoneAreaCode = ((CaseParticipantEmployerDetails) dtls).phoneAreaCode;
      phoneNumber = ((CaseParticipantEmployerDetails) dtls).phoneNumber;
    } else if ( dtls instanceof CaseParticipantDetails ) {
      address = ((CaseParticipantDetails) dtls).address;
      caseParticipantRoleID = ((CaseParticipantDetails) dtls).caseParticipantRoleID;
      participantName = ((CaseParticipantDetails) dtls).participantName;
      participantRoleID = ((CaseParticipantDetails) dtls).participantRoleID;
      phoneAreaCode = ((CaseParticipantDetails) dtls).phoneAreaCode;
      phoneNumber = ((CaseParticipantDetails) dtls).phoneNumber;
      participantSecondName = ((CaseParticipantDetails) dtls).participantSecondName;
      ssn = ((CaseParticipantDetails) dtls).ssn;
    } else if ( dtls instanceof CreateCaseParticipantDetails ) {
      address = ((CreateCaseParticipantDetails) dtls).address;
      caseParticipantRoleID = ((CreateCaseParticipantDetails) dtls).caseParticipantRoleID;
      participantName = ((CreateCaseParticipantDetails) dtls).participantName;
      participantRoleID = ((CreateCaseParticipantDetails) dtls).participantRoleID;
      phoneAreaCode = ((CreateCaseParticipantDetails) dtls).phoneAreaCode;
      phoneNumber = ((CreateCaseParticipantDetails) dtls).phoneNumber;
      participantSecondName = ((CreateCaseParticipantDetails) dtls).participantSecondName;
      ssn = ((CreateCaseParticipantDetails) dtls).ssn;
    } else if ( dtls instanceof CpDetailsAdaptor ) {
      address = ((CpDetailsAdaptor) dtls).address;
      caseParticipantRoleID = ((CpDetailsAdaptor) dtls).caseParticipantRoleID;
      participantName = ((CpDetailsAdaptor) dtls).participantName;
      participantRoleID = ((CpDetailsAdaptor) dtls).participantRoleID;
      phoneAreaCode = ((CpDetailsAdaptor) dtls).phoneAreaCode;
      phoneNumber = ((CpDetailsAdaptor) dtls).phoneNumber;
      participantSecondName = ((CpDetailsAdaptor) dtls).participantSecondName;
      ssn = ((CpDetailsAdaptor) dtls).ssn;
    }
  }

  public String getAddress() {
    return address;
  }

  public long getCaseParticipantRoleID() {
    return caseParticipantRoleID;
  }

  public String getParticipantName() {
    return participantName;
  }

  public long getParticipantRoleID() {
    return participantRoleID;
  }

  public String getPhoneAreaCode() {
    return phoneAreaCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getParticipantSecondName() {
    return participantSecondName;
  }

  public String getSsn() {
    return ssn;
  }

  /**
   * The setters do no validation, so null or empty values are stored as given.
   */
  public void setAddress(String address) {
    this.address = address;
  }

  public void setCaseParticipantRoleID(long caseParticipantRoleID) {
    this.caseParticipantRoleID = caseParticipantRoleID;
  }

  public void setParticipantName(String participantName) {
    this.participantName = participantName;
  }

  public void setParticipantRoleID(long participantRoleID) {
    this.participantRoleID = participantRoleID;
  }

  public void setPhoneAreaCode(String phoneAreaCode) {
    this.phoneAreaCode = phoneAreaCode;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setParticipantSecondName(String participantSecondName) {
    this.participantSecondName = participantSecondName;
  }

  public void setSsn(String ssn) {
    this.ssn = ssn;
  }  
}
