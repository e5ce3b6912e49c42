/*
 * Carries one flat record as a mutable JavaBean: each private field is written by its set method
 * and read by its get method. Each of those methods only stores or returns the reference it is
 * given, with no validation, conversion or copying. The implicit no-argument constructor leaves
 * every field null, so callers fill the object one property at a time and must treat any field as
 * possibly unset. Most values are Strings, including coded keys paired with a separate
 * display-name field. userId is an Integer, isDiscount a Boolean, and acceDate, registerDate,
 * createDate and modifyDate are java.sql.Timestamp. No method reads one field to compute another,
 * so no call order is required.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *小额贷款申请信息主表
 */

public class Loan_RegUserInfo implements Serializable {

   /**
    * Like every setter in this class, this assigns the argument as it is: passing null clears the
    * value, and nothing checks ranges or formats.
    */
   public void setUserId(Integer userId) {
     this.userId = userId;
   }

   public Integer getUserId() {
      return userId;
   }

    /**
     * Held as the wrapper Integer rather than int, so an unset record reports null, and unboxing
     * it (for example int id = getUserId()) throws NullPointerException when nothing was set.
     */
    private Integer userId;

   public void setSerialNumber(String serialNumber) {
     this.serialNumber = serialNumber;
   }

   public String getSerialNumber() {
      return serialNumber;
   }

    private String serialNumber;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   public void setIdNo(String idNo) {
     this.idNo = idNo;
   }

   public String getIdNo() {
      return idNo;
   }

    private String idNo;

   /**
    * The code in fkBase_Sex and the text in sexName are stored independently, and setting one
    * never updates the other. A caller that changes the code must also set the matching name if
    * both are shown or saved.
    */
   public void setFkBase_Sex(String fkBase_Sex) {
     this.fkBase_Sex = fkBase_Sex;
   }

   public String getFkBase_Sex() {
      return fkBase_Sex;
   }

    private String fkBase_Sex;

   public void setSexName(String sexName) {
     this.sexName = sexName;
   }

   public String getSexName() {
      return sexName;
   }

    private String sexName;

   public void setAge(String age) {
     this.age = age;
   }

   public String getAge() {
      return age;
   }

    /**
     * Age is kept as free text, so String comparisons are lexical: "9".compareTo("10") is positive
     * because '9' follows '1'. Parse the value before doing arithmetic or range checks.
     */
    private String age;

   public void setFkBase_Education(String fkBase_Education) {
     this.fkBase_Education = fkBase_Education;
   }

   public String getFkBase_Education() {
      return fkBase_Education;
   }

    private String fkBase_Education;

   public void setEducationName(String educationName) {
     this.educationName = educationName;
   }

   public String getEducationName() {
      return educationName;
   }

    private String educationName;

   public void setFkBase_Marital(String fkBase_Marital) {
     this.fkBase_Marital = fkBase_Marital;
   }

   public String getFkBase_Marital() {
      return fkBase_Marital;
   }

    private String fkBase_Marital;

   public void setMaritalName(String maritalName) {
     this.maritalName = maritalName;
   }

   public String getMaritalName() {
      return maritalName;
   }

    private String maritalName;

   /**
    * fkBase_Area and areaName follow the same rule as the other key-and-name pairs: nothing in
    * this class derives one from the other.
    */
   public void setFkBase_Area(String fkBase_Area) {
     this.fkBase_Area = fkBase_Area;
   }

   public String getFkBase_Area() {
      return fkBase_Area;
   }

    private String fkBase_Area;

   public void setAreaName(String areaName) {
     this.areaName = areaName;
   }

   public String getAreaName() {
      return areaName;
   }

    private String areaName;

   public void setFkBase_Loan_RegUserType(String fkBase_Loan_RegUserType) {
     this.fkBase_Loan_RegUserType = fkBase_Loan_RegUserType;
   }

   public String getFkBase_Loan_RegUserType() {
      return fkBase_Loan_RegUserType;
   }

    private String fkBase_Loan_RegUserType;

   public void setLoan_RegUserTypeName(String loan_RegUserTypeName) {
     this.loan_RegUserTypeName = loan_RegUserTypeName;
   }

   public String getLoan_RegUserTypeName() {
      return loan_RegUserTypeName;
   }

    private String loan_RegUserTypeName;

   public void setLoseCertificateNo(String loseCertificateNo) {
     this.loseCertificateNo = loseCertificateNo;
   }

   public String getLoseCertificateNo() {
      return loseCertificateNo;
   }

    private String loseCertificateNo;

   public void setPreferentialNo(String preferentialNo) {
     this.preferentialNo = preferentialNo;
   }

   public String getPreferentialNo() {
      return preferentialNo;
   }

    private String preferentialNo;

   public void setMobileTel(String mobileTel) {
     this.mobileTel = mobileTel;
   }

   public String getMobileTel() {
      return mobileTel;
   }

    private String mobileTel;

   public void setProjectName(String projectName) {
     this.projectName = projectName;
   }

   public String getProjectName() {
      return projectName;
   }

    private String projectName;

   public void setEmployeeNum(String employeeNum) {
     this.employeeNum = employeeNum;
   }

   public String getEmployeeNum() {
      return employeeNum;
   }

    private String employeeNum;

   public void setFkBase_Loan_Economy(String fkBase_Loan_Economy) {
     this.fkBase_Loan_Economy = fkBase_Loan_Economy;
   }

   public String getFkBase_Loan_Economy() {
      return fkBase_Loan_Economy;
   }

    private String fkBase_Loan_Economy;

   public void setLoan_EconomyName(String loan_EconomyName) {
     this.loan_EconomyName = loan_EconomyName;
   }

   public String getLoan_EconomyName() {
      return loan_EconomyName;
   }

    private String loan_EconomyName;

   public void setFkBase_Loan_Type(String fkBase_Loan_Type) {
     this.fkBase_Loan_Type = fkBase_Loan_Type;
   }

   public String getFkBase_Loan_Type() {
      return fkBase_Loan_Type;
   }

    private String fkBase_Loan_Type;

   public void setLoan_TypeName(String loan_TypeName) {
     this.loan_TypeName = loan_TypeName;
   }

   public String getLoan_TypeName() {
      return loan_TypeName;
   }

    private String loan_TypeName;

   /**
    * A Boolean wrapper has three states: true, false, and null when never set. A test such as if
    * (getIsDiscount()) throws NullPointerException on null, while
    * Boolean.TRUE.equals(getIsDiscount()) treats null as false.
    */
   public void setIsDiscount(Boolean isDiscount) {
     this.isDiscount = isDiscount;
   }

   /**
    * Because this getter returns the wrapper type, JavaBean introspection finds the property
    * through this get method and names it isDiscount. The is-prefixed getter form is recognised
    * only for a primitive boolean.
    */
   public Boolean getIsDiscount() {
      return isDiscount;
   }

    private Boolean isDiscount;

   public void setPutIntoFull(String putIntoFull) {
     this.putIntoFull = putIntoFull;
   }

   public String getPutIntoFull() {
      return putIntoFull;
   }

    private String putIntoFull;

   public void setPutIntoOwner(String putIntoOwner) {
     this.putIntoOwner = putIntoOwner;
   }

   public String getPutIntoOwner() {
      return putIntoOwner;
   }

    private String putIntoOwner;

   public void setPutIntoApply(String putIntoApply) {
     this.putIntoApply = putIntoApply;
   }

   public String getPutIntoApply() {
      return putIntoApply;
   }

    private String putIntoApply;

   public void setFkDevice_Code(String fkDevice_Code) {
     this.fkDevice_Code = fkDevice_Code;
   }

   public String getFkDevice_Code() {
      return fkDevice_Code;
   }

    private String fkDevice_Code;

   public void setFkOrg_Dep_Code(String fkOrg_Dep_Code) {
     this.fkOrg_Dep_Code = fkOrg_Dep_Code;
   }

   public String getFkOrg_Dep_Code() {
      return fkOrg_Dep_Code;
   }

    private String fkOrg_Dep_Code;

   public void setOrg_Dep_Name(String org_Dep_Name) {
     this.org_Dep_Name = org_Dep_Name;
   }

   public String getOrg_Dep_Name() {
      return org_Dep_Name;
   }

    private String org_Dep_Name;

   public void setFkBase_AcceStatus(String fkBase_AcceStatus) {
     this.fkBase_AcceStatus = fkBase_AcceStatus;
   }

   public String getFkBase_AcceStatus() {
      return fkBase_AcceStatus;
   }

    private String fkBase_AcceStatus;

   public void setAcceStatusName(String acceStatusName) {
     this.acceStatusName = acceStatusName;
   }

   public String getAcceStatusName() {
      return acceStatusName;
   }

    private String acceStatusName;

   public void setAcceDesc(String acceDesc) {
     this.acceDesc = acceDesc;
   }

   public String getAcceDesc() {
      return acceDesc;
   }

    private String acceDesc;

   /**
    * Timestamp is mutable, and the setter keeps the caller's instance, so a later setTime on that
    * object outside this class changes acceDate here too. Pass (Timestamp) t.clone() if the caller
    * goes on to reuse its own object.
    */
   public void setAcceDate(Timestamp acceDate) {
     this.acceDate = acceDate;
   }

   /**
    * Hands out the stored instance itself, so a caller that modifies the returned Timestamp alters
    * this record's field.
    */
   public Timestamp getAcceDate() {
      return acceDate;
   }

    private Timestamp acceDate;

   public void setFkOrg_UserId(String fkOrg_UserId) {
     this.fkOrg_UserId = fkOrg_UserId;
   }

   public String getFkOrg_UserId() {
      return fkOrg_UserId;
   }

    private String fkOrg_UserId;

   public void setOrg_User_Name(String org_User_Name) {
     this.org_User_Name = org_User_Name;
   }

   public String getOrg_User_Name() {
      return org_User_Name;
   }

    private String org_User_Name;

   public void setSmsMark(String smsMark) {
     this.smsMark = smsMark;
   }

   public String getSmsMark() {
      return smsMark;
   }

    private String smsMark;

   public void setSmsStatus(String smsStatus) {
     this.smsStatus = smsStatus;
   }

   public String getSmsStatus() {
      return smsStatus;
   }

    private String smsStatus;

   /**
    * registerDate, createDate and modifyDate share the same reference behaviour. All four date
    * fields hold java.sql.Timestamp, whose equals(Object) returns false against a plain
    * java.util.Date even for the same instant.
    */
   public void setRegisterDate(Timestamp registerDate) {
     this.registerDate = registerDate;
   }

   public Timestamp getRegisterDate() {
      return registerDate;
   }

    private Timestamp registerDate;

   public void setCreateBy(String createBy) {
     this.createBy = createBy;
   }

   public String getCreateBy() {
      return createBy;
   }

    private String createBy;

   public void setCreateName(String createName) {
     this.createName = createName;
   }

   public String getCreateName() {
      return createName;
   }

    private String createName;

   public void setCreateDate(Timestamp createDate) {
     this.createDate = createDate;
   }

   public Timestamp getCreateDate() {
      return createDate;
   }

    private Timestamp createDate;

   /**
    * The property derived from setModifiBy/getModifiBy is modifiBy, while the neighbouring name
    * field is modifyName. Mappers that match columns or keys by exact property name need modifiBy
    * here.
    */
   public void setModifiBy(String modifiBy) {
     this.modifiBy = modifiBy;
   }

   public String getModifiBy() {
      return modifiBy;
   }

    private String modifiBy;

   public void setModifyName(String modifyName) {
     this.modifyName = modifyName;
   }

   public String getModifyName() {
      return modifyName;
   }

    private String modifyName;

   public void setModifyDate(Timestamp modifyDate) {
     this.modifyDate = modifyDate;
   }

   public Timestamp getModifyDate() {
      return modifyDate;
   }

    private Timestamp modifyDate;

   /**
    * The six spareN fields have no meaning fixed by this class: each is an independent String slot
    * with the same store-and-return behaviour.
    */
   public void setSpare1(String spare1) {
     this.spare1 = spare1;
   }

   public String getSpare1() {
      return spare1;
   }

    private String spare1;

   public void setSpare2(String spare2) {
     this.spare2 = spare2;
   }

   public String getSpare2() {
      return spare2;
   }

    private String spare2;

   public void setSpare3(String spare3) {
     this.spare3 = spare3;
   }

   public String getSpare3() {
      return spare3;
   }

    private String spare3;

   public void setSpare4(String spare4) {
     this.spare4 = spare4;
   }

   public String getSpare4() {
      return spare4;
   }

    private String spare4;

   public void setSpare5(String spare5) {
     this.spare5 = spare5;
   }

   public String getSpare5() {
      return spare5;
   }

    private String spare5;

   public void setSpare6(String spare6) {
     this.spare6 = spare6;
   }

   public String getSpare6() {
      return spare6;
   }

    /**
     * The class implements Serializable without declaring serialVersionUID, so the runtime
     * computes one from the class structure, including its private instance fields. Adding,
     * removing or retyping a field here therefore makes previously serialized instances fail to
     * deserialize with InvalidClassException. Every field type used (String, Integer, Boolean,
     * Timestamp) is itself serializable.
     */
    private String spare6;

}
