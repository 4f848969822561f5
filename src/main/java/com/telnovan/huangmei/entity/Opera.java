/*
 * Maps one Bmob opera piece: titles, play, excerpt and epigraph names, artist, up to two genres, a
 * genre id, type, lyrics, media links and an Acc. Most methods build display strings from these
 * fields, each choosing a format by which parts are empty. playName, excerpt and epigraph start
 * empty and must stay non-null, because their length is read directly. Equality and hashing use
 * only title and artist. The genre id becomes a name through Juzhong.Companion.find.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.mvvm.acc.Acc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class Opera extends BmobObject implements Serializable, Cloneable {
   public Acc acc;
   public String name;
   public String title = "";
   public String playName = "";
   public String epigraph = "";
   public String excerpt = "";
   public String artist;
   public String avatar;
   public String tag;
   public int type;
   public int sortOrder;
   public boolean isDeleted;
   public int status;
   public int readCount;
   public String vTune = "";
   public int vt;
   public String scoreId;
   public String videoUrlWeb;
   public String url;
   public String desc;
   public String headerPic;
   public String[] lyrics;
   public String lyricString;
   public String searchKeyword;
   public int juzhong;
   public int length;
   public String genre;
   public String genre2;
   public String role;

   public Opera() {
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public final String displayTitle() {
      // Four cases. If title and playName are both empty, the result is the artist or empty text.
      // If they are equal, it is 《playName》artist. If only playName is empty, it is 《title》artist.
      // Otherwise it is title《playName》artist; for example, title A, playName B and artist C give
      // A《B》C.
      if (Objects.equals(this.playName, this.title) && this.playName.length() == 0) {
         String artist = this.artist;
         return artist == null ? "" : artist;
      }

      if (Objects.equals(this.playName, this.title)) {
         return "《" + this.playName + "》" + this.artist;
      }

      if (this.playName.length() == 0) {
         return "《" + this.title + "》" + this.artist;
      }

      return this.title + "《" + this.playName + "》" + this.artist;
   }

   public final String displayTitleWithoutArtist() {
      String result;
      // If title and playName are equal, the result is 《playName》, which is 《》 when both are
      // empty. If playName is empty, it is the bare title. Otherwise it is title《playName》.
      if (Objects.equals(this.playName, this.title)) {
         result = "《" + this.playName + "》";
      } else {
         String playName = this.playName;
         String title = this.title;
         if (playName.length() == 0) {
            result = title;
         } else {
            result = title + "《" + this.playName + "》";
         }
      }

      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof Opera)) {
         return false;
      } else {
         Opera other = (Opera) obj;
         // Two operas are equal when the title followed by the artist gives the same string;
         // objectId and the other fields are ignored.
         return (other.title + other.artist).equals(this.title + this.artist);
      }
   }

   public final String getArtistWithGenre() {
      // With no genres, the result is the artist alone, or empty text if the artist is null. With
      // both genres, it is artist(g1,g2). With one, it is artist(g); for example, genre X and a
      // null genre2 give artist(X).
      if (this.genre == null || this.genre.length() == 0) {
         if (this.genre2 == null || this.genre2.length() == 0) {
            String artist = this.artist;
            return artist == null ? "" : artist;
         }
      }

      if (this.genre != null && this.genre.length() != 0
            && this.genre2 != null && this.genre2.length() != 0) {
         return this.artist + "(" + this.genre + "," + this.genre2 + ")";
      }

      String genreText = this.genre == null ? "" : this.genre;
      String genre2Text = this.genre2 == null ? "" : this.genre2;
      return this.artist + "(" + genreText + genre2Text + ")";
   }

   public final String getDisplayGenre() {
      // Keeps genre and genre2 when not null or blank, in that order, and joins them with commas,
      // so two blank genres give empty text.
      Iterable<String> genres = Arrays.asList(new String[]{this.genre, this.genre2});
      ArrayList<String> list = new ArrayList<>();
      for (String genre : genres) {
         if (genre != null && !StringsKt.isBlank(genre)) {
            list.add(genre);
         }
      }

      return String.join(",", list);
   }

   public final String getDisplayPlayName() {
      return "《" + this.playName + "》";
   }

   public final int getJuzhong() {
      return this.juzhong;
   }

   public final String getJuzhongName() {
      // The name is bracketed, for example juzhong 1 gives [黄梅戏]. An id that find does not know,
      // or UNKNOWN with its empty name, gives empty text.
      Juzhong juzhong = Juzhong.Companion.find(this.juzhong);
      String jzName;
      if (juzhong != null) {
         jzName = juzhong.getJzName();
      } else {
         jzName = null;
      }

      if (jzName != null && jzName.length() > 0) {
         return "[" + jzName + "]";
      }

      return "";
   }

   public final String getKTitle() {
      // Types other than 0 and OperaType.QU_PAI's id return the title. For those two types, the
      // result joins the non-empty playName, excerpt and epigraph with a middle dot, so playName
      // A, an empty excerpt and epigraph C give A·C.
      if (this.type != 0 && this.type != OperaType.QU_PAI.getId()) {
         return this.title;
      } else {
         StringBuilder builder = new StringBuilder();
         if (this.playName.length() > 0) {
            builder.append(this.playName);
         }

         if (this.excerpt.length() > 0) {
            if (builder.length() > 0) {
               builder.append("·");
            }

            builder.append(this.excerpt);
         }

         if (this.epigraph.length() > 0) {
            if (builder.length() > 0) {
               builder.append("·");
            }

            builder.append(this.epigraph);
         }

         return builder.toString();
      }
   }

   public final String getPlayAndExcerptName() {
      String result;
      // PlayName A with excerpt B gives 《A·B》; only A gives 《A》; only B gives B without brackets;
      // neither gives empty text.
      if (this.playName.length() > 0 && this.excerpt.length() > 0) {
         result = "《" + this.playName + "·" + this.excerpt + "》";
      } else if (this.playName.length() > 0 && this.excerpt.length() == 0) {
         result = "《" + this.playName + "》";
      } else if (this.playName.length() == 0 && this.excerpt.length() > 0) {
         result = this.excerpt;
      } else {
         result = "";
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the title followed by the artist, with a null artist read as empty text.
      String title = this.title;
      String artist = this.artist;
      if (artist == null) {
         artist = "";
      }

      return (title + artist).hashCode();
   }

   public final void setJuzhong(int juzhong) {
      this.juzhong = juzhong;
   }

   public final boolean shouldShowPlayName() {
      // Tests the type against a fixed list of ids; any type not listed returns false.
      return Arrays.asList(new Integer[]{0, 7, 11, 12, 13, 21, 22, 51, 52}).contains(this.type);
   }

   @Override
   public String toString() {
      // Prints a subset of the fields, rendering the lyrics array through Arrays.toString;
      // excerpt, epigraph, juzhong and several others are left out.
      StringBuilder builder = new StringBuilder("{");
      builder.append("name='" + this.name + '\'');
      builder.append(", url='" + this.url + '\'');
      builder.append(", avatar='" + this.avatar + '\'');
      builder.append(", headerPic='" + this.headerPic + '\'');
      builder.append(", desc='" + this.desc + '\'');
      builder.append(", title='" + this.title + '\'');
      builder.append(", playName='" + this.playName + '\'');
      builder.append(", length=" + this.length);
      builder.append(", artist='" + this.artist + '\'');
      builder.append(", sortOrder=" + this.sortOrder);
      builder.append(", isDeleted=" + this.isDeleted);
      builder.append(", status=" + this.status);
      builder.append(", videoUrlWeb='" + this.videoUrlWeb + '\'');
      String[] lyrics = this.lyrics;
      String lyricsText;
      if (lyrics != null) {
         lyricsText = Arrays.toString(lyrics);
      } else {
         lyricsText = null;
      }

      builder.append(", lyrics=" + lyricsText);
      builder.append(", lyricString='" + this.lyricString + '\'');
      builder.append(", searchKeyword='" + this.searchKeyword + '\'');
      builder.append(", acc=" + this.acc);
      builder.append(", scoreId='" + this.scoreId + '\'');
      builder.append(", genre='" + this.genre + '\'');
      builder.append(", genre2='" + this.genre2 + '\'');
      builder.append(", type=" + this.type);
      builder.append(", tag='" + this.tag + '\'');
      builder.append('}');
      return builder.toString();
   }
}
