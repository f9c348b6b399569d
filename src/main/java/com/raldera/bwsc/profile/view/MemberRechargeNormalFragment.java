/*
 * Runs a membership recharge screen: a three-column grid of commodities, a choice between two pay
 * types, and the user's avatar, nickname and VIP expiry. Creating the view requests user info and
 * commodities from the presenter. setCommodities and showUserInfo render those results. The pay
 * button sends the selected commodity id to the order call that matches payType, and
 * startAlipayPay or startWeChatPay then hands the order to PayManager. dataList, selectedItem and
 * payType are shared by the grid, the tip text and the pay button. While attached, the fragment
 * listens on EventBus for the result of a payment started by startWeChatPay.
 */
package com.raldera.bwsc.profile.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.presenter.MemberRechargeNormalPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CommodityAdapter;
import unnamed.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.MemberRechargeNormalBinding;
import unnamed.OssUploadHelper;
import unnamed.PayManager;
import unnamed.ResultEvent;
import unnamed.ToastUtil;
import unnamed.UserInfoRefreshEvent;
import unnamed.UserInfoUtil;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.greenrobot.eventbus.Subscribe;

public class MemberRechargeNormalFragment
        extends BaseFragment<MemberRechargeNormalPresenter>
        implements View.OnClickListener {

    /**
     * Static so the anonymous Alipay callback can reach it through getLogger.
     */
    public static final Logger logger =
            LoggerFactory.getLogger(MemberRechargeNormalFragment.class);

    public MemberRechargeNormalBinding binding;

    public String userId;

    /**
     * Final and handed to the adapter once, so it is cleared and refilled in place and never
     * replaced.
     */
    public final List<MallCommoditiesBean.DataDTO> dataList = new ArrayList<>();

    /**
     * Null until onCreateView sets "alipay". The pay button accepts only "wechat" or "alipay", and
     * a null or empty value shows a prompt instead.
     */
    public String payType = null;

    /**
     * Set from the checked flag in setCommodities or by a grid tap. Read by the tip text and the
     * pay button.
     */
    public MallCommoditiesBean.DataDTO selectedItem;

    public CommodityAdapter adapter;

    @Override
    public MemberRechargeNormalPresenter createPresenter() {
        return new MemberRechargeNormalPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Made right after super.onAttach. The matching unregister call in onDetach runs before
        // super.onDetach, so the two calls bracket the attached lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = MemberRechargeNormalBinding.inflate(inflater, container, false);

        // userId must be read before both presenter calls, which take it as their argument.
        userId = UserInfoUtil.getUserId();
        presenter.getUserInfo(userId);

        presenter.getCommodities(userId);

        // The adapter must exist before setCommodities runs, because that method calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        // The default matches the "alipay" payType set below. onClick keeps the row selection and
        // payType in step the same way.
        binding.linearWeChatPay.setSelected(false);
        binding.linearAliPay.setSelected(true);
        payType = "alipay";

        binding.linearAliPay.setOnClickListener(this);

        binding.linearWeChatPay.setOnClickListener(this);
        binding.radioWeChatPay.setOnClickListener(this);
        binding.radioAlipay.setOnClickListener(this);
        binding.textPay.setOnClickListener(this);

        binding.textCopy.setOnClickListener(this);
        binding.textClient.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Methods that write to binding need a live view between onCreateView and this point.
        binding = null;
    }

    @Subscribe
    public void Event(ResultEvent event) {
        if (event.getCode() == 0 &&
                UserInfoUtil.getPaySource().equals("MemberRecharge")) {
            presenter.getUserInfo(userId);
            EventBus.getDefault().post(new UserInfoRefreshEvent());
        }
    }

    public final void initRecyclerView() {

        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), 3);
        binding.recyclerCommodity.setLayoutManager(layoutManager);

        adapter = new CommodityAdapter(dataList);

        binding.recyclerCommodity.setAdapter(adapter);

        // The lambda passes the clicked adapter through, so onCommodityClick notifies the same
        // adapter.
        adapter.setOnItemClickListener(
                (adapter1, view, position) ->
                        onCommodityClick(adapter1, view, position)
        );
    }

    /**
     * Incoming items replace dataList, which outlives a recreated view. When several items are
     * checked, the last one becomes selectedItem.
     */
    public void setCommodities(MallCommoditiesBean commoditiesBean) {
        dataList.clear();

        if (commoditiesBean.getData().size() > 0) {

            for (int i = 0; i < commoditiesBean.getData().size(); i++) {

                dataList.add(commoditiesBean.getData().get(i));

                if (commoditiesBean.getData()
                        .get(i)
                        .isChecked()) {

                    selectedItem = dataList.get(i);
                }
            }
        }

        // The tip shows the unlock count of whichever item ended up selected.
        binding.layoutUnlockTip.textUnlock.setText(
                "赠送" +
                        selectedItem.getUnlock() +
                        "次查看微密圈用户微信号机会"
        );

        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the grid single-select: all items are unchecked except the tapped one, which becomes
     * selectedItem.
     */
    private void onCommodityClick(BaseQuickAdapter recyclerAdapter,
                                  View view,
                                  int position) {

        for (int i = 0; i < dataList.size(); i++) {

            // For example, tapping position 2 in a five-item list leaves only index 2 checked.
            dataList.get(i).setChecked(position == i);

        }

        selectedItem = dataList.get(position);

        binding.layoutUnlockTip.textUnlock.setText(
                "赠送" +
                        selectedItem.getUnlock() +
                        "次查看微密圈用户微信号机会"
        );

        recyclerAdapter.notifyDataSetChanged();
    }

    public void startAlipayPay(AlipayOrderBean orderBean) {

        // The order body string from the server response is passed to PayManager.aliPay. The
        // callback below is set on the PayManager singleton afterwards.
        PayManager.aliPay(
                requireActivity(),
                orderBean.getData()
                        .getBody()
        );

        // The callback reaches the fragment through the static helpers. On success it refreshes
        // user info and posts UserInfoRefreshEvent, the same two steps Event takes after a WeChat payment.
        PayManager.getInstance()
                .setPayCallback(new PayManager.PayCallback() {
                    @Override
                    public void onSuccess(AliResultBean aliResultBean) {

                        getLogger().error("支付成功");

                        showMessage(
                                MemberRechargeNormalFragment.this,
                                context.getString(R.string.str_pay_success)
                        );

                        // The static helper reads userId from the outer fragment for the refresh.
                        presenter.getUserInfo(getUserId(
                                MemberRechargeNormalFragment.this
                        ));

                        EventBus.getDefault().post(
                                new UserInfoRefreshEvent()
                        );
                    }

                    @Override
                    public void onCancel(String desc) {

                        getLogger().error("支付取消");

                        showMessage(
                                MemberRechargeNormalFragment.this,
                                context.getString(R.string.str_pay_cancel)
                        );
                    }

                    @Override
                    public void onFailure(String error) {

                        getLogger().error("支付失败");

                        showMessage(
                                MemberRechargeNormalFragment.this,
                                context.getString(R.string.str_pay_failure) + error
                        );
                    }
                });
    }

    /**
     * 调用微信支付
     */
    public void startWeChatPay(WeChatPayBean weChatPayBean) {

        // Stored before payment starts so that Event recognises the later ResultEvent as belonging
        // to this screen.
        UserInfoUtil.setPaySource("MemberRecharge");

        PayManager.getInstance()
                .weChatPay(requireActivity(), weChatPayBean);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Either the row or its radio button selects a pay type.
        if (id == R.id.linearWeChatPay ||
                id == R.id.radioWeChatPay) {

            binding.linearWeChatPay.setSelected(true);
            binding.linearAliPay.setSelected(false);

            payType = "wechat";

        } else if (id == R.id.linearAliPay ||
                id == R.id.radioAlipay) {

            binding.linearWeChatPay.setSelected(false);
            binding.linearAliPay.setSelected(true);

            payType = "alipay";

        } else if (id == R.id.textPay) {

            // The commodity id is sent to the presenter as a string.
            String commodityId =
                    String.valueOf(selectedItem.getId());

            if (!TextUtils.isEmpty(payType)) {

                if (payType.equals("wechat")) {

                    // The chosen type is recorded through UserInfoUtil before the order request
                    // goes out.
                    UserInfoUtil.setPayType("wechat");

                    presenter.createWeChatOrder(userId, commodityId);

                } else if (payType.equals("alipay")) {

                    UserInfoUtil.setPayType("alipay");

                    presenter.createAlipayOrder(userId, commodityId);
                }

            } else {

                showToast("请选择支付方式");
            }

        } else if (id == R.id.textCopy) {

            // Copies a fixed text to the clipboard and confirms with a short toast.
            ClipboardManager clipboardManager =
                    context.getSystemService(ClipboardManager.class);

            ClipData clipData =
                    ClipData.newPlainText("示例应用", "示例应用");

            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(
                    context,
                    "已复制，请前往微信搜索并关注公众号",
                    Toast.LENGTH_SHORT
            ).show();

        } else if (id == R.id.textClient) {

            Intent intent = new Intent(
                    requireActivity(),
                    ClientServiceNormalActivity.class
            );

            // The "type" extra is set to "other" for ClientServiceNormalActivity.
            intent.putExtra("type", "other");

            requireActivity().startActivity(intent);
        }
    }

    public void showUserInfo(LoginUserInfoBean userInfoBean) {

        // With no data the method returns and leaves the views unchanged.
        if (userInfoBean.getData() == null) {
            return;
        }

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage =
                userInfoBean.getData()
                        .getUserMessage();

        // head_male is passed for both fallback image arguments.
        OssUploadHelper.loadImage(
                getActivity(),
                userMessage.getAvatar(),
                R.mipmap.head_male,
                R.mipmap.head_male,
                binding.imageAvatar
        );

        binding.textNickname.setText(userMessage.getNickName());

        // The VIP row is shown only when FileUtil.isAfterNow reports the VIP time as later than
        // now. The parsed date is then shown to the minute on a 24-hour clock.
        if (FileUtil.isAfterNow(userMessage.getVipTime())) {

            binding.linearVip.setVisibility(View.VISIBLE);

            Date date =
                    FileUtil.parseDate(userMessage.getVipTime());

            DateFormat format =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");

            binding.textVipTime.setText(
                    "到期时间: " + format.format(date)
            );

        } else {

            binding.linearVip.setVisibility(View.GONE);
        }
    }

    /**
     * The isAdded guard matters because requireActivity throws when the fragment is not attached,
     * for example when a payment result arrives late.
     */
    public final void showToast(String message) {

        if (isAdded()) {

            ToastUtil.showToastText(
                    requireActivity(),
                    message
            );
        }
    }

    /**
     * Presenter errors are shown as a toast through the same isAdded guard.
     */
    public void reponseError(String msg) {

        showToast(msg);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * These static helpers give the anonymous PayManager callback access to instance members.
     */
    public static void showMessage(MemberRechargeNormalFragment fragment, String message) {
        fragment.showToast(message);
    }

    public static String getUserId(MemberRechargeNormalFragment fragment) {
        return fragment.userId;
    }
}
