/*
 * Holds one registered person's record as a plain serializable bean: each private field has a
 * setter that stores the given value or reference and a getter that returns it, with no checks,
 * defaults or derived values. Many facts come as a pair of a key field (the fkBase_ or fkOrg_
 * ones) and a display-name field, and the two are set independently with nothing keeping them
 * consistent. Serializable is implemented without a declared serialVersionUID, so the runtime
 * derives one from the class shape, and adding, removing or retyping a field changes it.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  表的详细描述信息：注册人员
 *
 */
public class Ap_RegPersonInfo implements Serializable {

    /**
     *  注册人员ID
     */
    private Integer regPersonId;
    
    
    /**
     * regPersonId is a boxed Integer, so it starts as null and can be set back to null; code that
     * unboxes the getter's result into an int throws a NullPointerException until an id is set.
     */
    public void setRegPersonId(Integer regPersonId) {
        this.regPersonId = regPersonId;
    }
    
    public Integer getRegPersonId() {
        return regPersonId;
    }    
    
    /**
     * 流水号
     */
    private String serialNumber;
    
    
    /**
     * The serial number is kept as text, so leading zeros survive; for example "0042" stays "0042"
     * rather than becoming 42.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    
    public String getSerialNumber() {
        return serialNumber;
    }    
    
    /**
     *  姓名
     */
    private String name;
    
    
    /**
     * name is not trimmed or checked for emptiness, so an empty string and null are both kept as
     * distinct values.
     */
    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }    
    
    /**
     *  身份证号码
     */
    private String idNo;
    
    
    /**
     * The ID number is stored exactly as passed, with no length or format validation here, so any
     * such checks must be done by the caller.
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
    
    public String getIdNo() {
        return idNo;
    }    
    
    /**
     *  出生日期
     */
    private Timestamp birthday;
    
    
    /**
     * The setter keeps the caller's Timestamp reference rather than a copy, so a later setTime on
     * that object also changes this record's birthday.
     */
    public void setBirthday(Timestamp birthday) {
        this.birthday = birthday;
    }
    
    /**
     * Returns the internal Timestamp itself, so mutating the result changes this object; nothing
     * ties birthday to the separate age field.
     */
    public Timestamp getBirthday() {
        return birthday;
    }    
    
    /**
     *  性别关键字
     */
    private String fkBase_Sex;
    
    
    /**
     * Only the key is set here; sexName must be set separately, and this class does not look one
     * up from the other.
     */
    public void setFkBase_Sex(String fkBase_Sex) {
        this.fkBase_Sex = fkBase_Sex;
    }
    
    public String getFkBase_Sex() {
        return fkBase_Sex;
    }    
    
    /**
     *  性别名称
     */
    private String sexName;
    
    
    public void setSexName(String sexName) {
        this.sexName = sexName;
    }
    
    public String getSexName() {
        return sexName;
    }    
    
    /**
     *  年龄
     */
    private String age;
    
    
    /**
     * age is a String independent of birthday and is never recomputed, so changing birthday leaves
     * a stored age such as "30" as it was.
     */
    public void setAge(String age) {
        this.age = age;
    }
    
    public String getAge() {
        return age;
    }    
    
    /**
     *  民族ID
     */
    private String fkBase_Nation;
    
    
    /**
     * Pairs with nationName; the same key-plus-name pattern repeats for political status,
     * education, positional title, work category and marital status below.
     */
    public void setFkBase_Nation(String fkBase_Nation) {
        this.fkBase_Nation = fkBase_Nation;
    }
    
    public String getFkBase_Nation() {
        return fkBase_Nation;
    }    
    
    /**
     *  民族名称
     */
    private String nationName;
    
    
    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
    
    public String getNationName() {
        return nationName;
    }    
    
    /**
     *  手机号码
     */
    private String mobileTel;
    
    
    public void setMobileTel(String mobileTel) {
        this.mobileTel = mobileTel;
    }
    
    /**
     * The mobile number is stored as given, including any spaces or prefix; nothing here
     * normalizes it.
     */
    public String getMobileTel() {
        return mobileTel;
    }    
    
    /**
     * 政治面貌       关键字
     */
    private String fkBase_PoliticalStatus;
    
    
    public void setFkBase_PoliticalStatus(String fkBase_PoliticalStatus) {
        this.fkBase_PoliticalStatus = fkBase_PoliticalStatus;
    }
    
    public String getFkBase_PoliticalStatus() {
        return fkBase_PoliticalStatus;
    }    
    
    /**
     *  政治面貌名称
     */
    private String politicalStatusName;
    
    
    public void setPoliticalStatusName(String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }
    
    public String getPoliticalStatusName() {
        return politicalStatusName;
    }    
    
    /**
     *  学历     关键子ID
     */
    private String fkBase_Education;
    
    
    public void setFkBase_Education(String fkBase_Education) {
        this.fkBase_Education = fkBase_Education;
    }
    
    public String getFkBase_Education() {
        return fkBase_Education;
    }    
    
    /**
     *  学历名称
     */
    private String educationName;
    
    
    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }
    
    public String getEducationName() {
        return educationName;
    }    
    
    /**
     *  职称      关键子ID
     */
    private String fkBase_PositionalTitles;
    
    
    public void setFkBase_PositionalTitles(String fkBase_PositionalTitles) {
        this.fkBase_PositionalTitles = fkBase_PositionalTitles;
    }
    
    public String getFkBase_PositionalTitles() {
        return fkBase_PositionalTitles;
    }    
    
    /**
     *  职称名称
     */
    private String positionalTitleName;
    
    
    public void setPositionalTitleName(String positionalTitleName) {
        this.positionalTitleName = positionalTitleName;
    }
    
    public String getPositionalTitleName() {
        return positionalTitleName;
    }    
    
    /**
     *  工种        关键子ID
     */
    private String fkBase_WorkCategory;
    
    
    public void setFkBase_WorkCategory(String fkBase_WorkCategory) {
        this.fkBase_WorkCategory = fkBase_WorkCategory;
    }
    
    public String getFkBase_WorkCategory() {
        return fkBase_WorkCategory;
    }    
    
    /**
     *  工种名称
     */
    private String workCategoryName;
    
    
    public void setWorkCategoryName(String workCategoryName) {
        this.workCategoryName = workCategoryName;
    }
    
    public String getWorkCategoryName() {
        return workCategoryName;
    }    
    
    /**
     * 婚姻      关键子ID
     */
    private String fkBase_Marital;
    
    
    public void setFkBase_Marital(String fkBase_Marital) {
        this.fkBase_Marital = fkBase_Marital;
    }
    
    public String getFkBase_Marital() {
        return fkBase_Marital;
    }    
    
    /**
     *  婚姻名称
     */
    private String maritalName;
    
    
    public void setMaritalName(String maritalName) {
        this.maritalName = maritalName;
    }
    
    public String getMaritalName() {
        return maritalName;
    }    
    
    /**
     *  随迁人口数
     */
    private String pollowPeopleNum;
    
    
    /**
     * pollowPeopleNum is held as text, so no range or numeric check is applied; "3" and "abc" are
     * both accepted and returned unchanged.
     */
    public void setPollowPeopleNum(String pollowPeopleNum) {
        this.pollowPeopleNum = pollowPeopleNum;
    }
    
    public String getPollowPeopleNum() {
        return pollowPeopleNum;
    }    
    
    /**
     *  单位名称
     */
    private String companyName;
    
    
    /**
     * The company name, address and telephone are three independent strings, and nothing here
     * requires them to be filled together.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    
    public String getCompanyName() {
        return companyName;
    }    
    
    /**
     *  单位地址
     */
    private String companyAddress;
    
    
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
    
    public String getCompanyAddress() {
        return companyAddress;
    }    
    
    /**
     *  单位电话
     */
    private String companyTel;
    
    
    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }
    
    public String getCompanyTel() {
        return companyTel;
    }    
    
    /**
     * 来源地    key
     */
    private String fkBase_Area_NativeFrom;
    
    
    /**
     * fkBase_Area_NativeFrom and nativeFrom form a key-and-name pair, as do fkBase_Area_NativeTo
     * and nativeTo below; each half is set on its own.
     */
    public void setFkBase_Area_NativeFrom(String fkBase_Area_NativeFrom) {
        this.fkBase_Area_NativeFrom = fkBase_Area_NativeFrom;
    }
    
    public String getFkBase_Area_NativeFrom() {
        return fkBase_Area_NativeFrom;
    }    
    
    /**
     *  来源地名称
     */
    private String nativeFrom;
    
    
    public void setNativeFrom(String nativeFrom) {
        this.nativeFrom = nativeFrom;
    }
    
    public String getNativeFrom() {
        return nativeFrom;
    }    
    
    /**
     * 流出地      key
     */
    private String fkBase_Area_NativeTo;
    
    
    public void setFkBase_Area_NativeTo(String fkBase_Area_NativeTo) {
        this.fkBase_Area_NativeTo = fkBase_Area_NativeTo;
    }
    
    public String getFkBase_Area_NativeTo() {
        return fkBase_Area_NativeTo;
    }    
    
    /**
     * 流出地名称
     */
    private String nativeTo;
    
    
    public void setNativeTo(String nativeTo) {
        this.nativeTo = nativeTo;
    }
    
    public String getNativeTo() {
        return nativeTo;
    }    
    
    /**
     * 终端Code
     */
    private String fkDevice_Code;
    
    
    /**
     * The accessors use the field name directly, so by JavaBeans naming this property is
     * fkDevice_Code, underscore included.
     */
    public void setFkDevice_Code(String fkDevice_Code) {
        this.fkDevice_Code = fkDevice_Code;
    }
    
    public String getFkDevice_Code() {
        return fkDevice_Code;
    }    
    
    /**
     * 所编码      机构部门ID
     */
    private String fkOrg_Dep_Code;
    
    
    /**
     * fkOrg_Dep_Code pairs with org_Dep_Name; changing one does not update the other.
     */
    public void setFkOrg_Dep_Code(String fkOrg_Dep_Code) {
        this.fkOrg_Dep_Code = fkOrg_Dep_Code;
    }
    
    public String getFkOrg_Dep_Code() {
        return fkOrg_Dep_Code;
    }    
    
    /**
     * 所名称
     */
    private String org_Dep_Name;
    
    
    public void setOrg_Dep_Name(String org_Dep_Name) {
        this.org_Dep_Name = org_Dep_Name;
    }
    
    public String getOrg_Dep_Name() {
        return org_Dep_Name;
    }    
    
    /**
     *  受理状态
     */
    private String fkBase_AcceStatus;
    
    
    /**
     * The acceptance status key and its description acceStatusName are separate fields, so a
     * status change needs both setters called to stay consistent.
     */
    public void setFkBase_AcceStatus(String fkBase_AcceStatus) {
        this.fkBase_AcceStatus = fkBase_AcceStatus;
    }
    
    public String getFkBase_AcceStatus() {
        return fkBase_AcceStatus;
    }    
    
    /**
     * 受理状态描述
     */
    private String acceStatusName;
    
    
    public void setAcceStatusName(String acceStatusName) {
        this.acceStatusName = acceStatusName;
    }
    
    public String getAcceStatusName() {
        return acceStatusName;
    }    
    
    /**
     *  受理原因
     */
    private String acceDesc;
    
    
    /**
     * acceDesc holds free text for the acceptance reason and is not cleared when the status
     * changes.
     */
    public void setAcceDesc(String acceDesc) {
        this.acceDesc = acceDesc;
    }
    
    public String getAcceDesc() {
        return acceDesc;
    }    
    
    /**
     *  受理时间
     */
    private Timestamp acceDate;
    
    
    /**
     * Stores the caller's Timestamp reference as the other date fields do, so later mutation of
     * that object shows through the getter.
     */
    public void setAcceDate(Timestamp acceDate) {
        this.acceDate = acceDate;
    }
    
    public Timestamp getAcceDate() {
        return acceDate;
    }    
    
    /**
     *  受理人ID
     */
    private String fkOrg_UserId;
    
    
    /**
     * fkOrg_UserId and org_User_Name together identify the handling user; both are plain strings
     * with no cross-check.
     */
    public void setFkOrg_UserId(String fkOrg_UserId) {
        this.fkOrg_UserId = fkOrg_UserId;
    }
    
    public String getFkOrg_UserId() {
        return fkOrg_UserId;
    }    
    
    /**
     *  受理人名称
     */
    private String org_User_Name;
    
    
    public void setOrg_User_Name(String org_User_Name) {
        this.org_User_Name = org_User_Name;
    }
    
    public String getOrg_User_Name() {
        return org_User_Name;
    }    
    
    /**
     * 是否发短信
     */
    private String smsMark;
    
    
    /**
     * smsMark and smsStatus are free-form strings; this class defines no allowed values for
     * either, so callers must agree on them.
     */
    public void setSmsMark(String smsMark) {
        this.smsMark = smsMark;
    }
    
    public String getSmsMark() {
        return smsMark;
    }    
    
    /**
     * 短信发送状态
     */
    private String smsStatus;
    
    
    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }
    
    public String getSmsStatus() {
        return smsStatus;
    }    
    
    /**
     *  注册日期
     */
    private Timestamp registerDate;
    
    
    /**
     * registerDate is independent of createDate; neither setter fills in the other or defaults to
     * the current time.
     */
    public void setRegisterDate(Timestamp registerDate) {
        this.registerDate = registerDate;
    }
    
    public Timestamp getRegisterDate() {
        return registerDate;
    }    
    
    /**
     * 创建人Id
     */
    private String createBy;
    
    
    /**
     * The audit fields createBy, createName and createDate are only set by callers; no setter here
     * stamps them automatically.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    
    public String getCreateBy() {
        return createBy;
    }    
    
    /**
     * 创建人userName
     */
    private String createName;
    
    
    public void setCreateName(String createName) {
        this.createName = createName;
    }
    
    public String getCreateName() {
        return createName;
    }    
    
    /**
     * 创建日期
     */
    private Timestamp createDate;
    
    
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
    
    public Timestamp getCreateDate() {
        return createDate;
    }    
    
    /**
     * 最近修改者
     */
    private String modifiBy;
    
    
    /**
     * The accessors for this field are named modifiBy, so the bean property is modifiBy while its
     * neighbour is modifyName, and anything matching properties by name sees these exact
     * spellings.
     */
    public void setModifiBy(String modifiBy) {
        this.modifiBy = modifiBy;
    }
    
    public String getModifiBy() {
        return modifiBy;
    }    
    
    /**
     * 最近修改者userName
     */
    private String modifyName;
    
    
    public void setModifyName(String modifyName) {
        this.modifyName = modifyName;
    }
    
    public String getModifyName() {
        return modifyName;
    }    
    
    /**
     * 最近修改时间
     */
    private Timestamp modifyDate;
    
    
    /**
     * Like every Timestamp field here, the reference is stored directly, and passing null clears
     * the value.
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
    
    public Timestamp getModifyDate() {
        return modifyDate;
    }    
    
    /**
     * 备用字段
     */
    private String spare1;
    
    
    /**
     * spare1 through spare6 carry no meaning in this class; each is an unrestricted string that
     * defaults to null.
     */
    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }
    
    public String getSpare1() {
        return spare1;
    }    
    
    /**
     * 备用字段
     */
    private String spare2;
    
    
    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }
    
    public String getSpare2() {
        return spare2;
    }    
    
    /**
     * 备用字段
     */
    private String spare3;
    
    
    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }
    
    public String getSpare3() {
        return spare3;
    }    
    
    /**
     * 备用字段
     */
    private String spare4;
    
    
    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }
    
    public String getSpare4() {
        return spare4;
    }    
    
    /**
     * 备用字段
     */
    private String spare5;
    
    
    public void setSpare5(String spare5) {
        this.spare5 = spare5;
    }
    
    public String getSpare5() {
        return spare5;
    }    
    
    /**
     * 备用字段
     */
    private String spare6;
    
    
    public void setSpare6(String spare6) {
        this.spare6 = spare6;
    }
    
    /**
     * Returns spare6 unchanged; like all getters in this class it does no formatting or
     * defaulting, so an unset field reads as null.
     */
    public String getSpare6() {
        return spare6;
    }    
    
}
