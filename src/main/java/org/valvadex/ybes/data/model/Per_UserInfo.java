/*
 * Login account of a person: loginName and pwd can be set and read, userId can only be read, and
 * the class is not Serializable.
 */
package org.valvadex.ybes.data.model;

/**
 *个人用户
 */

public class Per_UserInfo {

   public Integer getUserId() {
      return userId;
   }

    private Integer userId;

   public void setLoginName(String loginName) {
     this.loginName = loginName;
   }

   public String getLoginName() {
      return loginName;
   }

    private String loginName;

   public void setPwd(String pwd) {
     this.pwd = pwd;
   }

   public String getPwd() {
      return pwd;
   }

    private String pwd;

}
