/*
 * Fills two home-page ad slots from a single ad query. Every ad whose location is "home" replaces
 * the banner's data. Of the ads whose location is "homeGrid", only the first is shown, in the ad
 * card, with its title, image and a tap that opens it. When there is no grid ad, the card is
 * hidden. On error, the fragment's handleServerError is called instead, and the banner and card
 * stay as they were.
 */
package com.telnovan.huangmei.mvvm.home;

import android.view.View;

import com.bumptech.glide.Glide;
import com.telnovan.huangmei.entity.HmAd;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.AppUtils2;
import unnamed.HomeMainFragment;

/**
 * Home ads: the "home" ones go to the banner, the first "homeGrid" one to the ad card.
 */
public final class HomeMainFragment$fetchAd$1 extends FindListener<HmAd> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchAd$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<HmAd> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // bannerDatas is cleared and refilled in place, so a refetch replaces the banner entries
        // instead of adding to them.
        fragment.bannerDatas.clear();
        fragment.bannerDatas.addAll(AppUtils2.filterAdsByLocation("home", list));
        fragment.bannerView.setRvBannerDatas(fragment.bannerDatas);
        ArrayList<HmAd> gridAds = AppUtils2.filterAdsByLocation("homeGrid", list);
        // With no grid ad, the card is hidden and the banner update above still stands.
        if (gridAds.isEmpty()) {
            fragment.adCard.setVisibility(View.GONE);
            return;
        }
        // Any grid ads after the first are ignored.
        HmAd ad = gridAds.get(0);
        fragment.adCard.setVisibility(View.VISIBLE);
        fragment.adText.setText(ad.getTitle());
        Glide.with(fragment.adImage).load(ad.getImage()).into(fragment.adImage);
        // The click listener is set again on each fetch, so a tap opens the ad shown most
        // recently.
        fragment.adCard.setOnClickListener(view -> AppUtils2.openAd(ad, view.getContext()));
    }
}
