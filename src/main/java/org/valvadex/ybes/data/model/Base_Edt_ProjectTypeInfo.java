/*
 * Holds one project-type entry as a serializable bean of code, name, short name and create and
 * modify audit fields; each setter stores its argument as given and each getter returns it with no
 * checks. Its layout matches the other lookup beans here, so any code copying between them can map
 * field for field. No serialVersionUID is declared, so the runtime derives one from the class
 * shape.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  表的详细描述信息：项目类型
 *
 */
public class Base_Edt_ProjectTypeInfo implements Serializable {

    /**
     *  代码
     */
    private String code;
    
    
    /**
     * No validation happens here, so a null or empty code is accepted and returned unchanged.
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
     * createDate keeps the caller's Timestamp reference, so later changes to that object show
     * through the getter.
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
    
    
    /**
     * modifyDate is never updated automatically by the other setters; callers must set it when
     * they change a field.
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
    
    public Timestamp getModifyDate() {
        return modifyDate;
    }    
    
}
