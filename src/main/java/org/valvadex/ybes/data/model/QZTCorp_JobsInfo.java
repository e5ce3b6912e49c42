package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *岗位
 */

public class QZTCorp_JobsInfo implements Serializable {

   public void setJobsId(Integer jobsId) {
     this.jobsId = jobsId;
   }

   public Integer getJobsId() {
      return jobsId;
   }

    private Integer jobsId;

   public void setFkQZTCorp_CompanyId(Integer fkQZTCorp_CompanyId) {
     this.fkQZTCorp_CompanyId = fkQZTCorp_CompanyId;
   }

   public Integer getFkQZTCorp_CompanyId() {
      return fkQZTCorp_CompanyId;
   }

    private Integer fkQZTCorp_CompanyId;

   public void setQZTCompanyName(String qZTCompanyName) {
     this.qZTCompanyName = qZTCompanyName;
   }

   public String getQZTCompanyName() {
      return qZTCompanyName;
   }

    private String qZTCompanyName;

   public void setFkQZTCorp_UserId(Integer fkQZTCorp_UserId) {
     this.fkQZTCorp_UserId = fkQZTCorp_UserId;
   }

   public Integer getFkQZTCorp_UserId() {
      return fkQZTCorp_UserId;
   }

    private Integer fkQZTCorp_UserId;

   public void setQZTLoginName(String qZTLoginName) {
     this.qZTLoginName = qZTLoginName;
   }

   public String getQZTLoginName() {
      return qZTLoginName;
   }

    private String qZTLoginName;

   public void setFkCorp_CompanyId(Integer fkCorp_CompanyId) {
     this.fkCorp_CompanyId = fkCorp_CompanyId;
   }

   public Integer getFkCorp_CompanyId() {
      return fkCorp_CompanyId;
   }

    private Integer fkCorp_CompanyId;

   public void setCompanyName(String companyName) {
     this.companyName = companyName;
   }

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   public void setFkCorp_UserId(Integer fkCorp_UserId) {
     this.fkCorp_UserId = fkCorp_UserId;
   }

   public Integer getFkCorp_UserId() {
      return fkCorp_UserId;
   }

    private Integer fkCorp_UserId;

   public void setLoginName(String loginName) {
     this.loginName = loginName;
   }

   public String getLoginName() {
      return loginName;
   }

    private String loginName;

   public void setJobsName(String jobsName) {
     this.jobsName = jobsName;
   }

   public String getJobsName() {
      return jobsName;
   }

    private String jobsName;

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

   public void setFkBase_WorkArea(String fkBase_WorkArea) {
     this.fkBase_WorkArea = fkBase_WorkArea;
   }

   public String getFkBase_WorkArea() {
      return fkBase_WorkArea;
   }

    private String fkBase_WorkArea;

   public void setWorkAreaName(String workAreaName) {
     this.workAreaName = workAreaName;
   }

   public String getWorkAreaName() {
      return workAreaName;
   }

    private String workAreaName;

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

   public void setIsAgeLimit(Boolean isAgeLimit) {
     this.isAgeLimit = isAgeLimit;
   }

   public Boolean getIsAgeLimit() {
      return isAgeLimit;
   }

    private Boolean isAgeLimit;

   public void setAgeBegin(Integer ageBegin) {
     this.ageBegin = ageBegin;
   }

   public Integer getAgeBegin() {
      return ageBegin;
   }

    private Integer ageBegin;

   public void setAgeEnd(Integer ageEnd) {
     this.ageEnd = ageEnd;
   }

   public Integer getAgeEnd() {
      return ageEnd;
   }

    private Integer ageEnd;

   public void setFkBase_WorkType(String fkBase_WorkType) {
     this.fkBase_WorkType = fkBase_WorkType;
   }

   public String getFkBase_WorkType() {
      return fkBase_WorkType;
   }

    private String fkBase_WorkType;

   public void setWorkTypeName(String workTypeName) {
     this.workTypeName = workTypeName;
   }

   public String getWorkTypeName() {
      return workTypeName;
   }

    private String workTypeName;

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

   public void setFkBase_WorkExperience(String fkBase_WorkExperience) {
     this.fkBase_WorkExperience = fkBase_WorkExperience;
   }

   public String getFkBase_WorkExperience() {
      return fkBase_WorkExperience;
   }

    private String fkBase_WorkExperience;

   public void setWorkExperienceName(String workExperienceName) {
     this.workExperienceName = workExperienceName;
   }

   public String getWorkExperienceName() {
      return workExperienceName;
   }

    private String workExperienceName;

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

   public void setNum(Integer num) {
     this.num = num;
   }

   public Integer getNum() {
      return num;
   }

    private Integer num;

   public void setDescription(String description) {
     this.description = description;
   }

   public String getDescription() {
      return description;
   }

    private String description;

   public void setLastUpdateDate(Date lastUpdateDate) {
     this.lastUpdateDate = lastUpdateDate;
   }

   public Date getLastUpdateDate() {
      return lastUpdateDate;
   }

    private Date lastUpdateDate;

   public void setContactName(String contactName) {
     this.contactName = contactName;
   }

   public String getContactName() {
      return contactName;
   }

    private String contactName;

   public void setContactPhone(String contactPhone) {
     this.contactPhone = contactPhone;
   }

   public String getContactPhone() {
      return contactPhone;
   }

    private String contactPhone;

   public void setContactFax(String contactFax) {
     this.contactFax = contactFax;
   }

   public String getContactFax() {
      return contactFax;
   }

    private String contactFax;

   public void setContactEmail(String contactEmail) {
     this.contactEmail = contactEmail;
   }

   public String getContactEmail() {
      return contactEmail;
   }

    private String contactEmail;

   public void setContactAddress(String contactAddress) {
     this.contactAddress = contactAddress;
   }

   public String getContactAddress() {
      return contactAddress;
   }

    private String contactAddress;

   public void setInterviewAddress(String interviewAddress) {
     this.interviewAddress = interviewAddress;
   }

   public String getInterviewAddress() {
      return interviewAddress;
   }

    private String interviewAddress;

   public void setInterviewDesc(String interviewDesc) {
     this.interviewDesc = interviewDesc;
   }

   public String getInterviewDesc() {
      return interviewDesc;
   }

    private String interviewDesc;

   public void setFkBase_JobsStatus(String fkBase_JobsStatus) {
     this.fkBase_JobsStatus = fkBase_JobsStatus;
   }

   public String getFkBase_JobsStatus() {
      return fkBase_JobsStatus;
   }

    private String fkBase_JobsStatus;

   public void setJobsStatusName(String jobsStatusName) {
     this.jobsStatusName = jobsStatusName;
   }

   public String getJobsStatusName() {
      return jobsStatusName;
   }

    private String jobsStatusName;

   public void setCheckStatus(String checkStatus) {
     this.checkStatus = checkStatus;
   }

   public String getCheckStatus() {
      return checkStatus;
   }

    private String checkStatus;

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

   public void setCreateDate(Date createDate) {
     this.createDate = createDate;
   }

   public Date getCreateDate() {
      return createDate;
   }

    private Date createDate;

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

    private String spare6;

   public void setSsdGetCondition(String ssdGetCondition) {
     this.ssdGetCondition = ssdGetCondition;
   }

   public String getSsdGetCondition() {
      return ssdGetCondition;
   }

    private String ssdGetCondition;

}
