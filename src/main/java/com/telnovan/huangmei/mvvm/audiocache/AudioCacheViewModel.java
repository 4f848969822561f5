package com.telnovan.huangmei.mvvm.audiocache;

import androidx.databinding.ObservableInt;

import java.util.ArrayList;

import unnamed.AudioCacheItem;

/**
 * View model of AudioCacheActivity. loadState: 1 clearing, 2 cleared, 3 clearing failed.
 */
public class AudioCacheViewModel {
   public ArrayList<AudioCacheItem> items;
   public ObservableInt loadState;
}
