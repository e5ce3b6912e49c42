/*
 * Serializable record of one job application, built through setters: each field has one. Only the
 * job id, job name and company name can be read back by getters, so the resume, company id and
 * user id go in but are not read through this class.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;

/**
 *个人应聘记录
 */

public class Per_OfferNoteInfo implements Serializable {

   public void setFkPer_ResumeProfileId(Integer fkPer_ResumeProfileId) {
     this.fkPer_ResumeProfileId = fkPer_ResumeProfileId;
   }

    private Integer fkPer_ResumeProfileId;

   public void setResumeProfileName(String resumeProfileName) {
     this.resumeProfileName = resumeProfileName;
   }

    private String resumeProfileName;

   /**
    * The job id is a boxed Integer; assigning getFkQZT_Corp_JobsId() to an int while it is unset
    * throws NullPointerException.
    */
   public void setFkQZT_Corp_JobsId(Integer fkQZT_Corp_JobsId) {
     this.fkQZT_Corp_JobsId = fkQZT_Corp_JobsId;
   }

   public Integer getFkQZT_Corp_JobsId() {
      return fkQZT_Corp_JobsId;
   }

    private Integer fkQZT_Corp_JobsId;

   public void setJobsName(String jobsName) {
     this.jobsName = jobsName;
   }

   public String getJobsName() {
      return jobsName;
   }

    private String jobsName;

   public void setFkQzt_Corp_CompanyId(Integer fkQzt_Corp_CompanyId) {
     this.fkQzt_Corp_CompanyId = fkQzt_Corp_CompanyId;
   }

    private Integer fkQzt_Corp_CompanyId;

   public void setCompanyName(String companyName) {
     this.companyName = companyName;
   }

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   public void setFkPer_UserId(Integer fkPer_UserId) {
     this.fkPer_UserId = fkPer_UserId;
   }

    private Integer fkPer_UserId;

}
