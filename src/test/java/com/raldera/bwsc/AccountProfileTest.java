/*
 * Drives the account and profile screens under Robolectric against a local backend server, created
 * for each test instance. Helpers sign in as a numbered user before a screen starts. Tests tap
 * views and read toasts, dialogs and started intents through shadows, and hand child results back
 * to the parent by hand. They then check both the screen text and what a fresh login returns from
 * the server. await and awaitToast wait for the asynchronous server answers.
 */
package com.raldera.bwsc;

import static com.raldera.bwsc.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.view.*;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.URL;

/** Account and profile screens with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {
    /**
     * A field initializer, so each test method gets a fresh server, which tearDown stops.
     */
    BackendServer server = startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    <T extends Activity> T start(Class<T> c, int user) {
        // The user is signed in before the activity is created.
        login(server, user);
        return Robolectric.setupActivity(c);
    }

    String text(View... views) {
        // Joins the views' texts with no separator, so each assertion compares one string.
        String text = "";
        for (View v : views) text += ((TextView) v).getText();
        return text;
    }

    String next(Activity a) {
        var i = shadowOf(a).getNextStartedActivity();
        // substring(14) drops the 14 characters of ".profile.view." and leaves only the activity
        // name; null means no activity was started.
        return i == null ? null : i.getComponent().getShortClassName().substring(14);
    }

    UpdateUserInfoNormalActivity profile(int user) {
        var a = start(UpdateUserInfoNormalActivity.class, user);
        // userInfo is filled asynchronously from the server, so the test waits before reading the
        // bindings.
        await(() -> a.userInfo != null);
        return a;
    }

    <T extends Activity> T open(Activity p, View row, Class<T> c) {
        row.performClick();
        // Builds the child activity from the very intent the click started, so it receives the
        // same extras.
        return Robolectric.buildActivity(c, shadowOf(p).getNextStartedActivity()).setup().get();
    }

    void back(Activity p, Activity c) {
        await(c::isFinishing);
        // Hands the child's result code and intent to the parent through receiveResult, as if the
        // child had returned.
        shadowOf(p).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    String res(Activity a, String key) {
        var i = shadowOf(a).getResultIntent();
        // Gives, for example, "-1 jie_new" for RESULT_OK with an extra, or "0 null" when no result
        // intent is set.
        return shadowOf(a).getResultCode() + " " + (i == null ? null : i.getStringExtra(key));
    }

    /**
     * Starts two copies of the screen as user 1001, leaves the first through its cancel view and
     * the second by releasing the back key, and joins both results.
     */
    String leave(Class<? extends Activity> c, int cancel, String key) {
        var a = start(c, 1001);
        var k = start(c, 1001);
        a.findViewById(cancel).performClick();
        k.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return res(a, key) + res(k, key);
    }

    String bind(BindPhoneNormalActivity a, String code, String pwd) {
        a.binding.etPhone.setText("13700137000");
        a.binding.etCode.setText(code);
        a.binding.etPassword.setText(pwd);
        a.binding.btBind.performClick();
        // Returns the latest toast, so only checks that toast at once on the click can be asserted
        // this way.
        return ShadowToast.getTextOfLatestToast();
    }

    String commit(UpdatePwdNormalActivity a, String code, String pwd, String again) {
        a.binding.codeEdit.setText(code);
        a.binding.pwdEdit.setText(pwd);
        a.binding.confirmPwdEdit.setText(again);
        a.binding.commitButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void authCenter() throws Exception {
        login(server, 1002);
        var c = Robolectric.buildActivity(AuthenticationCenterNormalActivity.class).setup();
        var a = c.get();
        var b = a.binding;
        await(() -> a.userInfo != null);
        // An empty data object puts every status in its unverified state, whatever the server
        // returned.
        a.updateAuthenticationStatus(new Gson().fromJson("{data:{}}", LoginUserInfoBean.class));
        // One "去认证" per status view, three in all.
        assertEquals("去认证去认证去认证", text(b.tvRealPersonStatus, b.tvRealNameStatus, b.tvPhoneStatus));
        b.rlRealNameAuth.performClick();
        awaitToast("未完成真人认证");
        b.rlRealPersonAuth.performClick();
        assertEquals("RealPersonAuthNormalActivity", next(a));
        b.rlPhone.performClick();
        assertEquals("BindPhoneNormalActivity", next(a));
        // Requesting this server path for user 1002 changes its certification state. After pause
        // and resume, the screen shows "审核中".
        new URL(server.url() + "user/certification?userId=1002").openStream().close();
        c.pause().resume();
        await(() -> text(b.tvRealPersonStatus).equals("审核中"));
        b.rlRealPersonAuth.performClick();
        // While verification is under review, tapping the real-person row starts no activity.
        assertNull(next(a));
        var d = start(AuthenticationCenterNormalActivity.class, 1003);
        await(() -> d.userInfo != null);
        var e = d.binding;
        // Compares the sum of the three visibilities with three times INVISIBLE, which is 4 each
        // and 12 in all.
        assertEquals(View.INVISIBLE * 3, e.tvRealPersonStatus.getVisibility() + e.tvRealNameStatus.getVisibility() + e.tvPhoneStatus.getVisibility());
    }

    @Test
    public void bindPhone() {
        var a = start(BindPhoneNormalActivity.class, 1002);
        a.binding.tvGetCode.performClick();
        awaitToast("请输入手机号和验证码");
        // Binding before any code was requested is refused locally with "请先获取验证码".
        assertEquals("请先获取验证码", bind(a, "1", "pw"));
        a.binding.tvGetCode.performClick();
        awaitToast("验证码已发送");
        String code = server.lastCode("13700137000");
        assertEquals("请输入验证码", bind(a, "", "pw"));
        assertEquals("请输入密码", bind(a, code, ""));
        // Putting "0" in front makes the code differ from the one sent, so the server answers
        // "验证码错误".
        bind(a, "0" + code, "pw");
        awaitToast("验证码错误");
        bind(a, code, "pw");
        await(a::isFinishing);
        awaitToast("设置成功");
        // After binding, the local guest flag is false and a new login returns the bound number.
        assertFalse(unnamed.UserInfoUtil.isPhoneUnbound());
        assertEquals("13700137000", login(server, 1002).getData().getUserMessage().getPhoneNumber());
    }

    @Test
    public void changePassword() {
        var a = start(UpdatePwdNormalActivity.class, 1001);
        assertEquals("13800138000", text(a.binding.phoneText));
        // Before any code is sent, the first check fails with "请先获取验证码"; after sending, an empty
        // code gives "请输入手机号和验证码".
        assertEquals("请先获取验证码", commit(a, "", "", ""));
        a.binding.sendCodeButton.performClick();
        awaitToast("验证码已发送");
        String code = server.lastCode("13800138000");
        assertEquals("请输入手机号和验证码", commit(a, "", "", ""));
        assertEquals("请输入密码", commit(a, code, "", ""));
        // An empty confirmation also counts as a missing password.
        assertEquals("请输入密码", commit(a, code, "1", ""));
        // The length check runs before the entries are compared: "12345 " and "12345" differ, yet
        // the too-short message is the one shown.
        assertEquals("密码不能少于6位", commit(a, code, "12345 ", "12345"));
        assertEquals("两次输入的密码不一致", commit(a, code, "123456", "1"));
        commit(a, "0" + code, "654321", "654321");
        awaitToast("验证码错误");
        commit(a, code, "654321", "654321");
        await(a::isFinishing);
        awaitToast("设置成功");
    }

    @Test
    public void editProfile() {
        var a = profile(1001);
        var b = a.binding;
        // User 1001 starts as male in Hangzhou with a bound phone, no recorded voice ("去录制"),
        // 178cm and two tags.
        assertEquals("男杭州13800138000去录制178cm[旅行, 摄影]", text(b.genderText, b.cityText, b.phoneText,
                b.voiceText, b.heightText) + a.selectedTags);
        b.genderRow.performClick();
        awaitToast("性别不可更改");
        for (View r : new View[]{b.jobRow, b.incomeRow, b.emotionStateRow, b.educationRow, b.heightRow, b.weightRow}) {
            r.performClick();
            // Picks the third option, index 2, in each list dialog; the expected values below are
            // those third options.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        }
        b.birthdayRow.performClick();
        var d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February and the expected birthday is
        // 2000-02-03.
        d.updateDate(2000, 1, 3);
        d.onClick(d, DatePickerDialog.BUTTON_POSITIVE);
        var sg = open(a, b.signRow, UpdateSignNormalActivity.class);
        sg.signEdit.setText("爱读书");
        sg.saveButton.performClick();
        back(a, sg);
        var tg = open(a, b.tagRow, UpdateUserSelectTagActivity.class);
        tg.boxes.get(0).setChecked(true);
        tg.saveButton.performClick();
        back(a, tg);
        // One pattern checks both places. For the screen, commas become ", " and a closing bracket
        // is added to match the tag list's toString; the first box checked adds "阳光" in front.
        String v = "2000-02-03.*152cm.*31kg.*离异.*高中.*10万~20万.*医生.*爱读书.*阳光,旅行,摄影";
        assertTrue((text(b.birthdayText, b.heightText, b.weightText, b.emotionStateText,
                b.educationText, b.incomeText, b.jobText, b.signText) + a.selectedTags).matches(v.replace(",", ", ") + "]"));
        // The server copy is matched as JSON with the commas unchanged, so there the tags read
        // "阳光,旅行,摄影".
        await(() -> new Gson().toJson(login(server, 1001)).matches(".*" + v + ".*"));
    }

    @Test
    public void editProfileGuest() {
        var a = profile(1002);
        var b = a.binding;
        // Guest 1002 is female, has no phone ("待完善") and has unfilled fields ("未填写").
        assertEquals("女待完善未填写未填写未填写", text(b.genderText, b.phoneText, b.heightText, b.jobText, b.signHintText));
        b.phoneRow.performClick();
        assertEquals("BindPhoneNormalActivity", next(a));
        b.jobRow.performClick();
        // For this user, the job list starts with "护士".
        assertEquals("护士", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
    }

    @Test
    public void nickname() {
        var p = profile(1001);
        var a = open(p, p.binding.nicknameRow, UpdateNicknameNormalActivity.class);
        ((TextView) a.findViewById(R.id.et_nickname)).setText(" 小杰 ");
        // " 小杰 " counts as 4 against a limit of 5, the two spaces included.
        assertEquals("4/5", text(a.findViewById(R.id.tv_count)));
        a.findViewById(R.id.tv_modify).performClick();
        back(p, a);
        // Result code 4 with the nickname trimmed to "小杰", and the same name on the screen and on
        // the server.
        assertEquals("4 小杰小杰小杰", res(a, "nickname") + text(p.binding.nicknameText) + login(server, 1001).getData().getUserMessage().getNickName());
        // Both cancel and back give result code 4 with an empty nickname extra, which is why
        // nothing follows each "4 ".
        assertEquals("4 4 ", leave(UpdateNicknameNormalActivity.class, R.id.tv_cancel, "nickname"));
        p.binding.nicknameRow.performClick();
        // A cancelled return from the nickname screen leaves the shown name unchanged.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("小杰", text(p.binding.nicknameText));
    }

    @Test
    public void wechat() {
        var a = start(UpdateWechatNumNormalActivity.class, 1001);
        a.binding.etWechatNum.setText("jie_new");
        a.binding.titleBar.btnRight.performClick();
        await(a::isFinishing);
        // RESULT_OK (-1) carries the new WeChat id, and the server returns the same id.
        assertEquals("-1 jie_newjie_new", res(a, "wechat") + login(server, 1001).getData().getUserMessage().getWxNum());
        // Leaving without a change, by the no-change view or by back, gives RESULT_CANCELED (0)
        // and no result intent.
        assertEquals("0 null0 null", leave(UpdateWechatNumNormalActivity.class, R.id.btn_noChange, "wechat"));
    }
}
