package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Page name, an additional name part and object info, plus autoEndDateIndOpt. datePart uses the
 * same domain as pageName. PageNameTokenDtls has the same first three fields but carries a token
 * instead of the indicator.
 */
public final class PageNameDtls extends Struct<PageNameDtls>{
 private final static long serialVersionUID =-464693679L ;/**
  *Name of the page*/
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_PAGENAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_PAGENAME")
public String pageName = "";/**
  *Additional part of the page name, classhint or reltype or instead
   *    Participant include this string and other details will be separated
   *    by - */
@DomainDefinitionAnnotation(
      main = "DYNAMIC_EVIDENCE_PAGENAME"
      , mandatory = false
      , base = "DYNAMIC_EVIDENCE_PAGENAME")
public String datePart = "";/**
  *Containes the object info*/
@DomainDefinitionAnnotation(
      main = "DYN_EVD_UI_INFO"
      , mandatory = false
      , base = "DYN_EVD_UI_INFO")
public String info = "";/**
  *Containes if the date effective to must be included in case parameters*/
@DomainDefinitionAnnotation(
      main = "NORVORA_INDICATOR"
      , mandatory = false
      , base = "NORVORA_INDICATOR")
public boolean autoEndDateIndOpt = false;
 
 
}
