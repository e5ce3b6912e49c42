package org.valvadex.ybes.data.model;

/**
 *创业项目报名
 */

public class Edt_ProjectRegisterInfo {

   public void setRegisterId(Integer registerId) {
     this.registerId = registerId;
   }

   public Integer getRegisterId() {
      return registerId;
   }

    private Integer registerId;

   public void setProjectName(String projectName) {
     this.projectName = projectName;
   }

   public String getProjectName() {
      return projectName;
   }

    private String projectName;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

   public String getSexName() {
      return sexName;
   }

    private String sexName;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

   public String getIdNo() {
      return idNo;
   }

    private String idNo;

   public void setContactPhone(String contactPhone) {
     this.contactPhone = contactPhone;
   }

   public String getContactPhone() {
      return contactPhone;
   }

    private String contactPhone;

   public void setIsRegisterLoan(Boolean isRegisterLoan) {
     this.isRegisterLoan = isRegisterLoan;
   }

   public Boolean getIsRegisterLoan() {
      return isRegisterLoan;
   }

    private Boolean isRegisterLoan;

}
