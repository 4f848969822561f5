package com.telnovan.huangmei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.couplower.kun.R;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.HomeMainFragment;

/**
 * Not a test: "starts" the app under Robolectric, with the local server on a free port holding the
 * seed data. Its name matches none of surefire's includes, so `mvn test` skips it; run it with
 *     mvn -q test -Dtest=AppLauncher
 * It goes from the launcher through the privacy consent (accepted) to the home page and its mine
 * tab, writes a screenshot of each to target/screenshots/ and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppLauncher {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity splash = launch(main.setClassName(RuntimeEnvironment.getApplication(), name), "splash");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity privacy = launch(shadowOf(splash).getNextStartedActivity(), "privacy");
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("privacy-dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_agree).performClick();

        Activity home = launch(shadowOf(privacy).getNextStartedActivity(), null);
        Screens.waitFor(() -> Screens.visibleTexts(home.getWindow().getDecorView()).size() > 12);
        print("home", home.getWindow().getDecorView());
        HomeMainFragment page = ((HomeActivity) home).homeController();
        Screens.waitFor(() -> !page.newsList.isEmpty());
        page.newsRecyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        print("home-news", home.getWindow().getDecorView());
        home.findViewById(R.id.rb_home_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print("mine", home.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, String screenshot) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("launched: " + cls.getName());
        if (screenshot != null) {
            print(screenshot, activity.getWindow().getDecorView());
        }
        return activity;
    }

    private static void print(String name, View root) throws Exception {
        System.out.println("screenshot: " + Screens.savePng(root, name).getAbsolutePath());
        for (String text : Screens.visibleTexts(root)) {
            System.out.println("text: " + text);
        }
    }
}
