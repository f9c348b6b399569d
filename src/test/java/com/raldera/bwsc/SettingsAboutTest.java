/*
 * Robolectric tests that drive the settings and about screens against a local BackendServer, which
 * each test starts fresh with user 1001 saved as logged in. Each test opens its screen with
 * settings() or check() and clicks rows or dialog buttons. It then reads the resulting intents
 * through started() or waits with await/awaitToast, because server answers arrive on the main
 * looper. The field a is shared: settings() sets it, and started() and the dialog assertions read
 * it.
 */
package com.raldera.bwsc;

import static android.R.id.*;
import static android.content.Intent.*;
import static com.raldera.bwsc.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import android.content.Intent;
import android.net.*;
import android.view.*;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.io.File;
import unnamed.UserInfoUtil;

/** Settings, account exit and about screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    private BackendServer server;
    private UserSettingNormalActivity a;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login(server, 1001);
        // EMClient.getInstance() returns one static instance shared by every test, and logout only
        // sets this private field false. Resetting it here keeps an earlier test's logout from
        // leaking into the next one.
        var f = EMClient.class.getDeclaredField("loggedIn");
        f.setAccessible(true);
        f.set(EMClient.getInstance(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserSettingNormalActivity settings() {
        // Stores the activity in a, so this must run before started() or any use of a's dialogs.
        return a = Robolectric.buildActivity(UserSettingNormalActivity.class).setup().get();
    }

    private AboutUsNormalActivity check() {
        var b = Robolectric.buildActivity(AboutUsNormalActivity.class).setup().get();
        // Starts the version request; its answer comes later on the main looper, so callers await
        // the dialog or toast.
        b.binding.rlCheck.performClick();
        return b;
    }

    private void click(android.app.Dialog d, int button) {
        // Fails if the dialog is hidden, rather than silently clicking a view nobody can see.
        assertTrue(d.isShowing());
        d.findViewById(button).performClick();
    }

    private Intent started(String name) {
        // Takes and removes the next queued intent, so successive calls see successive launches; a
        // missing launch gives null and fails with an exception.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("." + name + "Activity"));
        return i;
    }

    @Test
    public void settingsRows() throws Exception {
        // Starts with push on, so the toggle loop below begins from the selected state.
        UserInfoUtil.setPushSetting("1");
        var b = settings().binding;
        View[] rows = {b.llVip, b.itemUpdatePwd, b.itemMessagePushSet, b.itemAbout, b.itemBlockList, b.itemClearMessage,
                b.itemFaq, b.itemPrivacy, b.itemProtol};
        String[] to = {"ChargesNorm", "UpdatePwdNormal", "MessagePushNormal", "AboutUsNormal", "BlockListNormal",
                "ClearConversation", "常见问题", "用户隐私政策", "用户使用协议"};
        // Rows 0–5 open the named activities; rows 6–8 all open ShowHtml, and to[n] is then the
        // expected title extra.
        for (int n = 0; n < 9; n++) {
            rows[n].performClick();
            Intent i = started(n < 6 ? to[n] : "ShowHtml");
            if (n < 6) continue;
            assertEquals(to[n], i.getStringExtra("title"));
            // The ShowHtml screen built from that intent must load its strHtml extra as the page
            // URL.
            assertEquals(i.getStringExtra("strHtml"), shadowOf(Robolectric.buildActivity(ShowHtmlActivity.class, i).setup().get().webView).getLastLoadedUrl());
        }
        File f = new File(a.getCacheDir(), "x");
        // 2048 bytes is 2.0 KB (2048 / 1024), which is the size the toast must report before the
        // file is gone.
        java.nio.file.Files.write(f.toPath(), new byte[2048]);
        b.itemClear.performClick();
        awaitToast("已经成功清理2.0KB缓存");
        assertFalse(f.exists());
        // Each click flips the setting, so the stored value and the button's selection must go
        // "1", then "", then back to "1".
        for (String v : new String[]{"1", "", "1"}) {
            assertEquals(v, UserInfoUtil.getPushSetting());
            assertEquals(!v.isEmpty(), b.btnSetting.isSelected());
            b.btnSetting.performClick();
        }
    }

    @Test
    public void cancelAccount() throws Exception {
        var im = EMClient.getInstance().chatManager();
        // Creates a conversation so that the clearing of conversations after cancellation can be
        // observed.
        im.getConversation("2001", true);
        settings().binding.btnLogout.performClick();
        // button2 is the dialog's negative button: it only dismisses. The button1 click that
        // follows confirms.
        click(a.confirmDialog, button2);
        assertFalse(a.confirmDialog.isShowing());
        a.binding.btnLogout.performClick();
        click(a.confirmDialog, button1);
        await(() -> im.getAllConversations().isEmpty());
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, started("JoinYueMian").getFlags());
        assertNull(UserInfoUtil.getUserId());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // After cancellation the server no longer knows user 1001, so its info request answers
        // with a body holding code 400.
        assertTrue(new String(new java.net.URL(server.url() + "user/info?userId=1001").openStream().readAllBytes()).contains("400"));
    }

    @Test
    public void logout() {
        settings().binding.btnExit.performClick();
        click(a.logoutDialog, button2);
        assertFalse(a.logoutDialog.isShowing());
        // Switches the saved user before pressing exit again; with 1002 the exit button shows
        // accountDialog and records accountTipTime.
        login(server, 1002);
        a.binding.btnExit.performClick();
        var p = a.getSharedPreferences("user_info", android.content.Context.MODE_PRIVATE);
        assertTrue(p.getLong("accountTipTime", 0) > 0);
        click(a.accountDialog, button1);
        started("BindPhoneNormal");
        a.binding.btnExit.performClick();
        // Declining the account dialog moves on to the logout dialog, whose confirm button logs
        // out.
        click(a.accountDialog, button2);
        click(a.logoutDialog, button1);
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, started("JoinYueMian").getFlags());
        assertNull(UserInfoUtil.getUserId());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertNull(p.getString("login_info", null));
    }

    @Test
    public void aboutAndMarket() {
        var b = Robolectric.buildActivity(AboutUsNormalActivity.class).setup().get();
        assertEquals("关于我们", b.binding.tvTitle.getText().toString());
        assertEquals("当前版本：1.0.0", b.binding.tvVersion.getText().toString());
        b.binding.rlMarket.performClick();
        // Nothing resolves the market intent yet, so no activity is launched.
        assertNull(shadowOf(b).getNextStartedActivity());
        var m = new Intent(ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
        var pm = shadowOf(b.getPackageManager());
        pm.addResolveInfoForIntent(m, ShadowResolveInfo.newResolveInfo("m", "m"));
        b.binding.rlMarket.performClick();
        assertEquals(m.getData(), shadowOf(b).getNextStartedActivity().getData());
        shadowOf(b.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        b.binding.rlMarket.performClick();
        awaitToast("网络不可用，请检查网络设置");
        // The version check sends this versionName, and the test expects the no-update toast for
        // it.
        pm.getInternalMutablePackageInfo(b.getPackageName()).versionName = "2.0.0";
        check();
        awaitToast("已是最新版本");
    }

    @Test
    public void updateDialog() {
        var b = check();
        await(() -> b.updateDialog != null);
        click(b.updateDialog, button1);
        var r = shadowOf(b).getLastRequestedPermission();
        // Denying the storage permission must make the screen finish.
        b.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        await(b::isFinishing);
        var c = check();
        await(() -> c.updateDialog != null);
        var d = c.updateDialog;
        assertTrue(((android.widget.TextView) d.findViewById(message)).getText().toString().startsWith("1. 新增"));
        assertTrue(d.findViewById(button2).isShown());
        // With permission granted, confirming downloads the package into files/update.apk and
        // dismisses the dialog.
        shadowOf(c.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(d, button1);
        await(() -> !d.isShowing());
        assertTrue(new File(c.getFilesDir(), "update.apk").length() > 0);
        // Pressing back on the dialog also finishes the screen.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(c.isFinishing());
    }
}
