/*
 * Robolectric tests that start the app's profile screens against a local BackendServer, logged in
 * as user 1001. setUp starts the server and logs in before each test, and tearDown stops it, so
 * each test gets its own server. One test reads the settings screen's title; the other builds each
 * listed screen in turn and checks that it reaches a window.
 */
package com.raldera.bwsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.login(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherShowsSettingsTitle() {
        // setup() takes the activity through create, start and resume, so the binding and its
        // title bar exist before the text is read.
        UserSettingNormalActivity activity = Robolectric.buildActivity(UserSettingNormalActivity.class).setup().get();
        assertEquals("设置", activity.binding.titleBar.tvTitle.getText().toString());
    }

    @Test
    public void everyScreenOpens() {
        Class<?>[] screens = {AboutUsNormalActivity.class, AuthenticationCenterNormalActivity.class,
                BindPhoneNormalActivity.class, BlockListActivity.class, BlockListNormalActivity.class,
                ChargesNormActivity.class, MessagePushNormalActivity.class, MyDataAnalysisActivity.class,
                RealPersonAuthNormalActivity.class, UpdateNicknameNormalActivity.class, UpdateProfileBgActivity.class,
                UpdatePwdNormalActivity.class, UpdateUserInfoNormalActivity.class, UpdateWechatNumNormalActivity.class,
                UserSettingNormalActivity.class, WealthLevelNormalActivity.class, VoucherCenterNormalActivity.class};
        for (Class<?> screen : screens) {
            // asSubclass throws ClassCastException for an entry that is not an Activity, so a
            // wrong array entry fails at this line and not later.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            TestSupport.await(() -> true);
            // The simple class name is the assertion message, so a failure names the screen that
            // did not open.
            assertNotNull(screen.getSimpleName(), activity.getWindow().getDecorView());
        }
    }
}
