-- Stand-in for the app's web services: the seed data of StubServer, run on every reset() (plain H2 SQL).
-- Users, jobs and the version have real columns; every other record is a row of rec: its kind, its id
-- (numbered per kind), the key columns the server filters on and the record itself as JSON (the app's
-- model field names; dates "yyyy-MM-dd HH:mm:ss").

CREATE TABLE users(userId INT AUTO_INCREMENT PRIMARY KEY, loginName VARCHAR(50) NOT NULL UNIQUE, pwd VARCHAR(50) NOT NULL);
CREATE TABLE app_version(versionCode INT, versionName VARCHAR(20), targetUrl VARCHAR(200));
CREATE TABLE rec(kind VARCHAR(20), id INT, userId INT, profileId INT, code VARCHAR(20), body VARCHAR(20000), PRIMARY KEY(kind, id));
CREATE TABLE jobs(jobsId INT PRIMARY KEY, fkQZTCorp_CompanyId INT, qZTCompanyName VARCHAR(100), fkQZTCorp_UserId INT, qZTLoginName VARCHAR(50),
  fkCorp_CompanyId INT, companyName VARCHAR(100), fkCorp_UserId INT, loginName VARCHAR(50), jobsName VARCHAR(100),
  fkBase_JobPost VARCHAR(10), jobPostName VARCHAR(50), fkBase_WorkArea VARCHAR(10), workAreaName VARCHAR(50), fkBase_Education VARCHAR(10), educationName VARCHAR(50),
  isAgeLimit BOOLEAN, ageBegin INT, ageEnd INT, fkBase_WorkType VARCHAR(10), workTypeName VARCHAR(50), beginDate TIMESTAMP, endDate TIMESTAMP,
  fkBase_WorkExperience VARCHAR(10), workExperienceName VARCHAR(50), fkBase_Salary VARCHAR(10), salaryName VARCHAR(50), num INT, description VARCHAR(2000),
  lastUpdateDate TIMESTAMP, contactName VARCHAR(50), contactPhone VARCHAR(50), contactFax VARCHAR(50), contactEmail VARCHAR(100), contactAddress VARCHAR(200),
  interviewAddress VARCHAR(200), interviewDesc VARCHAR(500), fkBase_JobsStatus VARCHAR(10), jobsStatusName VARCHAR(50), checkStatus VARCHAR(10),
  createBy VARCHAR(50), createName VARCHAR(50), createDate TIMESTAMP, modifyBy VARCHAR(50), modifyName VARCHAR(50), modifyDate TIMESTAMP,
  spare1 VARCHAR(100), spare2 VARCHAR(100), spare3 VARCHAR(100), spare4 VARCHAR(100), spare5 VARCHAR(100), spare6 VARCHAR(100));

-- StubServer.reset() sets versionCode/versionName from ybes.stub.versionCode / ybes.stub.versionName (defaults 1 / "1.0").
INSERT INTO app_version VALUES(1, '1.0', 'http://service.example/download/ybes.apk');

INSERT INTO users(loginName, pwd) VALUES('zhangsan', '123456');

-- Four companies: 1 仙桃市鑫达科技 (429004), 2 惠州市华丰电器 (4413), 3 武汉市楚天物流 (4201), 4 仙桃市江汉纺织 (429004).
INSERT INTO jobs(jobsId, fkQZTCorp_CompanyId, qZTCompanyName, fkQZTCorp_UserId, qZTLoginName, fkCorp_CompanyId, companyName, fkCorp_UserId, loginName, jobsName,
  fkBase_JobPost, jobPostName, fkBase_WorkArea, workAreaName, fkBase_Education, educationName, isAgeLimit, ageBegin, ageEnd, fkBase_WorkType, workTypeName,
  beginDate, endDate, fkBase_WorkExperience, workExperienceName, fkBase_Salary, salaryName, num, description, lastUpdateDate,
  contactName, contactPhone, contactFax, contactEmail, contactAddress, interviewAddress, interviewDesc,
  fkBase_JobsStatus, jobsStatusName, checkStatus, createBy, createName, createDate, modifyBy, modifyName, modifyDate) VALUES
(1, 1, '仙桃市鑫达科技有限公司', 101, 'xinda', 1, '仙桃市鑫达科技有限公司', 101, 'xinda', 'Java软件工程师',
  '0101', '软件工程师', '429004', '仙桃市', '21', '本科', TRUE, 22, 35, '01', '全职',
  TIMESTAMP '2024-05-01 00:00:00', TIMESTAMP '2024-08-31 00:00:00', '02', '1-3年', '04', '3000-5000元', 2, '负责企业管理系统的开发与维护，熟悉Java与数据库。', TIMESTAMP '2024-05-06 09:30:00',
  '李敏', '0728-3261001', '0728-3261002', 'hr@xinda.example', '仙桃市钱沟路18号', '仙桃市钱沟路18号三楼', '带简历与学历证书复印件',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-05-01 08:00:00', 'admin', '管理员', TIMESTAMP '2024-05-06 09:30:00'),
(2, 1, '仙桃市鑫达科技有限公司', 101, 'xinda', 1, '仙桃市鑫达科技有限公司', 101, 'xinda', '网页设计师',
  '0102', '网页设计', '429004', '仙桃市', '31', '大专', FALSE, NULL, NULL, '01', '全职',
  TIMESTAMP '2024-05-01 00:00:00', TIMESTAMP '2024-07-31 00:00:00', '01', '不限', '03', '2000-3000元', 1, '负责公司网站与宣传页面的设计制作。', TIMESTAMP '2024-05-03 14:00:00',
  '李敏', '0728-3261001', '0728-3261002', 'hr@xinda.example', '仙桃市钱沟路18号', '仙桃市钱沟路18号三楼', '请带作品集',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-05-01 08:10:00', 'admin', '管理员', TIMESTAMP '2024-05-03 14:00:00'),
(3, 2, '惠州市华丰电器有限公司', 102, 'huafeng', 2, '惠州市华丰电器有限公司', 102, 'huafeng', '销售代表',
  '0201', '销售代表', '4413', '惠州市', '41', '中专', TRUE, 20, 40, '01', '全职',
  TIMESTAMP '2024-04-15 00:00:00', TIMESTAMP '2024-09-30 00:00:00', '01', '不限', '03', '2000-3000元', 5, '负责小家电在惠州地区的渠道销售，底薪加提成。', TIMESTAMP '2024-05-08 10:00:00',
  '陈刚', '0752-2801234', '0752-2801235', 'job@huafeng.example', '惠州市仲恺高新区和畅路6号', '惠州市仲恺高新区和畅路6号人事部', '周一至周五上午面试',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-04-15 09:00:00', 'admin', '管理员', TIMESTAMP '2024-05-08 10:00:00'),
(4, 2, '惠州市华丰电器有限公司', 102, 'huafeng', 2, '惠州市华丰电器有限公司', 102, 'huafeng', '区域销售经理',
  '0202', '销售经理', '4413', '惠州市', '31', '大专', TRUE, 25, 45, '01', '全职',
  TIMESTAMP '2024-04-15 00:00:00', TIMESTAMP '2024-09-30 00:00:00', '03', '3-5年', '05', '5000元以上', 1, '带领销售团队完成区域业绩，需三年以上销售管理经验。', TIMESTAMP '2024-05-02 16:00:00',
  '陈刚', '0752-2801234', '0752-2801235', 'job@huafeng.example', '惠州市仲恺高新区和畅路6号', '惠州市仲恺高新区和畅路6号人事部', '需提前电话预约',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-04-15 09:10:00', 'admin', '管理员', TIMESTAMP '2024-05-02 16:00:00'),
(5, 3, '武汉市楚天物流有限公司', 103, 'chutian', 3, '武汉市楚天物流有限公司', 103, 'chutian', '行政文员',
  '0301', '文员', '4201', '武汉市', '31', '大专', FALSE, NULL, NULL, '01', '全职',
  TIMESTAMP '2024-05-05 00:00:00', TIMESTAMP '2024-06-30 00:00:00', '01', '不限', '02', '1000-2000元', 2, '负责文件收发、档案整理与日常接待，熟练使用办公软件。', TIMESTAMP '2024-05-05 11:00:00',
  '王芳', '027-85661234', '027-85661235', 'hr@chutian.example', '武汉市东西湖区金山大道99号', '武汉市东西湖区金山大道99号办公楼', '带身份证',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-05-05 08:30:00', 'admin', '管理员', TIMESTAMP '2024-05-05 11:00:00'),
(6, 4, '仙桃市江汉纺织有限公司', 104, 'jianghan', 4, '仙桃市江汉纺织有限公司', 104, 'jianghan', '纺织普工',
  '0401', '普工', '429004', '仙桃市', '71', '初中', TRUE, 18, 45, '01', '全职',
  TIMESTAMP '2024-03-01 00:00:00', TIMESTAMP '2024-12-31 00:00:00', '01', '不限', '02', '1000-2000元', 30, '包吃住，两班倒，计件工资。', TIMESTAMP '2024-04-20 08:00:00',
  '赵强', '0728-3312345', '0728-3312346', 'hr@jianghan.example', '仙桃市彭场镇工业园', '仙桃市彭场镇工业园门卫室', '每天上午8点现场面试',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-03-01 08:00:00', 'admin', '管理员', TIMESTAMP '2024-04-20 08:00:00'),
(7, 2, '惠州市华丰电器有限公司', 102, 'huafeng', 2, '惠州市华丰电器有限公司', 102, 'huafeng', '嵌入式软件工程师',
  '0101', '软件工程师', '4413', '惠州市', '21', '本科', TRUE, 22, 40, '01', '全职',
  TIMESTAMP '2024-04-20 00:00:00', TIMESTAMP '2024-10-31 00:00:00', '02', '1-3年', '05', '5000元以上', 3, '负责家电控制板的嵌入式程序开发，熟悉C语言。', TIMESTAMP '2024-05-09 15:00:00',
  '陈刚', '0752-2801234', '0752-2801235', 'job@huafeng.example', '惠州市仲恺高新区和畅路6号', '惠州市仲恺高新区和畅路6号研发楼', '现场笔试加面试',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-04-20 09:00:00', 'admin', '管理员', TIMESTAMP '2024-05-09 15:00:00'),
(8, 3, '武汉市楚天物流有限公司', 103, 'chutian', 3, '武汉市楚天物流有限公司', 103, 'chutian', '前台接待',
  '0302', '前台', '4201', '武汉市', '61', '高中', TRUE, 18, 30, '01', '全职',
  TIMESTAMP '2024-05-05 00:00:00', TIMESTAMP '2024-06-30 00:00:00', '01', '不限', '02', '1000-2000元', 1, '负责来访接待与电话转接。', TIMESTAMP '2024-05-04 09:00:00',
  '王芳', '027-85661234', '027-85661235', 'hr@chutian.example', '武汉市东西湖区金山大道99号', '武汉市东西湖区金山大道99号办公楼', '带身份证',
  '1', '招聘中', '1', 'admin', '管理员', TIMESTAMP '2024-05-04 08:30:00', 'admin', '管理员', TIMESTAMP '2024-05-04 09:00:00');

-- zhangsan's favourite jobs (Per_JobFavoriteInfo); no resume.
INSERT INTO rec(kind, id, userId, body) VALUES
('favorite', 1, 1, '{"fkQztCorp_JobsId":1,"jobsName":"Java软件工程师","companyName":"仙桃市鑫达科技有限公司","fkPer_UserId":1,"createDate":"2024-05-10 10:20:00"}'),
('favorite', 2, 1, '{"fkQztCorp_JobsId":3,"jobsName":"销售代表","companyName":"惠州市华丰电器有限公司","fkPer_UserId":1,"createDate":"2024-05-11 16:45:00"}');

-- Training courses (Train_CourseInfo); code = deptCode.
INSERT INTO rec(kind, id, code, body) VALUES
('course', 1, '020101', '{"deptCode":"020101","sepcialtyName":"计算机操作员","coursePhase":"初级","courseMode":"脱产","certificate":"计算机操作员（初级）职业资格证书","target":"城镇登记失业人员、农村转移劳动者","courseDesc":"Windows与Office办公软件、网络基础，共60课时。"}'),
('course', 2, '020101', '{"deptCode":"020101","sepcialtyName":"中式烹调师","coursePhase":"初级","courseMode":"脱产","certificate":"中式烹调师（初级）职业资格证书","target":"有意从事餐饮行业的劳动者","courseDesc":"刀工、火候与地方菜制作，理论加实操共90课时。"}'),
('course', 3, '020101', '{"deptCode":"020101","sepcialtyName":"维修电工","coursePhase":"中级","courseMode":"半脱产","certificate":"维修电工（中级）职业资格证书","target":"具有初中以上文化程度的求职者","courseDesc":"电工基础、照明与动力线路安装、电机控制，共120课时。"}'),
('course', 4, '020101', '{"deptCode":"020101","sepcialtyName":"育婴员","coursePhase":"初级","courseMode":"业余","certificate":"育婴员（五级）职业资格证书","target":"城乡女性劳动者","courseDesc":"婴幼儿生活照料、保健与早期教育，共72课时。"}'),
('course', 5, '020102', '{"deptCode":"020102","sepcialtyName":"家政服务员","coursePhase":"初级","courseMode":"脱产","certificate":"家政服务员（初级）职业资格证书","target":"城镇登记失业人员","courseDesc":"家庭保洁、烹饪与老人照护，共56课时。"}');

-- Entrepreneurship projects (Edt_ProjectInfo).
INSERT INTO rec(kind, id, body) VALUES
('project', 1, '{"name":"社区便利连锁店","companyName":"仙桃市惠民商贸有限公司","brandName":"惠民便利","edt_ProjectTypeName":"零售","edt_CboTargetName":"城镇登记失业人员","edt_ManageModelName":"加盟","edt_AreaName":"仙桃市","marketAnalysis":"社区居民日常消费稳定，门店辐射半径500米。","joinCndition":"自有或租赁门面30平方米以上，启动资金5万元。","companyDescription":"本地连锁便利品牌，统一配送、统一形象。","contactName":"刘洋","contactPhone":"0728-3225678","contactFax":"0728-3225679","contactEmail":"join@huimin.example","contactAddress":"仙桃市沔阳大道66号","foundDate":"2008-06-18 00:00:00"}'),
('project', 2, '{"name":"特色早餐店","companyName":"仙桃市沔味餐饮管理有限公司","brandName":"沔味早点","edt_ProjectTypeName":"餐饮","edt_CboTargetName":"返乡创业农民工","edt_ManageModelName":"连锁","edt_AreaName":"仙桃市","marketAnalysis":"早餐需求量大，客单价低、回头客多。","joinCndition":"门面20平方米以上，提供技术培训。","companyDescription":"经营本地特色早点，总部提供配方与培训。","contactName":"周丽","contactPhone":"0728-3339876","contactFax":"0728-3339877","contactEmail":"zaodian@mianwei.example","contactAddress":"仙桃市仙桃大道120号","foundDate":"2011-03-08 00:00:00"}'),
('project', 3, '{"name":"家电维修服务站","companyName":"惠州市安家家电服务有限公司","brandName":"安家维修","edt_ProjectTypeName":"服务","edt_CboTargetName":"高校毕业生","edt_ManageModelName":"合作","edt_AreaName":"惠州市","marketAnalysis":"家电保有量高，上门维修需求持续增长。","joinCndition":"持电工证或经总部培训合格。","companyDescription":"提供家电维修与清洗服务，总部统一接单派单。","contactName":"黄海","contactPhone":"0752-2235566","contactFax":"0752-2235567","contactEmail":"service@anjia.example","contactAddress":"惠州市惠城区江北文明一路3号","foundDate":"2013-09-01 00:00:00"}');
