package norvora.dynamicevidence.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Like PageNameDtls, but with token, a list of UI tokens as an XML snippet, and without
 * autoEndDateIndOpt. All four strings default to empty rather than null.
 */
public final class PageNameTokenDtls extends Struct<PageNameTokenDtls>{
 private final static long serialVersionUID =986343688L ;/**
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
  *Containes the list of UI tokens as XML snippet*/
@DomainDefinitionAnnotation(
      main = "DYN_EVD_UI_TOKEN"
      , mandatory = false
      , base = "DYN_EVD_UI_TOKEN")
public String token = "";/**
  *Containes the object info*/
@DomainDefinitionAnnotation(
      main = "DYN_EVD_UI_INFO"
      , mandatory = false
      , base = "DYN_EVD_UI_INFO")
public String info = "";
 
 
}
