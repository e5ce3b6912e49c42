-- 本地岗位库: built into assets databases/QZTV1_0.db by build/resources.sh
-- Dates are INTEGER milliseconds since the epoch, as QZTCorp_Jobs.getContentValues writes them.
PRAGMA encoding = 'UTF-8';
CREATE TABLE QZTCorp_Jobs (
  jobsId INTEGER,                        -- 岗位iD
  fkQZTCorp_CompanyId INTEGER,           -- 岗位发布企业ID
  qZTCompanyName TEXT,                   -- 岗位发布企业名称
  fkQZTCorp_UserId INTEGER,              -- 发布用户ID
  qZTLoginName TEXT,                     -- 发布用户名称
  fkCorp_CompanyId INTEGER,              -- 登记企业ID
  companyName TEXT,                      -- 登记企业名称
  fkCorp_UserId INTEGER,                 -- 登记用户ID
  loginName TEXT,                        -- 登记用户名称
  jobsName TEXT,                         -- 职位名称
  fkBase_JobPost TEXT,                   -- 工作岗位
  jobPostName TEXT,                      -- 工作岗位
  fkBase_WorkArea TEXT,                  -- 工作区域
  workAreaName TEXT,                     -- 工作区域
  fkBase_Education TEXT,                 -- 学历要求
  educationName TEXT,                    -- 学历要求
  isAgeLimit INTEGER,                    -- 是否限定年龄
  ageBegin INTEGER,                      -- 最小年龄
  ageEnd INTEGER,                        -- 最大年龄
  fkBase_WorkType TEXT,                  -- 工作类型
  workTypeName TEXT,                     -- 工作类型
  beginDate INTEGER,                     -- 开始日期
  endDate INTEGER,                       -- 截止日期
  fkBase_WorkExperience TEXT,            -- 工作经历
  workExperienceName TEXT,               -- 工作经历
  fkBase_Salary TEXT,                    -- 薪金收入
  salaryName TEXT,                       -- 薪金收入
  num INTEGER,                           -- 需求人数
  description TEXT,                      -- 岗位描述
  lastUpdateDate INTEGER,                -- 最后更新日期
  contactName TEXT,                      -- 联系人
  contactPhone TEXT,                     -- 联系电话
  contactFax TEXT,                       -- 传真号码
  contactEmail TEXT,                     -- 邮箱
  contactAddress TEXT,                   -- 联系地址
  interviewAddress TEXT,                 -- 面试地址
  interviewDesc TEXT,                    -- 备注
  fkBase_JobsStatus TEXT,                -- 岗位状态
  jobsStatusName TEXT,                   -- 岗位状态
  checkStatus TEXT,                      -- 审核状态
  createBy TEXT,                         -- 创建人ID
  createName TEXT,                       -- 创建人名称
  createDate INTEGER,                    -- 创建日期
  modifyBy TEXT,                         -- 修改人ID
  modifyName TEXT,                       -- 修改人名称
  modifyDate INTEGER,                    -- 修改日期
  spare1 TEXT,
  spare2 TEXT,
  spare3 TEXT,
  spare4 TEXT,
  spare5 TEXT,
  spare6 TEXT
);
