/*
 * Lists the downloaded mp3 files in the app's audio directory, with readable sizes, and offers to
 * clear them. onCreate builds the view model inline. It scans the directory, makes one
 * AudioCacheItem per mp3 file holding its name, a formatted size and a byte count, and sorts the
 * items when there is more than one. It then binds them to a SimpleBrvahAdapter that shares the
 * same list. Row touches go to TouchListener, loadState changes go to AudioCacheStateListener, and
 * clearAllFiles passes the confirmed deletion to AudioCacheClearListener.
 */
package com.telnovan.huangmei.mvvm.audiocache;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityAudioCacheBinding;
import unnamed.AppFiles;
import unnamed.AudioCacheClearListener;
import unnamed.AudioCacheItem;
import unnamed.AudioCacheStateListener;
import unnamed.FileSizes;
import unnamed.NewsDateComparator;
import unnamed.TouchListener;

public final class AudioCacheActivity extends KBaseActivity {
   public static final int initialCode = 0;

   public AudioCacheViewModel viewModel;
   public ActivityAudioCacheBinding binding;
   public SimpleBrvahAdapter adapter;

   /**
    * Static accessor for the activity's mContext. The cast throws ClassCastException if mContext
    * is not a KBaseActivity.
    */
   public static KBaseActivity contextOf(AudioCacheActivity service) {
      return (KBaseActivity)service.mContext;
   }

   /**
    * Shows a cancellable confirmation dialog. Cancel has a null listener and only dismisses it.
    * Nothing is deleted here; that happens only in AudioCacheClearListener when the positive
    * button is pressed.
    */
   public final void clearAllFiles(View v1) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
      String message = this.getString(R.string.confirm_delete_downloaded);
      builder.setMessage(message);
      builder.setCancelable(true);
      builder.setNegativeButton(this.getString(R.string.cancel), null);
      AudioCacheClearListener confirmListener = new AudioCacheClearListener(this);
      builder.setPositiveButton(R.string.confirm, confirmListener);
      builder.show();
   }

   /**
    * Throws UninitializedPropertyAccessException when called before onCreate assigns binding.
    * getViewModel below follows the same rule for viewModel.
    */
   public final ActivityAudioCacheBinding getBinding() {
      ActivityAudioCacheBinding currentBinding = this.binding;
      if (currentBinding != null) {
         return currentBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }
   }

   public final AudioCacheViewModel getViewModel() {
      AudioCacheViewModel currentViewModel = this.viewModel;
      if (currentViewModel != null) {
         return currentViewModel;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // binding must be assigned here, before getBinding is first used on the next line.
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_audio_cache);
      this.binding = (ActivityAudioCacheBinding)dataBinding;
      this.setSupportActionBar(this.getBinding().toolbar);
      ActionBar titleBar = this.getSupportActionBar();
      if (titleBar != null) {
         titleBar.setTitle(this.getString(R.string.downloaded));
      }

      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

      AudioCacheViewModel cacheViewModel = new AudioCacheViewModel();
      cacheViewModel.items = new ArrayList();
      File directory = AppFiles.getAudioDir();
      ArrayList fileNames = new ArrayList();
      // listFiles returns null if the directory is missing or cannot be read, which leaves the
      // list empty.
      File[] files = directory.listFiles();
      if (files != null) {
         for (File file : files) {
            if (file.isFile()) {
               // A name with no dot gives lastIndexOf -1, so the whole name is compared and a file
               // named exactly "mp3" passes. The comparison is case-sensitive, so "song.MP3" is
               // skipped.
               String name = file.getName();
               // Keep only files with the "mp3" extension
               if ("mp3".equals(name.substring(name.lastIndexOf(".") + 1))) {
                  fileNames.add(name);
               }
            }
         }
      }

      for (Object element : fileNames) {
         String fileName = (String)element;
         AudioCacheItem cacheItem = new AudioCacheItem();
         cacheItem.name = fileName.toString();
         // The path is rebuilt from the name. A failed size read is logged and falls back to 0,
         // which later shows as "0B".
         File cachedFile = new File(AppFiles.getAudioPath(fileName));

         long size;
         try {
            if (cachedFile.isDirectory()) {
               size = FileSizes.getDirectorySize(cachedFile);
            } else {
               size = FileSizes.getFileSize(cachedFile);
            }
         } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
            size = 0L;
         }

         // Units step by 1024, and "#.00" always prints two decimals. Example: 500 gives
         // "500.00B", 1536 gives 1.5 and "1.50KB", and 3145728 gives "3.00MB".
         DecimalFormat df = new DecimalFormat("#.00");
         String sizeText;
         if (size == 0L) {
            sizeText = "0B";
         } else if (size < 1024L) {
            sizeText = df.format((double)size) + "B";
         } else if (size < 1048576L) {
            sizeText = df.format(size / 1024.0) + "KB";
         } else if (size < 1073741824L) {
            sizeText = df.format(size / 1048576.0) + "MB";
         } else {
            sizeText = df.format(size / 1073741824.0) + "GB";
         }

         cacheItem.sizeText = sizeText;
         // The byte count is read a second time, as a plain file size, outside the try above, so
         // an exception here leaves onCreate.
         cacheItem.bytes = FileSizes.getFileSize(new File(AppFiles.getAudioPath(fileName)));
         cacheViewModel.items.add(cacheItem);
      }

      ArrayList items = cacheViewModel.items;
      // Zero or one item needs no sorting. Otherwise the list is reordered in place with
      // NewsDateComparator(0).
      if (items.size() > 1) {
         CollectionsKt.sortWith(items, new NewsDateComparator(0));
      }

      // A new ObservableInt starts at 0. The callback added at the end of onCreate reacts only to
      // later changes.
      cacheViewModel.loadState = new ObservableInt();
      this.viewModel = cacheViewModel;
      // The results of these two calls are not used. They only confirm that binding and viewModel
      // are set, and throw otherwise.
      this.getBinding();
      this.getViewModel();
      // The adapter is given the view model's own items list, so changes to that list reach the
      // adapter once it is notified.
      this.adapter = new SimpleBrvahAdapter(R.layout.item_audio_cached, this.getViewModel().items);
      this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
      RecyclerView recyclerView = this.getBinding().recyclerView;
      SimpleBrvahAdapter cacheAdapter = this.adapter;
      if (cacheAdapter != null) {
         recyclerView.setAdapter(cacheAdapter);
         this.getBinding().recyclerView.addOnItemTouchListener(new TouchListener(1, this));
         this.getViewModel().loadState.addOnPropertyChangedCallback(new AudioCacheStateListener(this));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         throw null;
      }
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Every menu item, including home, closes the screen.
      this.finish();
      return super.onOptionsItemSelected(item);
   }
}
