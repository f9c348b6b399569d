/*
 * Robolectric tests for the recharge centre: its tab strip and pager, the coins tab and the
 * membership tab, paid through the Alipay and WeChat paths. Each test gets a fresh BackendServer
 * and user 1001. order() reads the server's private orders list by reflection and checks the
 * newest order against the pay type UserInfoUtil stored. PayTask and IWXAPI each hold a static
 * paid answer that some tests set to true; tearDown puts both back. Refreshes counts
 * UserInfoRefreshEvent posts on the default EventBus.
 */
package com.raldera.bwsc;

import static com.raldera.bwsc.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.profile.view.*;
import com.raldera.bwsc.stub.BackendServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.List;
import java.util.Map;

import unnamed.UserInfoRefreshEvent;
import unnamed.UserInfoUtil;

/** Recharge centre: tabs, coins tab, membership tab, with the pay stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private BackendServer server;

    public static class Refreshes {
        int n;

        @Subscribe
        public void on(UserInfoRefreshEvent e) { n++; }
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Before
    public void setUp() {
        server = startServer();
        login(server, 1001);
    }

    @After
    public void tearDown() {
        // The static paid answers go back to false, so a test that set true cannot change the next
        // test's result.
        PayTask.answerPaidForTest(false);
        IWXAPI.answerPaidForTest(false);
        server.stop();
    }

    private VoucherCenterNormalActivity open() {
        return Robolectric.buildActivity(VoucherCenterNormalActivity.class).setup().get();
    }

    /**
     * Waits until the membership fragment has a binding, a non-empty nickname and a default
     * selection, showing that both user info and commodities have loaded.
     */
    private MemberRechargeNormalFragment member() {
        var f = open().rechargeFragment;
        await(() -> f.binding != null && f.binding.textNickname.length() > 0 && f.selectedItem != null);
        return f;
    }

    @SuppressWarnings("unchecked")
    private String order() throws Exception {
        var f = BackendServer.class.getDeclaredField("orders");
        f.setAccessible(true);
        List<Map<?, ?>> l = (List<Map<?, ?>>) f.get(server);
        var o = l.get(l.size() - 1);
        return o.get("payType") + " " + o.get("goodsId") + " " + UserInfoUtil.getPayType();
    }

    @Test
    public void centreTabs() {
        // The "page" extra of 1 opens the membership tab; with no extra the centre opens on page
        // 0.
        var a = Robolectric.buildActivity(VoucherCenterNormalActivity.class,
                new Intent().putExtra("page", 1)).setup().get();
        var b = a.binding;
        assertEquals("充值中心", text(b.titleBar.tvTitle));
        assertEquals(1, b.viewPager.getCurrentItem());
        // The tab titles sit two levels down in the indicator: its first child, then that child's
        // first child.
        ViewGroup row = (ViewGroup) ((ViewGroup) b.magicIndicator.getChildAt(0)).getChildAt(0);
        TextView coins = (TextView) row.getChildAt(0), vip = (TextView) row.getChildAt(1);
        assertEquals("我的金币会员充值", text(coins) + text(vip));
        // The selected colour follows the pager whether the page changes by a tab click or by
        // setCurrentItem.
        int on = a.getColor(R.color.tab_selected);
        assertEquals(on, vip.getCurrentTextColor());
        coins.performClick();
        assertEquals(0, b.viewPager.getCurrentItem());
        b.viewPager.setCurrentItem(1);
        assertEquals(on, vip.getCurrentTextColor());
        assertEquals(0, open().binding.viewPager.getCurrentItem());
    }

    @Test
    public void coinsTab() throws Exception {
        View v = open().coinsFragment.getView(), pay = v.findViewById(R.id.tv_pay);
        RecyclerView r = v.findViewById(R.id.recycler_view);
        // There are five coin packages; the third one and Alipay are selected by default.
        await(() -> r.getChildCount() == 5);
        assertTrue(r.getChildAt(2).isSelected());
        assertTrue(v.findViewById(R.id.layout_ali_pay).isSelected());
        // With the unpaid answer, Alipay reports a user cancel, and the order records goods 3.
        pay.performClick();
        awaitToast("支付失败：用户中途取消");
        assertEquals("alipay 3 alipay", order());
        // Tapping the first package moves the selection to it alone; with the paid answer the next
        // pay succeeds with goods 1.
        r.getChildAt(0).performClick();
        await(() -> true);
        for (int i = 0; i < 5; i++) assertEquals(i == 0, r.getChildAt(i).isSelected());
        PayTask.answerPaidForTest(true);
        pay.performClick();
        awaitToast("支付成功");
        assertEquals("alipay 1 alipay", order());
        // Paying by WeChat records "RechargeList" as the pay source and a wechat order. A new
        // screen still has WeChat selected, so the choice carries across screens.
        v.findViewById(R.id.layout_wechat_pay).performClick();
        pay.performClick();
        await(() -> "RechargeList".equals(UserInfoUtil.getPaySource()));
        assertEquals("wechat 1 wechat", order());
        assertTrue(open().coinsFragment.getView().findViewById(R.id.layout_wechat_pay).isSelected());
        var f = open().coinsFragment;
        await(() -> ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getChildCount() == 5);
        ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        reattach(f);
        await(() -> {
            RecyclerView n = f.getView().findViewById(R.id.recycler_view);
            return n.getChildCount() == 5 && n.getChildAt(2).isSelected() && !n.getChildAt(0).isSelected();
        });
    }

    /**
     * commitNow runs each step at once: detach destroys the fragment's view and attach builds it
     * again.
     */
    private static void reattach(androidx.fragment.app.Fragment f) {
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
    }

    @Test
    public void payAnswerAfterLeaving() {
        var order = new Gson().fromJson("{data:{body:'order'}}", AlipayOrderBean.class);
        for (int i = 0; i < 2; i++) {
            // Starts an Alipay payment from each fragment, destroys the activity, and waits 300 ms
            // of wall time so the pay answer can arrive after the screen is gone; the test passes
            // if nothing throws.
            var c = Robolectric.buildActivity(VoucherCenterNormalActivity.class).setup();
            if (i == 0) c.get().coinsFragment.startAlipayPayment(order);
            else c.get().rechargeFragment.startAlipayPay(order);
            c.destroy();
            long end = System.currentTimeMillis() + 300;
            await(() -> System.currentTimeMillis() > end);
        }
    }

    @Test
    public void memberUserAndVip() {
        // User 1001 hides the VIP row; user 1003 shows the nickname, the VIP row and the expiry
        // text.
        assertEquals(View.GONE, member().binding.linearVip.getVisibility());
        login(server, 1003);
        var g = member().binding;
        assertEquals("安然", text(g.textNickname));
        assertEquals(View.VISIBLE, g.linearVip.getVisibility());
        assertEquals("到期时间: 2099-12-31 23:59", text(g.textVipTime));
    }

    @Test
    public void memberSelectsAndPaysByAlipay() throws Exception {
        var b = member().binding;
        RecyclerView r = b.recyclerCommodity;
        TextView tip = b.layoutUnlockTip.textUnlock;
        // Three commodities, the middle one selected by default; the unlock tip follows the
        // selected item.
        await(() -> r.getChildCount() == 3);
        assertTrue(r.getChildAt(1).isSelected());
        assertEquals("赠送10次查看微密圈用户微信号机会", text(tip));
        r.getChildAt(0).performClick();
        await(() -> true);
        for (int i = 0; i < 3; i++) assertEquals(i == 0, r.getChildAt(i).isSelected());
        assertEquals("赠送3次查看微密圈用户微信号机会", text(tip));
        assertTrue(b.linearAliPay.isSelected());
        // With the unpaid answer, Alipay gives the cancelled toast and records goods 101.
        b.textPay.performClick();
        awaitToast("支付已取消");
        assertEquals("alipay 101 alipay", order());
        var f = open().rechargeFragment;
        await(() -> f.selectedItem != null);
        // After reattach, selection returns to the middle item, the same object held in dataList.
        reattach(f);
        await(() -> f.binding.layoutUnlockTip.textUnlock.length() > 0);
        assertEquals(3, f.dataList.size());
        assertSame(f.dataList.get(1), f.selectedItem);
    }

    @Test
    public void memberWeChatPaidRefreshesUser() throws Exception {
        var b = member().binding;
        // The nickname is first changed to Neo on the server, so a later refresh shows up in the
        // UI.
        new URL(server.url() + "user/update?userId=1001&key=nickname&value=Neo").openStream().close();
        var s = new Refreshes();
        EventBus.getDefault().register(s);
        // The first WeChat pay, unpaid, records "MemberRecharge" as the source and goods 102 and
        // posts no refresh. Once the answer is paid, the next pay posts a refresh and the nickname
        // reloads as Neo.
        b.radioWeChatPay.performClick();
        b.textPay.performClick();
        await(() -> "MemberRecharge".equals(UserInfoUtil.getPaySource()));
        await(() -> true);
        assertEquals(0, s.n);
        assertEquals("wechat 102 wechat", order());
        IWXAPI.answerPaidForTest(true);
        b.textPay.performClick();
        await(() -> s.n > 0 && "Neo".equals(text(b.textNickname)));
        EventBus.getDefault().unregister(s);
    }

    @Test
    public void memberCopyAndClient() {
        var f = member();
        // Copy puts the account name on the clipboard and shows a toast; the client button opens
        // ClientServiceNormalActivity with type "other".
        f.binding.textCopy.performClick();
        assertEquals("示例应用", f.context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        awaitToast("已复制，请前往微信搜索并关注公众号");
        f.binding.textClient.performClick();
        Intent i = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(ClientServiceNormalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("other", i.getStringExtra("type"));
    }
}
