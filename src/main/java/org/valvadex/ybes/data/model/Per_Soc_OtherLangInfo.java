/*
 * Serializable language-skill entry of a resume. English level is held as a code plus display
 * name, Japanese level and the test scores as plain Strings, each with a setter and getter;
 * otherLangId has no accessor and the two owner ids can only be set.
 */
package org.valvadex.ybes.data.model;

import java.io.Serializable;

/**
 *简历其他语言能力
 */

public class Per_Soc_OtherLangInfo implements Serializable {

    /**
     * No method in this class reads or writes this id.
     */
    private Integer otherLangId;

   public void setFkBase_EnglishLevel(String fkBase_EnglishLevel) {
     this.fkBase_EnglishLevel = fkBase_EnglishLevel;
   }

   public String getFkBase_EnglishLevel() {
      return fkBase_EnglishLevel;
   }

    private String fkBase_EnglishLevel;

   public void setEnglishLevelName(String englishLevelName) {
     this.englishLevelName = englishLevelName;
   }

   public String getEnglishLevelName() {
      return englishLevelName;
   }

    private String englishLevelName;

   /**
    * Unlike English, Japanese level has no code field beside it.
    */
   public void setJapaneseLevel(String japaneseLevel) {
     this.japaneseLevel = japaneseLevel;
   }

   public String getJapaneseLevel() {
      return japaneseLevel;
   }

    private String japaneseLevel;

   /**
    * The scores are Strings, so no number parsing or range check happens and any text, empty
    * included, is kept.
    */
   public void setToefl(String toefl) {
     this.toefl = toefl;
   }

   public String getToefl() {
      return toefl;
   }

    private String toefl;

   public void setIelts(String ielts) {
     this.ielts = ielts;
   }

   public String getIelts() {
      return ielts;
   }

    private String ielts;

   public void setGre(String gre) {
     this.gre = gre;
   }

   public String getGre() {
      return gre;
   }

    private String gre;

   public void setGmat(String gmat) {
     this.gmat = gmat;
   }

   public String getGmat() {
      return gmat;
   }

    private String gmat;

   public void setSkill(String skill) {
     this.skill = skill;
   }

   public String getSkill() {
      return skill;
   }

    private String skill;

   public void setFkPer_ResumeProfileId(Integer fkPer_ResumeProfileId) {
     this.fkPer_ResumeProfileId = fkPer_ResumeProfileId;
   }

    private Integer fkPer_ResumeProfileId;

   public void setFkPer_UserId(Integer fkPer_UserId) {
     this.fkPer_UserId = fkPer_UserId;
   }

    private Integer fkPer_UserId;

}
