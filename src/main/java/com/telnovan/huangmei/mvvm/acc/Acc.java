package com.telnovan.huangmei.mvvm.acc;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accompaniment record stored through Bmob. Two records count as equal when their titles match,
 * whatever their other fields hold.
 */
public final class Acc extends BmobObject {
	private ArrayList<String> lyrics;
	private String scoreId;
	private String desc;
	/**
	 * Transient, so playback state is left out of Java serialization. hashCode still reads it.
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
		if (!(other instanceof Acc))
			return false;
		if (this == other) return true;
		// Only the title is compared. Records with the same title but a different url or user are
		// equal.
		return Intrinsics.areEqual(title, ((Acc) other).title);
	}

	/**
	 * String fields start as "" so their getters return non-null until a setter passes null.
	 * lyrics, user, opera and sns start as null.
	 */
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

	public final String getVocalString() {
		// An empty vocal gives "" rather than a bare label. A vocal set to null would throw here.
		if (vocal.length() == 0) {
			return "";
		} else {
			return "伴唱:" + vocal;
		}
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
		// folded in with factor 31, so changing the order of the steps changes every hash.
		int i = ((((isPlaying ? 1231 : 1237) * 31 + order) * 31 + status) * 31 + readCount) * 31;
		int n = (i + (url == null ? 0 : url.hashCode())) * 31;
		n = (n + (title == null ? 0 : title.hashCode())) * 31;
		n = (n + (avatar == null ? 0 : avatar.hashCode())) * 31;
		// A null list adds 0, the same as the other nullable references below.
		n = (n + (lyrics != null ? lyrics.hashCode() : 0)) * 31;
		n = (n + (lyricString == null ? 0 : lyricString.hashCode())) * 31;
		n = (n + (duration == null ? 0 : duration.hashCode())) * 31;
		n = (n + (vocal == null ? 0 : vocal.hashCode())) * 31;
		n = (n + (opera != null ? opera.hashCode() : 0)) * 31;
		n = (n + (sns != null ? sns.hashCode() : 0)) * 31;
		n = (n + (provider == null ? 0 : provider.hashCode())) * 31;
		n = (n + (user != null ? user.hashCode() : 0)) * 31;
		n = (n + (scoreId == null ? 0 : scoreId.hashCode())) * 31;
		// desc is dereferenced directly, so it must not be null here.
		return desc.hashCode() + n;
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
