/*
 * Holds one management-mode entry as a serializable bean of code, name, short name and create and
 * modify audit fields, with each setter storing its argument and each getter returning it
 * unchanged. No values are checked or defaulted, so an unset field reads as null. The lack of a
 * declared serialVersionUID means the runtime computes one from the class shape and a field change
 * alters it.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  表的详细描述信息：管理模式
 *
 */
public class Base_Edt_ManageModelInfo implements Serializable {

    /**
     *  编号
     */
    private String code;
    
    
    /**
     * The code is stored as text without trimming, so " 01" and "01" are kept as different values.
     */
    public void setCode(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }    
    
    /**
     * 名称
     */
    private String name;
    
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }    
    
    /**
     *  简称
     */
    private String nameDesc;
    
    
    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }
    
    public String getNameDesc() {
        return nameDesc;
    }    
    
    /**
     * 创建人MSGUID
     */
    private String createBy;
    
    
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    
    public String getCreateBy() {
        return createBy;
    }    
    
    /**
     * 创建人名称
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
    
    
    /**
     * The Timestamp is stored by reference, so the caller must not reuse and mutate the same
     * object for another entry.
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }
    
    public Timestamp getCreateDate() {
        return createDate;
    }    
    
    /**
     * 修改人MSGUID
     */
    private String modifiBy;
    
    
    /**
     * The modifier accessors are spelled modifiBy, unlike modifyName beside them, and name-based
     * property matching must use these spellings.
     */
    public void setModifiBy(String modifiBy) {
        this.modifiBy = modifiBy;
    }
    
    public String getModifiBy() {
        return modifiBy;
    }    
    
    /**
     * 修改人名称
     */
    private String modifyName;
    
    
    public void setModifyName(String modifyName) {
        this.modifyName = modifyName;
    }
    
    public String getModifyName() {
        return modifyName;
    }    
    
    /**
     * 修改时间
     */
    private Timestamp modifyDate;
    
    
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
    
    public Timestamp getModifyDate() {
        return modifyDate;
    }    
    
}
