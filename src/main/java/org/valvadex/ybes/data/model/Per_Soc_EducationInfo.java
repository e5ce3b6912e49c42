/*
 * Serializable education entry of a resume. Each base-data choice is kept twice, as a code field
 * and its display name, and every field but the two owner ids has a setter and getter; the resume
 * and user ids can only be set.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历教育经历
 */

public class Per_Soc_EducationInfo implements Serializable {

   public void setEducationId(Integer educationId) {
     this.educationId = educationId;
   }

   public Integer getEducationId() {
      return educationId;
   }

    private Integer educationId;

   public void setSchoolName(String schoolName) {
     this.schoolName = schoolName;
   }

   public String getSchoolName() {
      return schoolName;
   }

    private String schoolName;

   /**
    * The code and the educationName below are set separately, and nothing here keeps them
    * matching.
    */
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

   /**
    * No check ties beginDate to endDate, so an end before the beginning or a null end is stored as
    * given.
    */
   public void setBeginDate(Date beginDate) {
     this.beginDate = beginDate;
   }

   public Date getBeginDate() {
      return beginDate;
   }

    private Date beginDate;

   public void setEndDate(Date endDate) {
     this.endDate = endDate;
   }

   public Date getEndDate() {
      return endDate;
   }

    private Date endDate;

   /**
    * Write-only: the resume and user ids below can be set but not read back through this class.
    */
   public void setFkPer_ResumeProfileId(Integer fkPer_ResumeProfileId) {
     this.fkPer_ResumeProfileId = fkPer_ResumeProfileId;
   }

    private Integer fkPer_ResumeProfileId;

   public void setFkPer_UserId(Integer fkPer_UserId) {
     this.fkPer_UserId = fkPer_UserId;
   }

    private Integer fkPer_UserId;

}
