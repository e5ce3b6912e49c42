/*
 * Serializable work-history entry of a resume. Company, post, department and description are plain
 * text; job post, company type, employee number and industry are each kept as a code field plus a
 * display name, set separately. Every field but the two owner ids has a setter and getter; those
 * ids can only be set.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历工作经历
 */

public class Per_Soc_WorkedInfo implements Serializable {

   public void setWorkedId(Integer workedId) {
     this.workedId = workedId;
   }

   public Integer getWorkedId() {
      return workedId;
   }

    private Integer workedId;

   public void setCompanyName(String companyName) {
     this.companyName = companyName;
   }

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   /**
    * postName stands apart from the jobPostName and fkBase_JobPost pair below; nothing here ties
    * the two together.
    */
   public void setPostName(String postName) {
     this.postName = postName;
   }

   public String getPostName() {
      return postName;
   }

    private String postName;

   public void setDepartment(String department) {
     this.department = department;
   }

   public String getDepartment() {
      return department;
   }

    private String department;

   public void setDescription(String description) {
     this.description = description;
   }

   public String getDescription() {
      return description;
   }

    private String description;

   /**
    * jobPostName is the display half of the job-post pair; setting it does not change
    * fkBase_JobPost, so a caller must set both to keep them matching.
    */
   public void setJobPostName(String jobPostName) {
     this.jobPostName = jobPostName;
   }

   public String getJobPostName() {
      return jobPostName;
   }

    private String jobPostName;

   public void setFkBase_JobPost(String fkBase_JobPost) {
     this.fkBase_JobPost = fkBase_JobPost;
   }

   public String getFkBase_JobPost() {
      return fkBase_JobPost;
   }

    private String fkBase_JobPost;

   /**
    * companyType holds the display text paired with the fkBase_CompanyType code below; the two are
    * set independently.
    */
   public void setCompanyType(String companyType) {
     this.companyType = companyType;
   }

   public String getCompanyType() {
      return companyType;
   }

    private String companyType;

   public void setFkBase_CompanyType(String fkBase_CompanyType) {
     this.fkBase_CompanyType = fkBase_CompanyType;
   }

   public String getFkBase_CompanyType() {
      return fkBase_CompanyType;
   }

    private String fkBase_CompanyType;

   /**
    * Employee count is held as a name and a code, both Strings, so no number is parsed from
    * either.
    */
   public void setEmployeeNumberName(String employeeNumberName) {
     this.employeeNumberName = employeeNumberName;
   }

   public String getEmployeeNumberName() {
      return employeeNumberName;
   }

    private String employeeNumberName;

   public void setFkBase_EmployeeNumber(String fkBase_EmployeeNumber) {
     this.fkBase_EmployeeNumber = fkBase_EmployeeNumber;
   }

   public String getFkBase_EmployeeNumber() {
      return fkBase_EmployeeNumber;
   }

    private String fkBase_EmployeeNumber;

   public void setIndustryName(String industryName) {
     this.industryName = industryName;
   }

   public String getIndustryName() {
      return industryName;
   }

    private String industryName;

   public void setFkBase_Industry(String fkBase_Industry) {
     this.fkBase_Industry = fkBase_Industry;
   }

   public String getFkBase_Industry() {
      return fkBase_Industry;
   }

    private String fkBase_Industry;

   /**
    * No check ties beginDate to endDate; the getters return the stored Date objects themselves, so
    * changing one changes this entry.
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
    * The resume and user ids below are write-only here.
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
