/*
 * Serializable saved-job entry; only the job id, job name and company name have getters, and no
 * field has a setter, so the others are carried but never read through this class.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *个人职位收藏
 */

public class Per_JobFavoriteInfo implements Serializable {

    private Integer jobFavoriteId;

   public Integer getFkQztCorp_JobsId() {
      return fkQztCorp_JobsId;
   }

    private Integer fkQztCorp_JobsId;

   public String getJobsName() {
      return jobsName;
   }

    private String jobsName;

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

    private Integer fkPer_UserId;

    private Date createDate;

}
