/*
 * Builds the "mine" tab: a header with the signed-in user's name and avatar, then rows that start
 * other screens. The user info and bind phone rows send a signed-out user to sign-in instead. The
 * other rows open their screens directly. Tapping the header opens sign-in only when nobody is
 * signed in. showUser refreshes the header on every onResume and whenever the fragment is shown
 * again after being hidden, because showing a hidden fragment calls onHiddenChanged rather than
 * onResume.
 */
package com.telnovan.huangmei.mvvm.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;
import com.telnovan.huangmei.mvvm.history.ResHistoryActivity;
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity;
import com.telnovan.huangmei.mvvm.user.BindPhoneActivity;
import com.telnovan.huangmei.mvvm.user.UserInfoActivity;
import com.telnovan.huangmei.ui.AppInfoActivity;
import com.telnovan.huangmei.ui.FavNewsActivity;

import cn.bmob.v3.BmobUser;

/**
 * The "mine" tab of the home screen: the signed-in user, then a row for each of the user's own screens.
 */
public final class MineFragment extends Fragment {
    /**
     * Set in onCreateView and used by showUser, which must therefore run only after the view
     * exists.
     */
    private TextView nickName;
    private ImageView avatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        nickName = root.findViewById(R.id.tv_nick_name);
        avatar = root.findViewById(R.id.iv_user_header);
        root.findViewById(R.id.tv_mine_fav).setOnClickListener(v -> open(FavNewsActivity.class));
        root.findViewById(R.id.tv_mine_cached_operas).setOnClickListener(v -> open(CachedOperasActivity.class));
        root.findViewById(R.id.tv_mine_audio_cache).setOnClickListener(v -> open(AudioCacheActivity.class));
        root.findViewById(R.id.tv_mine_history).setOnClickListener(v -> open(ResHistoryActivity.class));
        root.findViewById(R.id.tv_mine_user_info).setOnClickListener(v -> openSignedIn(UserInfoActivity.class));
        root.findViewById(R.id.tv_mine_bind_phone).setOnClickListener(v -> openSignedIn(BindPhoneActivity.class));
        root.findViewById(R.id.tv_mine_about).setOnClickListener(v -> open(AppInfoActivity.class));
        root.findViewById(R.id.tv_mine_my_publish).setOnClickListener(v -> open(MyPublishActivity.class));
        root.findViewById(R.id.ll_mine_header).setOnClickListener(v -> {
            // When signed in, a header tap does nothing. The cast assumes the host activity is a
            // KBaseActivity.
            if (BmobUser.getCurrentUser(User.class) == null) {
                ((KBaseActivity) requireActivity()).openLogin();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only on becoming visible, not on being hidden.
        if (!hidden) {
            showUser();
        }
    }

    /** Shows the signed-in user's name, or the sign-in prompt. */
    public void showUser() {
        User user = BmobUser.getCurrentUser(User.class);
        // With no user, the sign-in text stands in for the nickname.
        nickName.setText(user == null ? getString(R.string.mine_sign_in) : user.getDisplayName());
        // A null model leaves the user_header placeholder showing, so a signed-out header shows
        // the default picture.
        Glide.with(this).load(user == null ? null : user.avatarUrl).placeholder(R.drawable.user_header).into(avatar);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    /** Opens a screen of the signed-in user, or sign-in first. */
    private void openSignedIn(Class<?> screen) {
        // The signed-in user is read at click time, so signing in or out elsewhere is reflected
        // without reloading the view.
        if (BmobUser.getCurrentUser(User.class) == null) {
            ((KBaseActivity) requireActivity()).openLogin();
        } else {
            open(screen);
        }
    }
}
