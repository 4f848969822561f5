/*
 * Two fixed kinds, each with a display name and a numeric id, 0 or 1, that matches its ordinal.
 */
package com.telnovan.huangmei.entity;

public enum OperaType {
   CHANG_DUAN(0, "唱段"),
   QU_PAI(1, "曲牌");

   private final int id;
   private final String typeName;

   OperaType(int id, String typeName) {
      this.id = id;
      this.typeName = typeName;
   }

   public final int getId() {
      return this.id;
   }

   public final String getTypeName() {
      return this.typeName;
   }
}
