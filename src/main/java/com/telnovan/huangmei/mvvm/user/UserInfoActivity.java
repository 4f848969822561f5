/*
 * Shows the signed-in user's profile and sends each change through BmobHelper.updateUser. A tap on
 * a row opens an editor: the system picker for the avatar, a text dialog for nick name and bio, a
 * list for gender and the city picker for city. Each change passes a UserInfoCallback built with
 * its own number: 0 nick name, 1 avatar, 2 bio, 3 gender, 4 city. The avatar first goes through
 * onActivityResult and FileUploader, and AvatarUploadCallback then makes its update.
 * showLocatedCity fills the city picker's located-city row.
 */
package com.telnovan.huangmei.mvvm.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AppFiles;
import unnamed.BmobHelper;
import unnamed.FileUploader;
import unnamed.UserInfoCallback;

/**
 * The signed-in user's profile: avatar, nick name, bio, gender and city; a tap on a row changes it
 * on the server.
 */
public class UserInfoActivity extends KBaseActivity {
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    public static final int REQUEST_AVATAR = 1;
    /**
     * Indexed by the gender value. The list's tapped index is sent as gender, and showUser reads
     * GENDERS[gender], showing index 0 for null.
     */
    private static final String[] GENDERS = {"保密", "男", "女"};

    /**
     * Set by AvatarUploadCallback once an upload succeeds, and sent from there as the avatar URL.
     */
    public String uploadedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.user_info_title);
        // Accepts any image type; the pick comes back in onActivityResult.
        findViewById(R.id.ll_avatar).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR));
        // The current value fills the dialog. The kind number decides which argument of update
        // gets the text.
        findViewById(R.id.ll_nick_name).setOnClickListener(v -> editText(R.string.user_nick_name, user().nickName, 0));
        findViewById(R.id.ll_bio).setOnClickListener(v -> editText(R.string.user_bio, user().bio, 2));
        findViewById(R.id.ll_gender).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.user_gender)
                .setItems(GENDERS, (dialog, which) -> update(new UserInfoCallback(this, 3), "", "", which, null))
                .show());
        findViewById(R.id.ll_city).setOnClickListener(v -> CityPicker.from(this).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                update(new UserInfoCallback(UserInfoActivity.this, 4), "", "", -1, data);
            }

            @Override
            public void onLocate() {
                // Fills in the located city after 3 seconds. The picker is looked up again at that
                // point, so nothing changes if it has been closed.
                new Handler(Looper.getMainLooper()).postDelayed(UserInfoActivity.this::showLocatedCity, 3000);
            }

            @Override
            public void onCancel() {
            }
        }).show());
        showUser();
    }

    /**
     * Read fresh on each call, so every change sees the current signed-in user. The screen needs
     * one: showUser reads its fields directly.
     */
    private User user() {
        return BmobUser.getCurrentUser(User.class);
    }

    /** Shows the signed-in user as stored after sign-in or the last change. */
    public void showUser() {
        User user = user();
        Glide.with(this).load(user.avatarUrl).placeholder(R.drawable.user_header).into((ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_nick_name)).setText(user.getDisplayName());
        ((TextView) findViewById(R.id.tv_bio)).setText(user.bio);
        ((TextView) findViewById(R.id.tv_gender)).setText(GENDERS[user.gender == null ? 0 : user.gender]);
        ((TextView) findViewById(R.id.tv_city)).setText(user.city);
    }

    /**
     * Opens a one-field dialog holding value and sends the trimmed text on confirm. Kind 0 sends
     * it as the nick name and kind 2 as the bio, with the other argument empty; kind also numbers
     * the callback.
     */
    private void editText(int title, String value, int kind) {
        EditText input = new EditText(this);
        input.setText(value);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // A cleared field is sent as an empty string, the same value passed for the
                    // field this dialog does not edit.
                    update(new UserInfoCallback(this, kind), kind == 0 ? text : "", kind == 2 ? text : "", -1, null);
                })
                .show();
    }

    /**
     * Every field change except the avatar passes through here, so the loading indicator is shown
     * before each request. The avatar URL argument is always empty here.
     */
    private void update(UserInfoCallback callback, String nickName, String bio, int gender, City city) {
        showLoading();
        BmobHelper.updateUser(user(), nickName, bio, "", gender, city, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the avatar request code, a confirmed pick and a content URI, so a cancelled pick
        // does nothing. The URI is resolved to a file path for the upload.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showLoading();
            FileUploader.upload(new File(AppFiles.resolveFilePath(this, data.getData())), new AvatarUploadCallback(this));
        }
    }

    /** The city picker's located city: this machine has no location service, so it is 北京. */
    public void showLocatedCity() {
        // Stays true only when the selected code is about to change to 132.
        boolean z = true;
        KBaseActivity ctx = getCtx();
        new WeakReference<>(ctx);
        new WeakReference<>(null);
        Reference<FragmentManager> weakReference3 = new WeakReference<>(ctx.getSupportFragmentManager());
        City cityInfo = new City("北京", "101010100");
        // Nothing happens unless the picker fragment is currently shown.
        CityPickerDialogFragment cityPickerDialog = (CityPickerDialogFragment) ((FragmentManager) weakReference3.get()).findFragmentByTag("CityPicker");
        if (cityPickerDialog != null) {
            // items holds the picker's rows, with the located city at index 0.
            CityListAdapter cityAdapter = cityPickerDialog.adapter;
            // The first row is replaced in place, so the list size stays the same.
            cityAdapter.items.remove(0);
            cityAdapter.items.add(0, cityInfo);
            // A refresh is needed only when the selected code changes. The row is updated
            // now only when it is the first visible one; otherwise needsNotify stays set
            // for later.
            if (cityAdapter.selectedCode == 132) {
                z = false;
            }
            cityAdapter.needsNotify = z;
            // Set after needsNotify so the comparison above still sees the old code.
            cityAdapter.selectedCode = 132;
            if (z && cityAdapter.host.findFirstVisibleItemPosition() == 0) {
                cityAdapter.needsNotify = false;
                cityAdapter.notifyItemChanged(0);
            }
        }
    }
}
