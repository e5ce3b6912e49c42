/*
 * Serializable job posting with its company, poster, base-data codes and display names, age and
 * date limits, salary, head count, contacts, interview details, status, audit fields and six spare
 * Strings. Most fields are read-only here; six setters exist, for the id, the job-post pair, the
 * salary pair and ssdGetCondition, so code that edits a posting can change only those values.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *岗位
 */

public class QZTCorp_JobsInfo implements Serializable {

   /**
    * jobsId is settable and readable; as a boxed Integer it reads null until a value is stored.
    */
   public void setJobsId(Integer jobsId) {
     this.jobsId = jobsId;
   }

   public Integer getJobsId() {
      return jobsId;
   }

    private Integer jobsId;

   /**
    * Two sets of company and user links exist: the fkQZTCorp_ ones with qZTCompanyName and
    * qZTLoginName, and the fkCorp_ ones with companyName and loginName; each getter returns its
    * own field, with no fallback between the sets.
    */
   public Integer getFkQZTCorp_CompanyId() {
      return fkQZTCorp_CompanyId;
   }

    private Integer fkQZTCorp_CompanyId;

   public String getQZTCompanyName() {
      return qZTCompanyName;
   }

    private String qZTCompanyName;

   public Integer getFkQZTCorp_UserId() {
      return fkQZTCorp_UserId;
   }

    private Integer fkQZTCorp_UserId;

   public String getQZTLoginName() {
      return qZTLoginName;
   }

    private String qZTLoginName;

   public Integer getFkCorp_CompanyId() {
      return fkCorp_CompanyId;
   }

    private Integer fkCorp_CompanyId;

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   public Integer getFkCorp_UserId() {
      return fkCorp_UserId;
   }

    private Integer fkCorp_UserId;

   public String getLoginName() {
      return loginName;
   }

    private String loginName;

   public String getJobsName() {
      return jobsName;
   }

    private String jobsName;

   /**
    * The job-post code and its name are set by separate calls, and nothing keeps them matching.
    */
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

   public String getFkBase_WorkArea() {
      return fkBase_WorkArea;
   }

    private String fkBase_WorkArea;

   public String getWorkAreaName() {
      return workAreaName;
   }

    private String workAreaName;

   public String getFkBase_Education() {
      return fkBase_Education;
   }

    private String fkBase_Education;

   public String getEducationName() {
      return educationName;
   }

    private String educationName;

   /**
    * isAgeLimit, ageBegin and ageEnd are boxed and unchecked: the class neither enforces ageBegin
    * at most ageEnd nor consults the flag, and unboxing any of them while null, as in if
    * (job.getIsAgeLimit()), throws NullPointerException.
    */
   public Boolean getIsAgeLimit() {
      return isAgeLimit;
   }

    private Boolean isAgeLimit;

   public Integer getAgeBegin() {
      return ageBegin;
   }

    private Integer ageBegin;

   public Integer getAgeEnd() {
      return ageEnd;
   }

    private Integer ageEnd;

   public String getFkBase_WorkType() {
      return fkBase_WorkType;
   }

    private String fkBase_WorkType;

   public String getWorkTypeName() {
      return workTypeName;
   }

    private String workTypeName;

   /**
    * The posting's date range is returned as the stored Date objects, not copies, with no check
    * that the end follows the beginning.
    */
   public Date getBeginDate() {
      return beginDate;
   }

    private Date beginDate;

   public Date getEndDate() {
      return endDate;
   }

    private Date endDate;

   public String getFkBase_WorkExperience() {
      return fkBase_WorkExperience;
   }

    private String fkBase_WorkExperience;

   public String getWorkExperienceName() {
      return workExperienceName;
   }

    private String workExperienceName;

   /**
    * Salary, like job post, is a code and display-name pair of Strings set independently; no
    * amount is parsed from either.
    */
   public void setFkBase_Salary(String fkBase_Salary) {
     this.fkBase_Salary = fkBase_Salary;
   }

   public String getFkBase_Salary() {
      return fkBase_Salary;
   }

    private String fkBase_Salary;

   public void setSalaryName(String salaryName) {
     this.salaryName = salaryName;
   }

   public String getSalaryName() {
      return salaryName;
   }

    private String salaryName;

   /**
    * num is a boxed Integer and may be null; the class places no bound on it.
    */
   public Integer getNum() {
      return num;
   }

    private Integer num;

   public String getDescription() {
      return description;
   }

    private String description;

   public Date getLastUpdateDate() {
      return lastUpdateDate;
   }

    private Date lastUpdateDate;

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

   public String getInterviewAddress() {
      return interviewAddress;
   }

    private String interviewAddress;

   public String getInterviewDesc() {
      return interviewDesc;
   }

    private String interviewDesc;

   public String getFkBase_JobsStatus() {
      return fkBase_JobsStatus;
   }

    private String fkBase_JobsStatus;

   public String getJobsStatusName() {
      return jobsStatusName;
   }

    private String jobsStatusName;

   public String getCheckStatus() {
      return checkStatus;
   }

    private String checkStatus;

   /**
    * The audit fields createBy, createName, createDate and the matching modify ones are read-only
    * here; the Dates are returned as the stored objects.
    */
   public String getCreateBy() {
      return createBy;
   }

    private String createBy;

   public String getCreateName() {
      return createName;
   }

    private String createName;

   public Date getCreateDate() {
      return createDate;
   }

    private Date createDate;

   public String getModifyBy() {
      return modifyBy;
   }

    private String modifyBy;

   public String getModifyName() {
      return modifyName;
   }

    private String modifyName;

   public Date getModifyDate() {
      return modifyDate;
   }

    private Date modifyDate;

   /**
    * The six spare fields are plain Strings with getters only; nothing in this class gives them a
    * meaning.
    */
   public String getSpare1() {
      return spare1;
   }

    private String spare1;

   public String getSpare2() {
      return spare2;
   }

    private String spare2;

   public String getSpare3() {
      return spare3;
   }

    private String spare3;

   public String getSpare4() {
      return spare4;
   }

    private String spare4;

   public String getSpare5() {
      return spare5;
   }

    private String spare5;

   public String getSpare6() {
      return spare6;
   }

    private String spare6;

   /**
    * ssdGetCondition is the one field after salaryName with a setter, so it can be changed
    * alongside the id, job post and salary.
    */
   public void setSsdGetCondition(String ssdGetCondition) {
     this.ssdGetCondition = ssdGetCondition;
   }

   public String getSsdGetCondition() {
      return ssdGetCondition;
   }

    private String ssdGetCondition;

}
