package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *个人职位收藏
 */

public class Per_JobFavoriteInfo implements Serializable {

   public void setJobFavoriteId(Integer jobFavoriteId) {
     this.jobFavoriteId = jobFavoriteId;
   }

   public Integer getJobFavoriteId() {
      return jobFavoriteId;
   }

    private Integer jobFavoriteId;

   public void setFkQztCorp_JobsId(Integer fkQztCorp_JobsId) {
     this.fkQztCorp_JobsId = fkQztCorp_JobsId;
   }

   public Integer getFkQztCorp_JobsId() {
      return fkQztCorp_JobsId;
   }

    private Integer fkQztCorp_JobsId;

   public void setJobsName(String jobsName) {
     this.jobsName = jobsName;
   }

   public String getJobsName() {
      return jobsName;
   }

    private String jobsName;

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

   public Integer getFkPer_UserId() {
      return fkPer_UserId;
   }

    private Integer fkPer_UserId;

   public void setCreateDate(Date createDate) {
     this.createDate = createDate;
   }

   public Date getCreateDate() {
      return createDate;
   }

    private Date createDate;

}
