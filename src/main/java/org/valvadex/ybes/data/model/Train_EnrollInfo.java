/*
 * Carries one training enrollment: department, specialty, name, sex, ID number and phone. The
 * fields have setters and no getters, so callers fill the object and only reflection, such as a
 * Gson serializer, can read it back.
 */
package org.valvadex.ybes.data.model;

/**
 *培训报名
 */

public class Train_EnrollInfo {

   public void setDeptName(String deptName) {
     this.deptName = deptName;
   }

    private String deptName;

   public void setSepcialtyName(String sepcialtyName) {
     this.sepcialtyName = sepcialtyName;
   }

    private String sepcialtyName;

   public void setName(String name) {
     this.name = name;
   }

    private String name;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

    private String sexName;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

    private String idNo;

   public void setTel(String tel) {
     this.tel = tel;
   }

    private String tel;

}
