/*
 * Builds the intents for the drama detail and organization pages and starts them through
 * HeroTransitions.startActivityWithScale. Each method takes a bit mask whose set bits replace
 * matching trailing arguments with defaults. An extra is put only when its value is non-blank or
 * non-null, so the receiving activity finds the key missing rather than empty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telnovan.huangmei.entity.Drama;
import com.telnovan.huangmei.mvvm.drama.DramaDetailActivity;
import com.telnovan.huangmei.mvvm.organization.Organization;
import com.telnovan.huangmei.mvvm.organization.OrganizationActivity;

import kotlin.text.StringsKt;

/**
 * Starters of the drama and organization pages.
 */
public final class PageLauncher {

    public static void startDramaDetail(Context context, String str, Drama drama, ImageView imageView, int i) {
        String cleanName;
        String dramaName;
        String imageUrl;
        String dramaId;
        // Bit 2 sets the name to "", bit 4 the drama to null and bit 8 the view to null, so a mask
        // of 14 keeps only the context.
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            drama = null;
        }
        if ((i & 8) != 0) {
            imageView = null;
        }
        if (drama != null) {
            dramaName = drama.getName();
            if (dramaName == null) {
                dramaName = str;
            }
        } else {
            dramaName = str;
        }
        // The drama's own name wins over str; the 《 》 brackets are stripped before
        // AppUtils.translateOrKeep, so "《A》" is passed as "A".
        cleanName = AppUtils.translateOrKeep(dramaName.replace("《", "").replace("》", ""));
        // The id is the drama's objectId unless that is null or blank, in which case the cleaned
        // name is used; with no drama and str "《A》", the name and the id both come from "A".
        if (drama != null && (dramaId = drama.getObjectId()) != null) {
            if (StringsKt.isBlank(dramaId)) {
                dramaId = null;
            }
            if (dramaId == null) {
                dramaId = cleanName;
            }
        } else {
            dramaId = cleanName;
        }
        if (drama != null) {
            imageUrl = drama.getImage();
        } else {
            imageUrl = null;
        }
        if (imageUrl == null) {
            imageUrl = "";
        }

        Intent intent = new Intent(context, DramaDetailActivity.class);
        if (!StringsKt.isBlank(cleanName)) {
            intent.putExtra("name", cleanName);
        }
        if (!StringsKt.isBlank(dramaId)) {
            intent.putExtra("dramaId", dramaId);
        }
        if (!StringsKt.isBlank(imageUrl)) {
            intent.putExtra("dramaImage", imageUrl);
        }
        if (drama != null) {
            intent.putExtra("drama", drama);
        }
        // The shared-element view is only used when both an id and an image are known.
        HeroTransitions.startActivityWithScale(context, intent, ((!StringsKt.isBlank(dramaId) && !StringsKt.isBlank(imageUrl)) ? imageView : null));
    }

    public static void startOrganization(Context context, String str, String str2, Organization organization, View view, int i) {
        // Bits 2, 4, 8 and 16 default the id, the name, the organization and the view; unlike the
        // drama page, the view is passed on whichever extras were put.
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        if ((i & 8) != 0) {
            organization = null;
        }
        if ((i & 16) != 0) {
            view = null;
        }
        Intent intent = new Intent(context, OrganizationActivity.class);
        if (!StringsKt.isBlank(str)) {
            intent.putExtra("id", str);
        }
        if (!StringsKt.isBlank(str2)) {
            intent.putExtra("name", AppUtils.translateOrKeep(str2));
        }
        if (organization != null) {
            intent.putExtra("organization", organization);
        }
        HeroTransitions.startActivityWithScale(context, intent, view);
    }
}
