/*
 * Holds one training course as six private text fields with getters and no setters, so only
 * reflection can write them, for example Gson or Java deserialization, which Serializable permits.
 * Train_CourseAdapter shows each course's specialty name and course phase.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;

/**
 *培训课程
 */

public class Train_CourseInfo implements Serializable {

   public String getSepcialtyName() {
      return sepcialtyName;
   }

    private String sepcialtyName;

   public String getCoursePhase() {
      return coursePhase;
   }

    private String coursePhase;

   public String getCourseMode() {
      return courseMode;
   }

    private String courseMode;

   public String getCertificate() {
      return certificate;
   }

    private String certificate;

   public String getTarget() {
      return target;
   }

    private String target;

   public String getCourseDesc() {
      return courseDesc;
   }

    private String courseDesc;

}
