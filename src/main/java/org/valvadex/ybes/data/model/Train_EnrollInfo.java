package org.valvadex.ybes.data.model;

/**
 *培训报名
 */

public class Train_EnrollInfo {

   public void setEnrollId(Integer enrollId) {
     this.enrollId = enrollId;
   }

   public Integer getEnrollId() {
      return enrollId;
   }

    private Integer enrollId;

   public void setDeptName(String deptName) {
     this.deptName = deptName;
   }

   public String getDeptName() {
      return deptName;
   }

    private String deptName;

   public void setSepcialtyName(String sepcialtyName) {
     this.sepcialtyName = sepcialtyName;
   }

   public String getSepcialtyName() {
      return sepcialtyName;
   }

    private String sepcialtyName;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

   public String getSexName() {
      return sexName;
   }

    private String sexName;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

   public String getIdNo() {
      return idNo;
   }

    private String idNo;

   public void setTel(String tel) {
     this.tel = tel;
   }

   public String getTel() {
      return tel;
   }

    private String tel;

}
