/*
 * Drives face-off from the model load to a rotated full-size view. A fixture image is fed in as
 * the picked photo through a recorded activity result.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeViewModel;
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity;
import com.telnovan.huangmei.ui.DisplayBitmapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.AppContextHolder;

/** Face-off: a picked photo is merged into the checked model, and the result opens full size. */
@RunWith(RobolectricTestRunner.class)
public class FaceOffTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aPickedPhotoIsMergedAndItsFullSizeViewKeepsTheResultThroughATurnOfTheScreen() throws Exception {
        AppContextHolder.putBoolean("privacy", false);
        FaceOffActivity faceOff = Robolectric.buildActivity(FaceOffActivity.class).setup().get();
        // The photo can only be merged once the models have loaded.
        Screens.waitFor(() -> faceOff.viewModel.loadState.get() == FaceMergeViewModel.STATE_LOADED);
        File photo = new File(faceOff.getCacheDir(), "photo.png");
        // Copies the fixture, found relative to the working directory, into the cache so it has a
        // file Uri. REPLACE_EXISTING keeps an existing photo.png from failing the copy.
        Files.copy(new File("stubs/localserver/files/face-1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        faceOff.findViewById(R.id.tv_pick).performClick();
        // Answers the picker intent recorded by the tap with RESULT_OK and the photo's Uri, as a
        // picker would.
        shadowOf(faceOff).receiveResult(shadowOf(faceOff).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.waitFor(() -> faceOff.resultBitmap != null);

        faceOff.iv_result.performClick();
        ActivityController<DisplayBitmapActivity> full = Robolectric.buildActivity(DisplayBitmapActivity.class, shadowOf(faceOff).getNextStartedActivity()).setup();
        Configuration turned = new Configuration(faceOff.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity unless it declares that it handles the change
        // itself, so full.get() below is the screen after the turn.
        full.configurationChange(turned);
        // assertSame demands the very same Bitmap object, so an equal copy or a reload would fail.
        assertSame(faceOff.resultBitmap, ((BitmapDrawable) ((ImageView) full.get().findViewById(R.id.iv_big)).getDrawable()).getBitmap());
    }
}
