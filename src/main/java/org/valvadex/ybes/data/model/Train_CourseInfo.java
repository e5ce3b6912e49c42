package org.valvadex.ybes.data.model;

import java.io.Serializable;

/**
 *培训课程
 */

public class Train_CourseInfo implements Serializable {

   public void setCourseId(Integer courseId) {
     this.courseId = courseId;
   }

   public Integer getCourseId() {
      return courseId;
   }

    private Integer courseId;

   public void setDeptCode(String deptCode) {
     this.deptCode = deptCode;
   }

   public String getDeptCode() {
      return deptCode;
   }

    private String deptCode;

   public void setSepcialtyName(String sepcialtyName) {
     this.sepcialtyName = sepcialtyName;
   }

   public String getSepcialtyName() {
      return sepcialtyName;
   }

    private String sepcialtyName;

   public void setCoursePhase(String coursePhase) {
     this.coursePhase = coursePhase;
   }

   public String getCoursePhase() {
      return coursePhase;
   }

    private String coursePhase;

   public void setCourseMode(String courseMode) {
     this.courseMode = courseMode;
   }

   public String getCourseMode() {
      return courseMode;
   }

    private String courseMode;

   public void setCertificate(String certificate) {
     this.certificate = certificate;
   }

   public String getCertificate() {
      return certificate;
   }

    private String certificate;

   public void setTarget(String target) {
     this.target = target;
   }

   public String getTarget() {
      return target;
   }

    private String target;

   public void setCourseDesc(String courseDesc) {
     this.courseDesc = courseDesc;
   }

   public String getCourseDesc() {
      return courseDesc;
   }

    private String courseDesc;

}
