package org.valvadex.ybes.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 *创业项目
 */

public class Edt_ProjectInfo implements Serializable {

   public void setProjectId(Integer projectId) {
     this.projectId = projectId;
   }

   public Integer getProjectId() {
      return projectId;
   }

    private Integer projectId;

   public void setName(String name) {
     this.name = name;
   }

   public String getName() {
      return name;
   }

    private String name;

   public void setCompanyName(String companyName) {
     this.companyName = companyName;
   }

   public String getCompanyName() {
      return companyName;
   }

    private String companyName;

   public void setBrandName(String brandName) {
     this.brandName = brandName;
   }

   public String getBrandName() {
      return brandName;
   }

    private String brandName;

   public void setEdt_ProjectTypeName(String edt_ProjectTypeName) {
     this.edt_ProjectTypeName = edt_ProjectTypeName;
   }

   public String getEdt_ProjectTypeName() {
      return edt_ProjectTypeName;
   }

    private String edt_ProjectTypeName;

   public void setEdt_CboTargetName(String edt_CboTargetName) {
     this.edt_CboTargetName = edt_CboTargetName;
   }

   public String getEdt_CboTargetName() {
      return edt_CboTargetName;
   }

    private String edt_CboTargetName;

   public void setEdt_ManageModelName(String edt_ManageModelName) {
     this.edt_ManageModelName = edt_ManageModelName;
   }

   public String getEdt_ManageModelName() {
      return edt_ManageModelName;
   }

    private String edt_ManageModelName;

   public void setEdt_AreaName(String edt_AreaName) {
     this.edt_AreaName = edt_AreaName;
   }

   public String getEdt_AreaName() {
      return edt_AreaName;
   }

    private String edt_AreaName;

   public void setMarketAnalysis(String marketAnalysis) {
     this.marketAnalysis = marketAnalysis;
   }

   public String getMarketAnalysis() {
      return marketAnalysis;
   }

    private String marketAnalysis;

   public void setJoinCndition(String joinCndition) {
     this.joinCndition = joinCndition;
   }

   public String getJoinCndition() {
      return joinCndition;
   }

    private String joinCndition;

   public void setCompanyDescription(String companyDescription) {
     this.companyDescription = companyDescription;
   }

   public String getCompanyDescription() {
      return companyDescription;
   }

    private String companyDescription;

   public void setContactName(String contactName) {
     this.contactName = contactName;
   }

   public String getContactName() {
      return contactName;
   }

    private String contactName;

   public void setContactPhone(String contactPhone) {
     this.contactPhone = contactPhone;
   }

   public String getContactPhone() {
      return contactPhone;
   }

    private String contactPhone;

   public void setContactFax(String contactFax) {
     this.contactFax = contactFax;
   }

   public String getContactFax() {
      return contactFax;
   }

    private String contactFax;

   public void setContactEmail(String contactEmail) {
     this.contactEmail = contactEmail;
   }

   public String getContactEmail() {
      return contactEmail;
   }

    private String contactEmail;

   public void setContactAddress(String contactAddress) {
     this.contactAddress = contactAddress;
   }

   public String getContactAddress() {
      return contactAddress;
   }

    private String contactAddress;

   public void setFoundDate(Date foundDate) {
     this.foundDate = foundDate;
   }

   public Date getFoundDate() {
      return foundDate;
   }

    private Date foundDate;

}
