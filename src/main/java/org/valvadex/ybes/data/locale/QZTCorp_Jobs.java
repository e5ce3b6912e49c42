/*
 * Builds and inserts a single row into the local table named by getTableName. insert asks
 * getContentValues to flatten a QZTCorp_JobsInfo into a column-to-value map, then hands that map
 * and the table name to the handle returned by the inherited getDatabase. The class holds no
 * fields of its own, so the database handle and its lifetime belong to the base class.
 */
package org.valvadex.ybes.data.locale;

import android.content.ContentValues;

import org.valvadex.ybes.common.QztDataBaseManager;
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;

/**
 * 表名：QZTCorp_Jobs 表的详细描述信息：岗位
 *
 */
public class QZTCorp_Jobs extends QztDataBaseManager {
    /**
     * Supplies the table name that insert targets, so a renamed table needs only this literal
     * changed, as long as the column keys below still match its schema.
     */
    @Override
    protected String getTableName() {
        return "QZTCorp_Jobs";
    } 
    
    
    /**
     * 根据实例插入一条信息
     * @param model 数据实体实例
     * @return 新行的行号, 插入失败时为-1
     */
    public long insert(QZTCorp_JobsInfo model) {
        // The map is built before the database is touched, so an exception while reading the
        // model, such as a null date, is thrown before any row is written.
        ContentValues values = this.getContentValues(model);
        // Calling getTableName rather than repeating the literal lets a subclass that overrides it
        // redirect the insert without changing this method.
        return this.getDatabase().insert(this.getTableName(), null, values);
    }
    
    /**
     * 将实体类的实例的所以字段数值存入ContentValues实例对象
     * @param model 数据实体实例
     * @return 存有各字段数值的ContentValues
     */
    protected ContentValues getContentValues(QZTCorp_JobsInfo model) {
        // Each key put below must equal a column name of the table, because the map goes to insert
        // unchanged; the order of the puts does not affect the resulting row.
        ContentValues values = new ContentValues();
        values.put("jobsId", model.getJobsId()); //岗位iD
        values.put("fkQZTCorp_CompanyId", model.getFkQZTCorp_CompanyId()); //岗位发布企业ID
        values.put("qZTCompanyName", model.getQZTCompanyName()); //岗位发布企业名称
        values.put("fkQZTCorp_UserId", model.getFkQZTCorp_UserId()); //发布用户ID
        values.put("qZTLoginName", model.getQZTLoginName()); //发布用户名称
        values.put("fkCorp_CompanyId", model.getFkCorp_CompanyId()); //登记企业ID
        values.put("companyName", model.getCompanyName()); //登记企业名称
        values.put("fkCorp_UserId", model.getFkCorp_UserId()); //登记用户ID
        values.put("loginName", model.getLoginName()); //登记用户名称
        values.put("jobsName", model.getJobsName()); //职位名称
        values.put("fkBase_JobPost", model.getFkBase_JobPost()); //工作岗位
        values.put("jobPostName", model.getJobPostName()); //工作岗位
        values.put("fkBase_WorkArea", model.getFkBase_WorkArea()); //工作区域
        values.put("workAreaName", model.getWorkAreaName()); //工作区域
        values.put("fkBase_Education", model.getFkBase_Education()); //学历要求
        values.put("educationName", model.getEducationName()); //学历要求
        values.put("isAgeLimit", model.getIsAgeLimit()); //是否限定年龄
        values.put("ageBegin", model.getAgeBegin()); //最小年龄
        values.put("ageEnd", model.getAgeEnd()); //最大年龄
        values.put("fkBase_WorkType", model.getFkBase_WorkType()); //工作类型
        values.put("workTypeName", model.getWorkTypeName()); //工作类型
        // ContentValues has no date overload, so each date goes in as the long from getTime(); the
        // model's date must be non-null here, or getTime() throws a NullPointerException and
        // insert never runs.
        values.put("beginDate", model.getBeginDate().getTime()); //开始日期
        values.put("endDate", model.getEndDate().getTime()); //截止日期
        values.put("fkBase_WorkExperience", model.getFkBase_WorkExperience()); //工作经历
        values.put("workExperienceName", model.getWorkExperienceName()); //工作经历
        values.put("fkBase_Salary", model.getFkBase_Salary()); //薪金收入
        values.put("salaryName", model.getSalaryName()); //薪金收入
        values.put("num", model.getNum()); //需求人数
        values.put("description", model.getDescription()); //岗位描述
        values.put("lastUpdateDate", model.getLastUpdateDate().getTime()); //最后更新日期
        values.put("contactName", model.getContactName()); //联系人
        values.put("contactPhone", model.getContactPhone()); //联系电话
        values.put("contactFax", model.getContactFax()); //传真号码
        values.put("contactEmail", model.getContactEmail()); //邮箱
        values.put("contactAddress", model.getContactAddress()); //联系地址
        values.put("interviewAddress", model.getInterviewAddress()); //面试地址
        values.put("interviewDesc", model.getInterviewDesc()); //备注
        values.put("fkBase_JobsStatus", model.getFkBase_JobsStatus()); //岗位状态
        values.put("jobsStatusName", model.getJobsStatusName()); //岗位状态
        values.put("checkStatus", model.getCheckStatus()); //审核状态
        values.put("createBy", model.getCreateBy()); //创建人ID
        values.put("createName", model.getCreateName()); //创建人名称
        values.put("createDate", model.getCreateDate().getTime()); //创建日期
        values.put("modifyBy", model.getModifyBy()); //修改人ID
        values.put("modifyName", model.getModifyName()); //修改人名称
        values.put("modifyDate", model.getModifyDate().getTime()); //修改日期
        // The six spare columns are copied as they are, so whatever the model holds, including
        // null, is what gets stored.
        values.put("spare1", model.getSpare1());
        values.put("spare2", model.getSpare2());
        values.put("spare3", model.getSpare3());
        values.put("spare4", model.getSpare4());
        values.put("spare5", model.getSpare5());
        values.put("spare6", model.getSpare6());
        return values;
    }
    
 
}
