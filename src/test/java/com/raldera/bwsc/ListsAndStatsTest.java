/*
 * Robolectric tests for block lists, charge prices, message push switches, wealth level and data
 * analysis, each run against a fresh BackendServer logged in as user 1001. Helpers open
 * activities, fake pull gestures, read the first RecyclerView row, and join TextView texts so that
 * several fields compare in one string. Loads finish asynchronously, so checks go through
 * TestSupport's await on activity fields. messagePush reads the server's stored preferences over
 * HTTP to confirm that each toggle reached the backend.
 */
package com.raldera.bwsc;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static com.raldera.bwsc.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.google.gson.Gson;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.io.IOException;
import java.net.URL;
import java.time.*;

/** Block lists, charges, push switches, wealth level and data analysis. */
@RunWith(RobolectricTestRunner.class)
public class ListsAndStatsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = startServer();
        login(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends five touch events 20 ms apart at x 50: down, three moves, then up. Positive dy starts
     * 5 px from the top and moves down (pull to refresh); negative dy starts 5 px above the bottom
     * and moves up (load more). Offsets are 0, dy/3, 2dy/3, dy, dy, so -1500 ends 1500 px above
     * the start. The looper is idled 1500 ms of virtual time first, so pending posts run before
     * the gesture.
     */
    private static void drag(View v, int dy) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        int y = dy > 0 ? 5 : v.getHeight() - 5;
        for (int i = 0; i < 5; i++)
            v.dispatchTouchEvent(obtain(0, i * 20, i == 0 ? ACTION_DOWN : i == 4 ? ACTION_UP : ACTION_MOVE, 50, y + dy * Math.min(i, 3) / 3f, 0));
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Child 0 is the first laid-out row, not adapter position 0, so callers scroll to the top
     * first when that matters.
     */
    private static View row(RecyclerView rv, int id) {
        return rv.getChildAt(0).findViewById(id);
    }

    /**
     * Every text is followed by "|", so fields "a" and "b" give "a|b|", and expected strings end
     * with a bar.
     */
    private static String text(TextView... ts) {
        String s = "";
        for (TextView t : ts) s += t.getText() + "|";
        return s;
    }

    @Test
    public void blockList() {
        var s = open(UserSettingNormalActivity.class);
        s.findViewById(R.id.item_block_list).performClick();
        // The block list is built from the intent the settings click started, so the test also
        // covers the intent that screen sends.
        var a = Robolectric.buildActivity(BlockListNormalActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        var rv = a.binding.recyclerView;
        var r = a.binding.refreshLayout;
        // Pages hold 10 items. Each upward drag loads the next page, giving 10, 20, then 23 from a
        // short last page. A further drag only raises the end-of-data toast and leaves 23.
        await(() -> a.items.size() == 10);
        drag(r, -1500);
        await(() -> a.items.size() == 20);
        drag(r, -1500);
        await(() -> a.items.size() == 23);
        drag(r, -1500);
        awaitToast("没有更多数据了");
        assertEquals(23, a.items.size());
        rv.scrollToPosition(0);
        // Once scrolled to the top, a downward drag refreshes and cuts the list back to the first
        // page of 10.
        drag(r, 400);
        await(() -> a.items.size() == 10);
        // Cancelling the first row's block reloads the list, which then starts with user 2002 and
        // still holds 10 items.
        row(rv, R.id.tv_cancel).performClick();
        await(() -> ((BlockListBean.DataDTO) a.items.get(0)).getUserId() == 2002 && a.items.size() == 10);
        row(rv, R.id.rl_item).performClick();
        var i = shadowOf(a).getNextStartedActivity();
        // The class name, userId and type extras are joined so that one comparison covers all
        // three.
        assertEquals(PersonalCenterNormalActivity.class.getName() + "2002Other",
                i.getComponent().getClassName() + i.getStringExtra("userId") + i.getStringExtra("type"));
        // A second tap straight after the first starts no activity.
        row(rv, R.id.rl_item).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // An empty BlockListBean passed straight to the callback must clear every row without
        // throwing.
        a.onBlockListLoaded(new BlockListBean());
        await(() -> rv.getChildCount() == 0);
    }

    @Test
    public void blockListOtherBase() {
        // The same paging, refresh and empty-data checks for BlockListActivity, opened directly
        // without an intent.
        var a = open(BlockListActivity.class);
        var r = a.binding.refreshLayout;
        await(() -> a.items.size() == 10);
        drag(r, -1500);
        await(() -> a.items.size() == 20);
        a.binding.recyclerView.scrollToPosition(0);
        drag(r, 400);
        await(() -> a.items.size() == 10);
        a.onBlockListLoaded(new BlockListBean());
        await(() -> a.binding.recyclerView.getChildCount() == 0);
    }

    @Test
    public void charges() {
        var b = open(ChargesNormActivity.class).binding;
        // The message, voice-minute and video-minute prices from the server are compared as one
        // joined string.
        await(() -> text(b.tvMessagePrice, b.tvVoicePrice, b.tvVideoPrice).equals("5金币/条|30金币/分钟|60金币/分钟|"));
    }

    /**
     * Returns true only if the raw JSON for user 1001 holds the exact text "key":true, so false,
     * missing or differently spaced values all read as false. An IOException becomes an
     * AssertionError that fails the test.
     */
    private boolean pref(String key) {
        try (var in = new URL(server.url() + "preference/find?userId=1001").openStream()) {
            return new String(in.readAllBytes()).contains('"' + key + "\":true");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void messagePush() {
        String[] keys = {"pushInform", "praiseWarn", "chatMessage", "sound", "vibration", "wxMessage", "note", "officialMessage"};
        int[] ids = {R.id.imageSystemPush, R.id.imageNewMessage, R.id.imageMsgTone, R.id.imageSound, R.id.imageShock,
                R.id.imageWeChatPush, R.id.imageNote, R.id.imageOfficial};
        var a = open(MessagePushNormalActivity.class);
        // The system push switch turning selected marks the moment the stored preferences have
        // loaded.
        await(() -> a.binding.imageSystemPush.isSelected());
        // Each click flips the switch's selected state at once. The wait then holds until the
        // server's stored flag differs from the old state, showing that the change was saved.
        for (int i = 0; i < 8; i++) {
            View v = a.findViewById(ids[i]);
            String k = keys[i];
            boolean was = v.isSelected();
            v.performClick();
            assertEquals(!was, v.isSelected());
            await(() -> pref(k) != was);
        }
        // A second screen must load every switch from the server, so each selected state must
        // equal the stored flag. The wait relies on the vibration switch ending selected.
        var b = open(MessagePushNormalActivity.class);
        await(() -> b.binding.imageShock.isSelected());
        for (int i = 0; i < 8; i++) assertEquals(keys[i], pref(keys[i]), b.findViewById(ids[i]).isSelected());
    }

    @Test
    public void wealthLevel() {
        var a = open(WealthLevelNormalActivity.class);
        var c = a.binding.levelCard;
        // Progress 40 and distance 180 fit a level range of 200 to 500, the range
        // wealthProgressRule feeds in: (320-200)/(500-200) = 40% and 500-320 = 180.
        await(() -> text(c.tvGroupTitle).equals("黄金|"));
        assertEquals("财富值   320|等级     3|Lv3|Lv4|距离升级还差:180|",
                text(c.tvWealthValue, c.tvLevel, c.tvCurrentLevel, c.tvNextLevel, c.tvUpgradeDistance));
        assertEquals(40, c.progressBar.getProgress());
        // The gift grid has six entries laid out four per row.
        assertEquals(6, a.giftAdapter.getItemCount());
        assertEquals(4, ((GridLayoutManager) a.binding.rvLevels.getLayoutManager()).getSpanCount());
    }

    @Test
    public void wealthProgressRule() {
        var a = open(WealthLevelNormalActivity.class);
        // With a range of 200 to 500, 499 gives (499-200)/300 = 99.67, shown as 99, so the value
        // is rounded down. 600 lies past max and gives exactly 100.
        for (int v : new int[]{499, 600}) {
            a.showUserInfo(new Gson().fromJson("{data:{wealth:{value:" + v + ",level:{id:3,min:200,max:500}}}}", LoginUserInfoBean.class));
            assertEquals(v < 500 ? 99 : 100, a.binding.levelCard.progressBar.getProgress());
        }
        // An empty bean must not throw, and the gift adapter then ends with 24 items.
        a.showUserInfo(new LoginUserInfoBean());
        await(() -> a.giftAdapter.getItemCount() == 24);
    }

    /**
     * Taps the date row, then answers two pickers in turn: start first, then end, each as a day
     * offset from today. Months are zero-based in DatePickerDialog, hence the minus one. Idling
     * after each answer lets the next dialog open.
     */
    private static void range(MyDataAnalysisActivity a, int from, int to) {
        a.binding.linearDate.performClick();
        for (int d : new int[]{from, to}) {
            var day = LocalDate.now().plusDays(d);
            var p = (DatePickerDialog) ShadowDialog.getLatestDialog();
            p.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            p.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Waits until the shown dates equal today plus from and to in LocalDate's ISO form, the
     * adapter holds the given number of rows, and the empty layout is visible only when that
     * number is zero.
     */
    private static void shows(MyDataAnalysisActivity a, int rows, int from, int to) {
        var t = LocalDate.now();
        var b = a.binding;
        await(() -> text(b.textStartDate, b.textEndDate).equals(t.plusDays(from) + "|" + t.plusDays(to) + "|")
                && a.adapter.getItemCount() == rows && b.layoutEmpty.isShown() == (rows == 0));
    }

    @Test
    public void dataAnalysis() {
        var a = open(MyDataAnalysisActivity.class);
        var o = a.binding.layoutOverview;
        await(() -> text(o.textGiftNum, o.textChatNum, o.textVoiceMinutes, o.textVideoMinutes).equals("27|235|115|45|"));
        // The default range runs from seven days ago to today and holds 6 rows.
        shows(a, 6, -7, 0);
        // A range with no data shows the empty layout; the range from 10 to 8 days ago holds 2
        // rows.
        range(a, -14, -11);
        shows(a, 0, -14, -11);
        range(a, -10, -8);
        shows(a, 2, -10, -8);
        // After the start date text is cleared, a refresh must show the same range and 2 rows
        // again.
        a.binding.textStartDate.setText("");
        drag(a.binding.refreshLayout, 400);
        shows(a, 2, -10, -8);
    }

    @Test
    public void dataAnalysisRules() {
        var a = open(MyDataAnalysisActivity.class);
        shows(a, 6, -7, 0);
        // An end date before the start date is refused with a toast, and the earlier range and its
        // 6 rows remain.
        range(a, -3, -4);
        awaitToast("结束日期不能早于开始日期");
        shows(a, 6, -7, 0);
        // With the server stopped, a refresh fails with the network error toast, shows the empty
        // layout and hides the overview list.
        server.stop();
        drag(a.binding.refreshLayout, 400);
        awaitToast("网络连接异常");
        assertTrue(a.binding.layoutEmpty.isShown() && !a.binding.recyclerOverview.isShown());
    }
}
