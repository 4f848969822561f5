/*
 * A Bmob-stored record for one accompaniment track, holding its text fields, lyric lines, linked
 * user, opera and social info, and counters. The constructor starts every String field as an empty
 * string, so a new record can be read without null checks, while lyrics, user, opera and sns stay
 * null until set. Two records count as equal when their titles are equal, and hashCode follows the
 * same title, so collection lookups treat records with matching titles as one.
 */
package com.telnovan.huangmei.mvvm.acc;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Acc extends BmobObject {
	private ArrayList<String> lyrics;
	private String scoreId;
	private String desc;
	/**
	 * Marked transient, so it is left out when the record is serialized.
	 */
	private transient boolean isPlaying;
	private String url;
	private String title;
	private String duration;
	private String avatar;
	private String lyricString;
	private String vocal;
	private String provider;
	private User user;
	private int order;
	private Opera opera;
	private SnsInfo sns;
	private int readCount;
	private int status;

	@Override
	public boolean equals(Object other) {
		// The type check runs first, so null or any other type returns false before identity is
		// compared.
		if (!(other instanceof Acc))
			return false;
		if (this == other) return true;
		// Intrinsics.areEqual treats two null titles as equal, and setTitle can store null.
		return Intrinsics.areEqual(title, ((Acc) other).title);
	}

	public Acc() {
		url = "";
		title = "";
		avatar = "";
		lyricString = "";
		duration = "";
		vocal = "";
		provider = "";
		scoreId = "";
		desc = "";
	}

	public final String getAvatar() {
		return avatar;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getDuration() {
		return duration;
	}

	public final String getLyricString() {
		return lyricString;
	}

	public final ArrayList<String> getLyrics() {
		return this.lyrics;
	}

	public final Opera getOpera() {
		return opera;
	}

	public final int getOrder() {
		return order;
	}

	public final String getProvider() {
		return provider;
	}

	public final int getReadCount() {
		return readCount;
	}

	public final String getScoreId() {
		return scoreId;
	}

	public final SnsInfo getSns() {
		return sns;
	}

	public final int getStatus() {
		return status;
	}

	public final String getTitle() {
		return title;
	}

	public final String getUrl() {
		return url;
	}

	public final User getUser() {
		return user;
	}

	public final String getVocal() {
		return vocal;
	}

	/**
	 * Example: a vocal of "abc" gives "伴唱:abc"; an empty vocal gives an empty string rather than a
	 * bare label.
	 */
	public final String getVocalString() {
		if (vocal.length() == 0) {
			return "";
		} else {
			return "伴唱:" + vocal;
		}
	}

	@Override
	public int hashCode() {
		// equals compares only the title, so the hash depends only on the title.
		return title == null ? 0 : title.hashCode();
	}

	public final boolean isPlaying() {
		return isPlaying;
	}

	public final void setAvatar(String listOf) {
		avatar = listOf;
	}

	public final void setDesc(String last) {
		desc = last;
	}

	public final void setDuration(String first) {
		duration = first;
	}

	public final void setLyricString(String first) {
		lyricString = first;
	}

	public final void setLyrics(ArrayList<String> value) {
		lyrics = value;
	}

	public final void setOpera(Opera listOf) {
		opera = listOf;
	}

	public final void setOrder(int i) {
		order = i;
	}

	public final void setPlaying(boolean flag) {
		isPlaying = flag;
	}

	public final void setProvider(String listOf) {
		provider = listOf;
	}

	public final void setReadCount(int i) {
		readCount = i;
	}

	public final void setScoreId(String last) {
		scoreId = last;
	}

	public final void setSns(SnsInfo listOf) {
		sns = listOf;
	}

	public final void setStatus(int i) {
		status = i;
	}

	public final void setTitle(String first) {
		title = first;
	}

	public final void setUrl(String last) {
		url = last;
	}

	public final void setUser(User listOf) {
		user = listOf;
	}

	public final void setVocal(String first) {
		vocal = first;
	}
}
