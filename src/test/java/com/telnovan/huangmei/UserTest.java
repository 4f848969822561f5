/*
 * Tests of signing in and changing the user, against a local server rule. openFromMinePage builds
 * the home screen once per test and taps a view on its mine page. It pauses home and builds the
 * screen that tap started, so each later step needs home.resume() to refresh the mine page. The
 * server is checked by querying it back through the Bmob SDK, by blocking with Screens.waitFor
 * until a callback answers. The bind-phone test captures System.out to read the code the server
 * prints.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.mvvm.user.BindPhoneActivity;
import com.telnovan.huangmei.mvvm.user.LoginActivity;
import com.telnovan.huangmei.mvvm.user.UserInfoActivity;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import unnamed.AppContextHolder;

/** The mine page signs a seed user in; the profile and bind-phone screens it opens change the user on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    /**
     * Created lazily by the first openFromMinePage call. JUnit makes a new test instance per
     * method, so each test starts with null.
     */
    private ActivityController<HomeActivity> home;

    @Test
    public void aSeedUserSignsInAndChangesNickNameAndAvatar() throws Exception {
        LoginActivity login = openFromMinePage(R.id.ll_mine_header, LoginActivity.class);
        // A wrong password must show the failure toast and leave no current user.
        signIn(login, "kunmi", "wrong");
        assertEquals("登录失败，请检查用户名和密码", ShadowToast.getTextOfLatestToast());
        assertNull(BmobUser.getCurrentUser(User.class));
        signIn(login, "kunmi", "kunqu2026");
        // Home was paused when the login page opened; resuming it lets the mine page show the
        // signed-in nick name.
        home.resume();
        Screens.waitFor(() -> "听雨昆迷".equals(text(home.get(), R.id.tv_nick_name)));

        UserInfoActivity profile = openFromMinePage(R.id.tv_mine_user_info, UserInfoActivity.class);
        assertEquals("苏州", text(profile, R.id.tv_city));
        profile.findViewById(R.id.ll_nick_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Screens.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("笛声昆迷");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "笛声昆迷".equals(text(profile, R.id.tv_nick_name)));
        // The new nick name must reach the server row, not only the label.
        assertEquals("笛声昆迷", serverUser("user000001").nickName);

        pickAvatar(profile, "avatar.png");
        Screens.waitFor(() -> "头像已修改".equals(ShadowToast.getTextOfLatestToast()));
        String avatarUrl = serverUser("user000001").avatarUrl;
        // The message argument prints the URL if the check fails.
        assertTrue(avatarUrl, avatarUrl.startsWith(server.server.baseUrl() + "/files/") && avatarUrl.endsWith("avatar.png"));
        assertEquals(avatarUrl, BmobUser.getCurrentUser(User.class).avatarUrl);

        // The file name ".avatar.png" must make the upload fail; the server keeps the earlier URL.
        pickAvatar(profile, ".avatar.png");
        Screens.waitFor(() -> "上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(avatarUrl, serverUser("user000001").avatarUrl);
    }

    @Test
    public void aSignedInUserBindsAPhoneWithTheCodeTheServerIssued() throws Exception {
        // Signed out, the bind-phone entry opens login. After signing in and resuming home, the
        // same entry opens the bind screen.
        signIn(openFromMinePage(R.id.tv_mine_bind_phone, LoginActivity.class), "yuanlin", "kunqu2026");
        home.resume();
        BindPhoneActivity bind = openFromMinePage(R.id.tv_mine_bind_phone, BindPhoneActivity.class);
        EditText phone = bind.findViewById(R.id.et_phone_number);
        // Ten digits are rejected with an error on the field, before any code is sent.
        phone.setText("1381234567");
        bind.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入正确的手机号码", phone.getError().toString());

        // Standard output is captured while the code is requested and restored in finally, so a
        // failed wait does not leave it redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            phone.setText("13812345678");
            bind.findViewById(R.id.btn_code).performClick();
            Screens.waitFor(() -> bind.findViewById(R.id.btn_submit).isEnabled());
        } finally {
            System.setOut(out);
        }
        // Expects a line like "SMS code for 13812345678: 123456" and takes the six digits.
        Matcher sent = Pattern.compile("SMS code for 13812345678: (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
        assertTrue(sent.find());
        String code = sent.group(1);

        ((EditText) bind.findViewById(R.id.et_authorize_code)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_submit).performClick();
        // String.valueOf turns a missing toast into "null", so the check does not fail before the
        // toast appears.
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码验证失败：207"));
        ((EditText) bind.findViewById(R.id.et_authorize_code)).setText(code);
        bind.findViewById(R.id.btn_submit).performClick();
        // The screen finishing marks a successful bind.
        Screens.waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AtomicReference<List<User>> bound = new AtomicReference<>();
        new BmobQuery<User>().addWhereEqualTo("mobilePhoneNumber", "13812345678").findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> users, BmobException e) {
                bound.set(users);
            }
        });
        Screens.waitFor(() -> bound.get() != null);
        // The number must now belong to the signed-in seed user, expected to be user000002.
        assertEquals("user000002", bound.get().get(0).getObjectId());
    }

    /** Taps a view of the home screen's mine page and starts the screen that the tap asks for. */
    private <T extends Activity> T openFromMinePage(int id, Class<T> screen) {
        // First call per test: stores "privacy" as false, initializes the application, builds home
        // and switches to the mine page.
        if (home == null) {
            AppContextHolder.putBoolean("privacy", false);
            BaseApplication.initialize();
            home = Robolectric.buildActivity(HomeActivity.class).setup();
            home.get().findViewById(R.id.rb_home_profile).performClick();
        }
        // A condition that is always true idles the main looper once, running pending work before
        // the tap.
        Screens.waitFor(() -> true);
        home.get().findViewById(id).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Pausing home before the next screen starts; callers resume it when they return to home.
        home.pause();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void signIn(LoginActivity login, String name, String password) {
        // Clearing old toasts makes the wait below end on this attempt's toast only.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void pickAvatar(UserInfoActivity profile, String name) throws Exception {
        ShadowToast.reset();
        // A fresh temp directory keeps the file name exactly as given, including a leading dot.
        // The bytes are copied from the stub user.png.
        File picture = new File(Files.createTempDirectory("avatar").toFile(), name);
        Files.write(picture.toPath(), Files.readAllBytes(new File("stubs/localserver/files/user.png").toPath()));
        profile.findViewById(R.id.ll_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // Delivers the picture's file URI as an OK result to the request that the avatar tap
        // started.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Blocks until the callback answers. If the query fails, found stays null and the wait fails
     * after its timeout.
     */
    private static User serverUser(String id) {
        AtomicReference<User> found = new AtomicReference<>();
        new BmobQuery<User>().getObject(id, new QueryListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                found.set(user);
            }
        });
        Screens.waitFor(() -> found.get() != null);
        return found.get();
    }
}
