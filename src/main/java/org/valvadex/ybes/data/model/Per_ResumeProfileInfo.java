package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历
 */

public class Per_ResumeProfileInfo implements Serializable {

   public void setResumeProfileId(Integer resumeProfileId) {
     this.resumeProfileId = resumeProfileId;
   }

   public Integer getResumeProfileId() {
      return resumeProfileId;
   }

    private Integer resumeProfileId;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   public void setResumeTypeName(String resumeTypeName) {
     this.resumeTypeName = resumeTypeName;
   }

   public String getResumeTypeName() {
      return resumeTypeName;
   }

    private String resumeTypeName;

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
