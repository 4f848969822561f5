/*
 * Lists opera genres, each with a numeric id and a Chinese display name. The static initializer
 * builds an insertion-ordered map from id to entry after all constants exist. Companion.find then
 * resolves a stored int, such as Opera.juzhong, back to its entry. The ids skip values, so not
 * every int in range has an entry.
 */
package com.telnovan.huangmei.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Juzhong {
   /**
    * UNKNOWN has id 0 and an empty name; Opera.getJuzhongName therefore prints nothing for it.
    */
   UNKNOWN(0, ""),
   HUANGMEI(1, "黄梅戏"),
   YUE(2, "越剧"),
   JING(3, "京剧"),
   YU(5, "豫剧"),
   QIN(6, "秦腔"),
   PING(7, "评剧"),
   GUANG(8, "粤剧"),
   CHUAN(9, "川剧"),
   KUN(10, "昆曲"),
   MEI_HU(11, "眉户"),
   LONG_JU(12, "陇剧"),
   WAN_WAN_QIANG(13, "碗碗腔"),
   QU_JU(21, "曲剧"),
   YUE_DIAO(22, "越调"),
   ZHUI_ZI(23, "河南坠子"),
   YUE_QU(31, "粤曲"),
   CHAO_JU(32, "潮剧"),
   YANG_JU(51, "扬剧"),
   WU_JU(52, "婺剧"),
   PING_TAN(53, "评弹"),
   HUI_JU(54, "徽剧"),
   BJ_QU_JU(55, "北京曲剧"),
   HB_BANGZI(56, "河北梆子");

   private static final EnumEntries $ENTRIES;
   private static final Map<Integer, Juzhong> juzhongMap;
   public static final Juzhong.Companion Companion;
   private final int id;
   private final String jzName;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
      Companion = new Juzhong.Companion();
      Iterable entries = getEntries();
      // The initial capacity is derived from the entry count by mapCapacity and raised to at least
      // 16.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      // Lookup table from id to entry
      Map<Integer, Juzhong> map = new LinkedHashMap<>(capacity);
      for (Object entry : entries) {
         Juzhong juzhong = (Juzhong) entry;
         // A repeated id would let the later entry replace the earlier one; the ids listed here
         // are all distinct.
         map.put(juzhong.id, juzhong);
      }

      juzhongMap = map;
   }

   Juzhong(int id, String jzName) {
      this.id = id;
      this.jzName = jzName;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final int getId() {
      return this.id;
   }

   public final String getJzName() {
      return this.jzName;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * This returns null for an id with no entry, for example 4 or 14, so callers must handle
       * null.
       */
      public final Juzhong find(int id) {
         return Juzhong.juzhongMap.get(id);
      }
   }
}
