-- 基础数据: built into assets databases/baseV1_0.db by build/resources.sh
PRAGMA encoding = 'UTF-8';
CREATE TABLE Base_Area (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, ParentCode TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Area (Code, Name, ParentCode) VALUES
  ('44', '广东省', 'Root'),
  ('4401', '广州市', '44'),
  ('4413', '惠州市', '44'),
  ('4418', '清远市', '44'),
  ('4409', '茂名市', '44'),
  ('42', '湖北省', 'Root'),
  ('4201', '武汉市', '42'),
  ('429004', '仙桃市', '42'),
  ('429006', '天门市', '42'),
  ('4209', '孝感市', '42'),
  ('420984', '汉川市', '42'),
  ('4228', '恩施土家族苗族自治州', '42'),
  ('14', '山西省', 'Root'),
  ('1401', '太原市', '14'),
  ('63', '青海省', 'Root'),
  ('6301', '西宁市', '63'),
  ('43', '湖南省', 'Root'),
  ('4309', '益阳市', '43'),
  ('52', '贵州省', 'Root'),
  ('5201', '贵阳市', '52');
CREATE TABLE Base_JobPost (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, ParentCode TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_JobPost (Code, Name, ParentCode) VALUES
  ('01', '计算机/互联网', 'Root'),
  ('0101', '软件工程师', '01'),
  ('0102', '网页设计', '01'),
  ('02', '销售', 'Root'),
  ('0201', '销售代表', '02'),
  ('0202', '销售经理', '02'),
  ('03', '行政/文员', 'Root'),
  ('0301', '文员', '03'),
  ('0302', '前台', '03'),
  ('04', '生产/制造', 'Root'),
  ('0401', '普工', '04'),
  ('0402', '技术工人', '04');
CREATE TABLE School_Base_Professional (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, ParentCode TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO School_Base_Professional (Code, Name, ParentCode) VALUES
  ('08', '工学', 'Root'),
  ('080901', '计算机科学与技术', '0809'),
  ('080601', '电气工程及其自动化', '0806'),
  ('12', '管理学', 'Root'),
  ('120201', '工商管理', '1202'),
  ('120203', '会计学', '1202'),
  ('05', '文学', 'Root'),
  ('050201', '英语', '0502'),
  ('050101', '汉语言文学', '0501');
CREATE TABLE Base_Salary (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Salary (Code, Name) VALUES
  ('01', '1000元以下'),
  ('02', '1000-2000元'),
  ('03', '2000-3000元'),
  ('04', '3000-5000元'),
  ('05', '5000元以上'),
  ('06', '面议');
CREATE TABLE Base_Sex (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Sex (Code, Name) VALUES
  ('1', '男'),
  ('2', '女');
CREATE TABLE Base_Nation (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Nation (Code, Name) VALUES
  ('01', '汉族'),
  ('02', '蒙古族'),
  ('03', '回族'),
  ('15', '土家族');
CREATE TABLE Base_Marital (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Marital (Code, Name) VALUES
  ('10', '未婚'),
  ('20', '已婚'),
  ('30', '丧偶'),
  ('40', '离婚');
CREATE TABLE Base_Health (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Health (Code, Name) VALUES
  ('1', '健康'),
  ('2', '一般'),
  ('3', '较差');
CREATE TABLE Base_Education (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Education (Code, Name) VALUES
  ('11', '博士'),
  ('14', '硕士'),
  ('21', '本科'),
  ('31', '大专'),
  ('41', '中专'),
  ('61', '高中'),
  ('71', '初中');
CREATE TABLE Base_TrueOrFalse (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_TrueOrFalse (Code, Name) VALUES
  ('1', '是'),
  ('0', '否');
CREATE TABLE Base_CompanyType (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_CompanyType (Code, Name) VALUES
  ('01', '国有企业'),
  ('02', '民营企业'),
  ('03', '外资企业'),
  ('04', '事业单位');
CREATE TABLE Base_EmployeeNumber (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_EmployeeNumber (Code, Name) VALUES
  ('01', '50人以下'),
  ('02', '50-200人'),
  ('03', '200-500人'),
  ('04', '500人以上');
CREATE TABLE Base_Industry (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_Industry (Code, Name) VALUES
  ('01', 'IT/互联网'),
  ('02', '制造业'),
  ('03', '零售'),
  ('04', '教育'),
  ('05', '金融');
CREATE TABLE Base_EnglishLevel (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Base_EnglishLevel (Code, Name) VALUES
  ('01', '英语四级'),
  ('02', '英语六级'),
  ('03', '专业八级'),
  ('04', '无');
CREATE TABLE Loan_Base_RegUserType (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Loan_Base_RegUserType (Code, Name) VALUES
  ('01', '城镇登记失业人员'),
  ('02', '高校毕业生'),
  ('03', '返乡创业农民工');
CREATE TABLE Loan_Base_Economy (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Loan_Base_Economy (Code, Name) VALUES
  ('01', '个体工商户'),
  ('02', '合伙企业'),
  ('03', '小微企业');
CREATE TABLE Loan_Base_Type (Code TEXT PRIMARY KEY, Name TEXT NOT NULL, IsUsed TEXT DEFAULT '1');
INSERT INTO Loan_Base_Type (Code, Name) VALUES
  ('01', '小额担保贷款'),
  ('02', '创业贷款');
