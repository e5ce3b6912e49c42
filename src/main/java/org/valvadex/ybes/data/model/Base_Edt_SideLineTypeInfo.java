/*
 * Holds one SideLine type entry as a serializable bean of code, name, short name and create and
 * modify audit fields, where each setter stores the given value and each getter returns it with no
 * checks or defaults. Its fields mirror the other lookup beans field for field. Since no
 * serialVersionUID is declared, the runtime derives one from the class shape, and adding or
 * retyping a field changes it.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  表的详细描述信息：SideLine类型
 *
 */
public class Base_Edt_SideLineTypeInfo implements Serializable {

    /**
     * 代码
     */
    private String code;
    
    
    /**
     * code is free text with no uniqueness or format check, and a null is accepted.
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
     * The creation Timestamp is stored by reference, so mutating the passed object later also
     * changes this entry.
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
     * The accessors are spelled modifiBy while the name field is modifyName, and code matching
     * properties by name must use these exact spellings.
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
