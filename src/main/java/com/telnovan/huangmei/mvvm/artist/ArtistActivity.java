package com.telnovan.huangmei.mvvm.artist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * One artist's page with a tab per resource kind. Extras: "artist" (the Artist, if known),
 * "artistId", "name" and "artistAvatar".
 */
public final class ArtistActivity extends KBaseActivity {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> artistTabs = new ArrayList<>();

    public static void openArtist(Context context, Artist artist) {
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
            if (artistId != null && artistId.trim().isEmpty()) {
                artistId = null;
            }
            if (name == null) {
                name = artist.getName();
            }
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
        if (context instanceof Activity && sharedView != null && key != null && !key.trim().isEmpty()
                && !avatar.trim().isEmpty()) {
            ViewCompat.setTransitionName(sharedView, key);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, sharedView, key);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }
}
