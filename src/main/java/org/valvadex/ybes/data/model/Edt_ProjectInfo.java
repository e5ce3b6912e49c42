/*
 * Serializable record of one startup project: names, market and join text, company description,
 * contact details and a founding date. It declares getters only, with no setters and no
 * constructor beyond the default, so other code has no method here to write these fields; each
 * reads null until its private field is filled.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *创业项目
 */

public class Edt_ProjectInfo implements Serializable {

   public String getName() {
      return name;
   }

    private String name;

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   public String getBrandName() {
      return brandName;
   }

    private String brandName;

   /**
    * The edt_ fields hold names as text; this class has no matching code fields beside them.
    */
   public String getEdt_ProjectTypeName() {
      return edt_ProjectTypeName;
   }

    private String edt_ProjectTypeName;

   public String getEdt_CboTargetName() {
      return edt_CboTargetName;
   }

    private String edt_CboTargetName;

   public String getEdt_ManageModelName() {
      return edt_ManageModelName;
   }

    private String edt_ManageModelName;

   public String getEdt_AreaName() {
      return edt_AreaName;
   }

    private String edt_AreaName;

   public String getMarketAnalysis() {
      return marketAnalysis;
   }

    private String marketAnalysis;

   public String getJoinCndition() {
      return joinCndition;
   }

    private String joinCndition;

   public String getCompanyDescription() {
      return companyDescription;
   }

    private String companyDescription;

   public String getContactName() {
      return contactName;
   }

    private String contactName;

   public String getContactPhone() {
      return contactPhone;
   }

    private String contactPhone;

   public String getContactFax() {
      return contactFax;
   }

    private String contactFax;

   public String getContactEmail() {
      return contactEmail;
   }

    private String contactEmail;

   public String getContactAddress() {
      return contactAddress;
   }

    private String contactAddress;

   /**
    * Returns the stored Date object itself, not a copy, so a caller that changes it changes this
    * record.
    */
   public Date getFoundDate() {
      return foundDate;
   }

    private Date foundDate;

}
