/*
 * Serializable training entry of a resume: course, organ, address, certificate, description and a
 * date range, each with a setter and getter, plus an id. The resume and user ids that link it to
 * its owner can be set but not read back here.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *简历培训经历
 */

public class Per_Soc_TrainInfo implements Serializable {

   public void setTrainId(Integer trainId) {
     this.trainId = trainId;
   }

   public Integer getTrainId() {
      return trainId;
   }

    private Integer trainId;

   public void setCourse(String course) {
     this.course = course;
   }

   public String getCourse() {
      return course;
   }

    private String course;

   public void setOrgan(String organ) {
     this.organ = organ;
   }

   public String getOrgan() {
      return organ;
   }

    private String organ;

   public void setAddress(String address) {
     this.address = address;
   }

   public String getAddress() {
      return address;
   }

    private String address;

   public void setCertificate(String certificate) {
     this.certificate = certificate;
   }

   public String getCertificate() {
      return certificate;
   }

    private String certificate;

   public void setDescription(String description) {
     this.description = description;
   }

   public String getDescription() {
      return description;
   }

    private String description;

   /**
    * No check ties beginDate to endDate; both are stored as given and returned as the same Date
    * objects, not copies.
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
    * Write-only owner ids: set here, with no getter to read them back.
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
