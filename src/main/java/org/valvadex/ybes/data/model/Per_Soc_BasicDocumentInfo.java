/*
 * Carries one flat record as a mutable JavaBean: each private field is set and read through a
 * paired method that stores or returns the given reference unchanged. Every field starts null
 * through the implicit no-argument constructor, and no method derives one field from another, so
 * properties can be filled in any order and any of them may be absent. Most coded fields come as a
 * String key plus a separate display-name String. basicDocumentId, fkPer_ResumeProfileId and
 * fkPer_UserId are Integers, and birthday, createDate and modifyDate are java.util.Date.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历基本信息表
 */

public class Per_Soc_BasicDocumentInfo implements Serializable {

   /**
    * Assigns the argument unchanged, as every setter here does: null clears the value, and no
    * format or range check is made anywhere in the class.
    */
   public void setBasicDocumentId(Integer basicDocumentId) {
     this.basicDocumentId = basicDocumentId;
   }

   public Integer getBasicDocumentId() {
      return basicDocumentId;
   }

    /**
     * As an Integer wrapper this reads null until it is set, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer basicDocumentId;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   /**
    * fkBase_Sex and sexName are independent fields, so changing the code leaves the name as it
    * was. Set both together to keep them consistent.
    */
   public void setFkBase_Sex(String fkBase_Sex) {
     this.fkBase_Sex = fkBase_Sex;
   }

   public String getFkBase_Sex() {
      return fkBase_Sex;
   }

    private String fkBase_Sex;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

   public String getSexName() {
      return sexName;
   }

    private String sexName;

   /**
    * Date is mutable, and the setter keeps the caller's object, so a later setTime on that Date
    * also changes this birthday. Store a clone if the caller keeps using its own instance.
    */
   public void setBirthday(Date birthday) {
     this.birthday = birthday;
   }

   /**
    * Returns the stored instance itself, so a caller that mutates the result edits this record.
    */
   public Date getBirthday() {
      return birthday;
   }

    /**
     * No age or other value is computed from birthday in this class, so anything age-related has
     * to be derived by the caller from this Date.
     */
    private Date birthday;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

   public String getIdNo() {
      return idNo;
   }

    private String idNo;

   /**
    * The native, current and intent area keys each carry their own name field. Each key-and-name
    * pair is stored independently, like the sex pair.
    */
   public void setFkBase_Area_Native(String fkBase_Area_Native) {
     this.fkBase_Area_Native = fkBase_Area_Native;
   }

   public String getFkBase_Area_Native() {
      return fkBase_Area_Native;
   }

    private String fkBase_Area_Native;

   public void setAreaName_Native(String areaName_Native) {
     this.areaName_Native = areaName_Native;
   }

   public String getAreaName_Native() {
      return areaName_Native;
   }

    private String areaName_Native;

   public void setFkBase_Area_Current(String fkBase_Area_Current) {
     this.fkBase_Area_Current = fkBase_Area_Current;
   }

   public String getFkBase_Area_Current() {
      return fkBase_Area_Current;
   }

    private String fkBase_Area_Current;

   public void setAreaName_Current(String areaName_Current) {
     this.areaName_Current = areaName_Current;
   }

   public String getAreaName_Current() {
      return areaName_Current;
   }

    private String areaName_Current;

   public void setFkBase_Education(String fkBase_Education) {
     this.fkBase_Education = fkBase_Education;
   }

   public String getFkBase_Education() {
      return fkBase_Education;
   }

    private String fkBase_Education;

   public void setEducationName(String educationName) {
     this.educationName = educationName;
   }

   public String getEducationName() {
      return educationName;
   }

    private String educationName;

   public void setFkBase_Professional(String fkBase_Professional) {
     this.fkBase_Professional = fkBase_Professional;
   }

   public String getFkBase_Professional() {
      return fkBase_Professional;
   }

    private String fkBase_Professional;

   public void setProfessionalName(String professionalName) {
     this.professionalName = professionalName;
   }

   public String getProfessionalName() {
      return professionalName;
   }

    private String professionalName;

   public void setSchoolName(String schoolName) {
     this.schoolName = schoolName;
   }

   public String getSchoolName() {
      return schoolName;
   }

    private String schoolName;

   public void setFkBase_Marry(String fkBase_Marry) {
     this.fkBase_Marry = fkBase_Marry;
   }

   public String getFkBase_Marry() {
      return fkBase_Marry;
   }

    private String fkBase_Marry;

   public void setMarryName(String marryName) {
     this.marryName = marryName;
   }

   public String getMarryName() {
      return marryName;
   }

    private String marryName;

   public void setFkBase_Health(String fkBase_Health) {
     this.fkBase_Health = fkBase_Health;
   }

   public String getFkBase_Health() {
      return fkBase_Health;
   }

    private String fkBase_Health;

   public void setHealthName(String healthName) {
     this.healthName = healthName;
   }

   public String getHealthName() {
      return healthName;
   }

    private String healthName;

   public void setFkBase_Area_Intent(String fkBase_Area_Intent) {
     this.fkBase_Area_Intent = fkBase_Area_Intent;
   }

   public String getFkBase_Area_Intent() {
      return fkBase_Area_Intent;
   }

    private String fkBase_Area_Intent;

   public void setAreaName_Intent(String areaName_Intent) {
     this.areaName_Intent = areaName_Intent;
   }

   public String getAreaName_Intent() {
      return areaName_Intent;
   }

    private String areaName_Intent;

   public void setFkBase_Industry(String fkBase_Industry) {
     this.fkBase_Industry = fkBase_Industry;
   }

   public String getFkBase_Industry() {
      return fkBase_Industry;
   }

    private String fkBase_Industry;

   public void setIndustryName(String industryName) {
     this.industryName = industryName;
   }

   public String getIndustryName() {
      return industryName;
   }

    private String industryName;

   public void setFkBase_JobPost(String fkBase_JobPost) {
     this.fkBase_JobPost = fkBase_JobPost;
   }

   public String getFkBase_JobPost() {
      return fkBase_JobPost;
   }

    private String fkBase_JobPost;

   public void setJobPostName(String jobPostName) {
     this.jobPostName = jobPostName;
   }

   public String getJobPostName() {
      return jobPostName;
   }

    private String jobPostName;

   public void setFkBase_Sarary(String fkBase_Sarary) {
     this.fkBase_Sarary = fkBase_Sarary;
   }

   public String getFkBase_Sarary() {
      return fkBase_Sarary;
   }

    private String fkBase_Sarary;

   public void setSararyName(String sararyName) {
     this.sararyName = sararyName;
   }

   public String getSararyName() {
      return sararyName;
   }

    private String sararyName;

   public void setFkBase_ObtainJobStatus(String fkBase_ObtainJobStatus) {
     this.fkBase_ObtainJobStatus = fkBase_ObtainJobStatus;
   }

   public String getFkBase_ObtainJobStatus() {
      return fkBase_ObtainJobStatus;
   }

    private String fkBase_ObtainJobStatus;

   public void setObtainJobStatusName(String obtainJobStatusName) {
     this.obtainJobStatusName = obtainJobStatusName;
   }

   public String getObtainJobStatusName() {
      return obtainJobStatusName;
   }

    private String obtainJobStatusName;

   /**
    * Height is held as text, so numeric comparisons must parse it first: as Strings, "95" sorts
    * after "180" because '9' follows '1'.
    */
   public void setBodyHeight(String bodyHeight) {
     this.bodyHeight = bodyHeight;
   }

   public String getBodyHeight() {
      return bodyHeight;
   }

    private String bodyHeight;

   public void setTel(String tel) {
     this.tel = tel;
   }

   public String getTel() {
      return tel;
   }

    private String tel;

   public void setMobileTel(String mobileTel) {
     this.mobileTel = mobileTel;
   }

   public String getMobileTel() {
      return mobileTel;
   }

    private String mobileTel;

   public void setEmail(String email) {
     this.email = email;
   }

   public String getEmail() {
      return email;
   }

    private String email;

   /**
    * Unlike most keys here, which are Strings, this reference and fkPer_UserId are Integers.
    * Compare them with equals rather than ==, because two Integer objects holding the same value
    * above 127 may be different instances.
    */
   public void setFkPer_ResumeProfileId(Integer fkPer_ResumeProfileId) {
     this.fkPer_ResumeProfileId = fkPer_ResumeProfileId;
   }

   public Integer getFkPer_ResumeProfileId() {
      return fkPer_ResumeProfileId;
   }

    private Integer fkPer_ResumeProfileId;

   public void setFkPer_UserId(Integer fkPer_UserId) {
     this.fkPer_UserId = fkPer_UserId;
   }

   public Integer getFkPer_UserId() {
      return fkPer_UserId;
   }

    private Integer fkPer_UserId;

   public void setCreateBy(String createBy) {
     this.createBy = createBy;
   }

   public String getCreateBy() {
      return createBy;
   }

    private String createBy;

   public void setCreateName(String createName) {
     this.createName = createName;
   }

   public String getCreateName() {
      return createName;
   }

    private String createName;

   /**
    * Like birthday, createDate and modifyDate share the caller's mutable Date object rather than
    * holding a copy.
    */
   public void setCreateDate(Date createDate) {
     this.createDate = createDate;
   }

   public Date getCreateDate() {
      return createDate;
   }

    private Date createDate;

   /**
    * The property here is modifyBy, while Loan_RegUserInfo in the same package names its matching
    * property modifiBy. Mapping between the two by property name therefore does not pair these
    * fields automatically.
    */
   public void setModifyBy(String modifyBy) {
     this.modifyBy = modifyBy;
   }

   public String getModifyBy() {
      return modifyBy;
   }

    private String modifyBy;

   public void setModifyName(String modifyName) {
     this.modifyName = modifyName;
   }

   public String getModifyName() {
      return modifyName;
   }

    private String modifyName;

   public void setModifyDate(Date modifyDate) {
     this.modifyDate = modifyDate;
   }

   public Date getModifyDate() {
      return modifyDate;
   }

    private Date modifyDate;

   /**
    * The six spareN fields are independent String slots with no meaning fixed by this class.
    */
   public void setSpare1(String spare1) {
     this.spare1 = spare1;
   }

   public String getSpare1() {
      return spare1;
   }

    private String spare1;

   public void setSpare2(String spare2) {
     this.spare2 = spare2;
   }

   public String getSpare2() {
      return spare2;
   }

    private String spare2;

   public void setSpare3(String spare3) {
     this.spare3 = spare3;
   }

   public String getSpare3() {
      return spare3;
   }

    private String spare3;

   public void setSpare4(String spare4) {
     this.spare4 = spare4;
   }

   public String getSpare4() {
      return spare4;
   }

    private String spare4;

   public void setSpare5(String spare5) {
     this.spare5 = spare5;
   }

   public String getSpare5() {
      return spare5;
   }

    private String spare5;

   public void setSpare6(String spare6) {
     this.spare6 = spare6;
   }

   public String getSpare6() {
      return spare6;
   }

    /**
     * The class implements Serializable without declaring serialVersionUID, so the computed
     * identifier changes whenever a field is added, removed or retyped, breaking deserialization
     * of older data. equals is inherited from Object, so two instances with identical field values
     * still compare unequal.
     */
    private String spare6;

}
