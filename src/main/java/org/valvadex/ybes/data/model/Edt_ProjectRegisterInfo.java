/*
 * Sign-up form for a startup project, filled through setters only; it has no getters and, unlike
 * most model classes here, is not Serializable.
 */
package org.valvadex.ybes.data.model;

/**
 *创业项目报名
 */

public class Edt_ProjectRegisterInfo {

   public void setProjectName(String projectName) {
     this.projectName = projectName;
   }

    private String projectName;

   public void setName(String name) {
     this.name = name;
   }

    private String name;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

    private String sexName;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

    private String idNo;

   public void setContactPhone(String contactPhone) {
     this.contactPhone = contactPhone;
   }

    private String contactPhone;

   /**
    * Boxed Boolean, so an unset loan flag stays null rather than false.
    */
   public void setIsRegisterLoan(Boolean isRegisterLoan) {
     this.isRegisterLoan = isRegisterLoan;
   }

    private Boolean isRegisterLoan;

}
