/*
 * Maps one Bmob ad row: the placement string, the image and its pixel size, the sort order, the
 * target with its parameter and URL, and free text in title, remark and extra. Shared placement
 * keys such as home, splash or hotSpot sit in private static fields. Code reaches them only
 * through the single Companion instance, whose setters replace a key for every later reader in the
 * process. The instance side is plain getters and setters with no checks, and isDeleted is kept
 * out of serialization. Nothing here ties location to a particular key; any matching happens in
 * the callers.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public final class HmAd extends BmobObject {
   /**
    * The only Companion instance; its constructor is private, so all key reads and writes go
    * through this field.
    */
   public static final HmAd.Companion Companion = new HmAd.Companion();
   /**
    * These keys are mutable statics, not constants: a Companion setter changes the value for all
    * callers, and nothing here restores the default.
    */
   private static String HOME = "home";
   private static String HOME_FOCUS = "homeFocus";
   private static String PROFILE = "profile";
   private static String SHOPPING = "shopping";
   private static String HOME_ICON = "homeIcon";
   private static String HOME_GRID = "homeGrid";
   private static String HOT_SPOT = "hotSpot";
   private static String SPLASH = "splash";
   private static String HOME_ARTIST = "homeArtist";
   /**
    * The dimensions are ints, so they read 0 until set.
    */
   private int height;
   private String image;
   /**
    * Because it is transient, Java serialization leaves it out and a deserialized copy reads
    * false.
    */
   private transient boolean isDeleted;
   private String location;
   /**
    * A plain int with no range checks; any ordering by it is done by callers.
    */
   private int order;
   private String target;
   private String targetParam;
   private int width;
   /**
    * These five text fields start as empty strings, while image, location, target and targetParam
    * start null. Only the latter need null checks, unless a setter stores null.
    */
   private String url = "";
   private String title = "";
   private String targetUrl = "";
   private String remark = "";
   private String extra = "";

   public final String getExtra() {
      return this.extra;
   }

   public final int getHeight() {
      return this.height;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getLocation() {
      return this.location;
   }

   public final int getOrder() {
      return this.order;
   }

   public final String getRemark() {
      return this.remark;
   }

   public final String getTarget() {
      return this.target;
   }

   public final String getTargetParam() {
      return this.targetParam;
   }

   public final String getTargetUrl() {
      return this.targetUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getUrl() {
      return this.url;
   }

   public final int getWidth() {
      return this.width;
   }

   /**
    * The accessor pair is isDeleted and setDeleted, so bean tools see a property named deleted.
    */
   public final boolean isDeleted() {
      return this.isDeleted;
   }

   public final void setDeleted(boolean isDeleted) {
      this.isDeleted = isDeleted;
   }

   public final void setExtra(String extra) {
      this.extra = extra;
   }

   public final void setHeight(int height) {
      this.height = height;
   }

   public final void setImage(String image) {
      this.image = image;
   }

   public final void setLocation(String location) {
      this.location = location;
   }

   public final void setOrder(int order) {
      this.order = order;
   }

   public final void setRemark(String remark) {
      this.remark = remark;
   }

   public final void setTarget(String target) {
      this.target = target;
   }

   public final void setTargetParam(String targetParam) {
      this.targetParam = targetParam;
   }

   public final void setTargetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final void setWidth(int width) {
      this.width = width;
   }

   /**
    * Static access point for the placement keys, so Java callers write HmAd.Companion.getHOME().
    */
   public static final class Companion {
      private Companion() {
      }

      public final String getHOME() {
         return HmAd.HOME;
      }

      public final String getHOME_ARTIST() {
         return HmAd.HOME_ARTIST;
      }

      public final String getHOME_FOCUS() {
         return HmAd.HOME_FOCUS;
      }

      public final String getHOME_GRID() {
         return HmAd.HOME_GRID;
      }

      public final String getHOME_ICON() {
         return HmAd.HOME_ICON;
      }

      public final String getHOT_SPOT() {
         return HmAd.HOT_SPOT;
      }

      public final String getPROFILE() {
         return HmAd.PROFILE;
      }

      public final String getSHOPPING() {
         return HmAd.SHOPPING;
      }

      public final String getSPLASH() {
         return HmAd.SPLASH;
      }

      /**
       * The setters accept any string, null included, and the new value is returned by every later
       * getter call.
       */
      public final void setHOME(String value) {
         HmAd.HOME = value;
      }

      public final void setHOME_ARTIST(String value) {
         HmAd.HOME_ARTIST = value;
      }

      public final void setHOME_FOCUS(String value) {
         HmAd.HOME_FOCUS = value;
      }

      public final void setHOME_GRID(String value) {
         HmAd.HOME_GRID = value;
      }

      public final void setHOME_ICON(String value) {
         HmAd.HOME_ICON = value;
      }

      public final void setHOT_SPOT(String value) {
         HmAd.HOT_SPOT = value;
      }

      public final void setPROFILE(String value) {
         HmAd.PROFILE = value;
      }

      public final void setSHOPPING(String value) {
         HmAd.SHOPPING = value;
      }

      public final void setSPLASH(String value) {
         HmAd.SPLASH = value;
      }
   }
}
