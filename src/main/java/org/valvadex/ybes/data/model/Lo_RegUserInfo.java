/*
 * Application for unemployment registration: a plain bean in which every field has a matching
 * setter and getter. Unlike most model classes here it is not Serializable, so it cannot be put in
 * an Intent as a Serializable extra; all fields start null.
 */
package org.valvadex.ybes.data.model;

/**
 *失业登记申请
 */

public class Lo_RegUserInfo {

   /**
    * Boxed Integer, so a record without an id keeps null; unboxing it into an int before
    * setRegUserId has run throws NullPointerException.
    */
   public void setRegUserId(Integer regUserId) {
     this.regUserId = regUserId;
   }

   public Integer getRegUserId() {
      return regUserId;
   }

    private Integer regUserId;

   /**
    * Holds the fkOrg_Dep_Code value as text, kept apart from the display-name fields that follow.
    */
   public void setFkOrg_Dep_Code(String fkOrg_Dep_Code) {
     this.fkOrg_Dep_Code = fkOrg_Dep_Code;
   }

   public String getFkOrg_Dep_Code() {
      return fkOrg_Dep_Code;
   }

    private String fkOrg_Dep_Code;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   /**
    * The fields from here on are Strings stored exactly as given, with no trimming or checks.
    */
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

   public void setMobileTel(String mobileTel) {
     this.mobileTel = mobileTel;
   }

   public String getMobileTel() {
      return mobileTel;
   }

    private String mobileTel;

   public void setAreaName_Native(String areaName_Native) {
     this.areaName_Native = areaName_Native;
   }

   public String getAreaName_Native() {
      return areaName_Native;
   }

    private String areaName_Native;

   public void setNationName(String nationName) {
     this.nationName = nationName;
   }

   public String getNationName() {
      return nationName;
   }

    private String nationName;

   public void setMaritalName(String maritalName) {
     this.maritalName = maritalName;
   }

   public String getMaritalName() {
      return maritalName;
   }

    private String maritalName;

   /**
    * familyNum is stored as a String, so no number parsing or range check happens here; an empty
    * or non-numeric value passes through unchanged.
    */
   public void setFamilyNum(String familyNum) {
     this.familyNum = familyNum;
   }

   public String getFamilyNum() {
      return familyNum;
   }

    private String familyNum;

   public void setHealthName(String healthName) {
     this.healthName = healthName;
   }

   public String getHealthName() {
      return healthName;
   }

    private String healthName;

   public void setEducationName(String educationName) {
     this.educationName = educationName;
   }

   public String getEducationName() {
      return educationName;
   }

    private String educationName;

   public void setSrcCompanyName(String srcCompanyName) {
     this.srcCompanyName = srcCompanyName;
   }

   public String getSrcCompanyName() {
      return srcCompanyName;
   }

    private String srcCompanyName;

}
