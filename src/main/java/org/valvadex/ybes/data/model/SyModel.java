package org.valvadex.ybes.data.model;

/**
 *失业登记信息: SyActivity 的 syModel (Lo_RegUserInfo), 经 SyProxy 按 syId 保存和查找
 */

public class SyModel extends Lo_RegUserInfo {

   public void setSyId(Integer syId) {
     this.syId = syId;
   }

   public Integer getSyId() {
      return syId;
   }

    private Integer syId;

}
