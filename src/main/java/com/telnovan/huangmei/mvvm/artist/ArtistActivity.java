/*
 * start builds the intent and chooses a shared-element transition keyed by artistId, or by name
 * when there is no id. onCreate gives the avatar view that same key and shows the passed avatar at
 * once. It then fills the header from the passed Artist or from a one-row query. The name extra
 * alone drives the title and the four ResFragment tabs.
 */
package com.telnovan.huangmei.mvvm.artist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.search.ResFragment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.TabItem;
import unnamed.TabPagerAdapter;

/**
 * One artist's page with a tab per resource kind. Extras: "artist" (the Artist, if known),
 * "artistId", "name" and "artistAvatar".
 */
public final class ArtistActivity extends KBaseActivity {

    /**
     * fragments and artistTabs are filled in step, so entry i of each belongs to kinds[i]. Both
     * stay empty when there is no name.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> artistTabs = new ArrayList<>();

    /**
     * The header shows the artist of the "artist" extra, or the one the server holds under
     * "artistId" or "name"; the tabs hold the name's pictures, operas, videos and shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_tabs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String artistId = getIntent().getStringExtra("artistId");
        String name = getIntent().getStringExtra("name");
        // Must match the key start used, artistId if present and name otherwise. For example, a
        // blank objectId with name "X" makes both sides use "X".
        ViewCompat.setTransitionName(findViewById(R.id.iv_avatar), artistId != null ? artistId : name);
        String avatar = getIntent().getStringExtra("artistAvatar");
        if (avatar != null && !avatar.isEmpty()) {
            Glide.with(this).load(avatar).into((ImageView) findViewById(R.id.iv_avatar));
        }
        Artist artist = (Artist) getIntent().getSerializableExtra("artist");
        if (artist != null) {
            bindArtist(artist);
        } else {
            BmobQuery<Artist> query = new BmobQuery<>();
            // Looks up by objectId when an id is known and by name otherwise. Only the first match
            // is used.
            query.addWhereEqualTo(artistId != null ? "objectId" : "name", artistId != null ? artistId : name);
            query.setLimit(1);
            query.findObjects(new FindListener<Artist>() {
                @Override
                public void done(List<Artist> list, BmobException e) {
                    // Errors and empty results leave the header showing only what the extras gave.
                    if (list != null && !list.isEmpty() && !isDestroyed()) bindArtist(list.get(0));
                }
            });
        }
        // Without a name there is no title and no tabs, though the header can still be filled.
        if (name == null) return;
        setTitle(name);
        // titles and kinds are paired by index, so adding a kind needs a title at the same
        // position.
        int[] titles = {R.string.image, R.string.opera, R.string.home_videos, R.string.show};
        String[] kinds = {"pic", "opera", "video", "show"};
        for (int i = 0; i < kinds.length; i++) {
            artistTabs.add(new TabItem(getString(titles[i])));
            fragments.add(ResFragment.newInstance(name, "artist", kinds[i], ""));
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 0));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    public void bindArtist(Artist artist) {
        ((TextView) findViewById(R.id.tv_name)).setText(artist.getName());
        // With both values the line reads "genre · org". If one is empty only the other shows, for
        // example genre "A" with no org gives "A". Both empty gives "".
        String genre = artist.genre != null ? artist.genre : "";
        String orgName = artist.orgName != null ? artist.orgName : "";
        ((TextView) findViewById(R.id.tv_info)).setText(
                genre.isEmpty() || orgName.isEmpty() ? genre + orgName : genre + " · " + orgName);
        ((TextView) findViewById(R.id.tv_desc)).setText(artist.desc);
        // Images are replaced only by non-empty urls, so the avatar from the extra stays
        // otherwise.
        if (artist.avatar != null && !artist.avatar.isEmpty()) {
            Glide.with(this).load(artist.avatar).into((ImageView) findViewById(R.id.iv_avatar));
        }
        if (artist.banner != null && !artist.banner.isEmpty()) {
            Glide.with(this).load(artist.banner).into((ImageView) findViewById(R.id.iv_banner));
        }
    }

    public static void openArtist(Context context, Artist artist) {
        // No shared view is passed, so this always starts without the transition. artist must not
        // be null.
        start(context, artist, artist.getName(), null);
    }

    /**
     * Either artist or name must be given. A blank objectId leaves "artistId" out, and the name
     * becomes the key; the shared view animates only when there is a key and an avatar.
     */
    public static void start(Context context, Artist artist, String name, View sharedView) {
        Intent intent = new Intent(context, ArtistActivity.class);
        String artistId = null;
        String avatar = "";
        if (artist != null) {
            intent.putExtra("artist", artist);
            artistId = artist.getObjectId();
            // A blank id such as "  " is treated as none, so the name becomes the key.
            if (artistId != null && artistId.trim().isEmpty()) {
                artistId = null;
            }
            // An explicit name wins over the artist's own.
            if (name == null) {
                name = artist.getName();
            }
            // avatar defaults to "", so the extra is always present. An empty avatar turns the
            // transition off.
            if (artist.avatar != null) {
                avatar = artist.avatar;
            }
        }
        if (artistId != null) {
            intent.putExtra("artistId", artistId);
        }
        intent.putExtra("name", name);
        intent.putExtra("artistAvatar", avatar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String key = artistId != null ? artistId : name;
        // The transition needs an Activity context, a shared view, a non-blank key and a non-blank
        // avatar.
        if (context instanceof Activity && sharedView != null && key != null && !key.trim().isEmpty()
                && !avatar.trim().isEmpty()) {
            // Gives the source view the same name that onCreate gives iv_avatar, so the two views
            // pair up.
            ViewCompat.setTransitionName(sharedView, key);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, sharedView, key);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }
}
