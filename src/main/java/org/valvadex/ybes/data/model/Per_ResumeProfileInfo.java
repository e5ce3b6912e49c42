/*
 * Serializable resume header: the id, owner id and creation date are read-only here, the name can
 * be set and read, and the type name can only be set.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历
 */

public class Per_ResumeProfileInfo implements Serializable {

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

    private String resumeTypeName;

   public Integer getFkPer_UserId() {
      return fkPer_UserId;
   }

    private Integer fkPer_UserId;

   /**
    * Returns the stored Date itself, so changing it changes the profile.
    */
   public Date getCreateDate() {
      return createDate;
   }

    private Date createDate;

}
