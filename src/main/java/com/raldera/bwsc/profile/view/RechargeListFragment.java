/*
 * Shows gold commodities in a three-column grid and lets the user pick one item and a payment
 * method. It then asks the presenter to create an order for that pair. commodities is the list the
 * adapter was built with, so each change to it is followed by notifyDataSetChanged. The pay type
 * saved in UserInfoUtil preselects the method, and every pay tap saves it again. The presenter
 * answers through onCommoditiesLoaded, startWeChatPayment, startAlipayPayment and reponseError.
 */
package com.raldera.bwsc.profile.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.presenter.RechargeList2Presenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommodityAdapter;
import unnamed.ResultEvent;
import unnamed.PayManager;
import unnamed.RechargeListBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/**
 * 充值列表
 */
public class RechargeListFragment extends BaseFragment<RechargeList2Presenter> implements View.OnClickListener {

    /**
     * Backing list handed to CommodityAdapter. It is changed in place and never reassigned, so the
     * adapter always sees the current entries.
     */
    private final List<GoldCommoditiesCheckBean> commodities = new ArrayList<>();
    private CommodityAdapter adapter;
    /**
     * Id of the selected commodity, stored as a string. While it is null or empty, tv_pay asks for
     * a commodity first.
     */
    private String goodsId;
    /**
     * Holds "wechat", "alipay" or null. It is set in onCreateView and by the method taps.
     */
    private String paymentMethod = null;
    private String userId;
    private RechargeListBinding binding;

    @Override
    public void onClick(View view) {
        // Each method has two ids that set the same state. Both layouts' selected flags are
        // switched together, so one is selected and the other is not.
        int id = view.getId();
        if (R.id.img_wechat_enable == id) {
            binding.layoutWechatPay.setSelected(true);
            binding.layoutAliPay.setSelected(false);
            paymentMethod = "wechat";
        } else if (R.id.layout_wechat_pay == id) {
            binding.layoutWechatPay.setSelected(true);
            binding.layoutAliPay.setSelected(false);
            paymentMethod = "wechat";
        } else if (R.id.img_alipay_enable == id) {
            binding.layoutWechatPay.setSelected(false);
            binding.layoutAliPay.setSelected(true);
            paymentMethod = "alipay";
        } else if (R.id.layout_ali_pay == id) {
            binding.layoutWechatPay.setSelected(false);
            binding.layoutAliPay.setSelected(true);
            paymentMethod = "alipay";
        } else if (R.id.tv_pay == id && TextUtils.isEmpty(goodsId)) {
            showToast("请选择充值商品");
        } else if (R.id.tv_pay == id) {
            // The chosen method is written back to UserInfoUtil before the order request, so the
            // next onCreateView preselects it.
            if (!TextUtils.isEmpty(paymentMethod)) {
                if (paymentMethod.equals("wechat")) {
                    UserInfoUtil.setPayType("wechat");
                    presenter.createWeChatOrder(userId, goodsId);
                } else if (paymentMethod.equals("alipay")) {
                    UserInfoUtil.setPayType("alipay");
                    presenter.createAlipayOrder(userId, goodsId);
                }
            } else {
                showToast("请选择支付方式");
            }
        }
    }

    /**
     * isAdded guards requireActivity, which throws once the fragment is detached, for example when
     * a payment callback arrives late.
     */
    private void showToast(String message) {
        if (isAdded()) {
            ToastUtil.showToastText(requireActivity(), message);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RechargeListBinding.inflate(inflater, container, false);
        /*
        set onclick listener
         */
        binding.layoutAliPay.setOnClickListener(this);
        binding.layoutWechatPay.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        // userId is read once here and reused for the commodity query and for every order.
        this.userId = UserInfoUtil.getUserId();

        setupRecyclerView();

        // A saved "wechat" or "alipay" is restored, and no saved value defaults to alipay. Any
        // other non-empty value leaves paymentMethod null and sets neither layout.
        String payment = UserInfoUtil.getPayType();
        if (!TextUtils.isEmpty(payment)) {
            if (payment.equals("wechat")) {
                binding.layoutWechatPay.setSelected(true);
                binding.layoutAliPay.setSelected(false);
                paymentMethod = "wechat";
            } else if (payment.equals("alipay")) {
                binding.layoutWechatPay.setSelected(false);
                binding.layoutAliPay.setSelected(true);
                paymentMethod = "alipay";
            }
        } else {
            binding.layoutWechatPay.setSelected(false);
            binding.layoutAliPay.setSelected(true);
            paymentMethod = "alipay";
        }

        /*
         查询 金币商品
         */
        presenter.getCommodities(userId, "android");

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding goes with the view, but the commodities and adapter fields stay, which is
        // why onCommoditiesLoaded clears the list first.
        binding = null;
    }

    @Override
    public RechargeList2Presenter createPresenter() {
        return new RechargeList2Presenter();
    }

    private void setupRecyclerView() {
        // Lays the commodities out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommodityAdapter(requireActivity(), R.layout.recycle_item_commodity, commodities);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onCommodityClick(adapter, view, position));
    }

    /**
     * Rebuilds every entry with its check flag set to true only at position. For example, tapping
     * position 1 of four items leaves 0, 2 and 3 unchecked. goodsId then takes that item's id as a
     * string.
     */
    private void onCommodityClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < commodities.size(); i++) {
            if (i == position) {
                commodities.set(i, new GoldCommoditiesCheckBean(commodities.get(i).getDataDTO(), true));
            } else {
                commodities.set(i, new GoldCommoditiesCheckBean(commodities.get(i).getDataDTO(), false));
            }
        }
        goodsId = commodities.get(position).getDataDTO().getId() + "";

        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the list from the response, marking index 2 (the third item) as checked.
     */
    public void onCommoditiesLoaded(GoldMallCommoditiesBean responseBean) {
        if (responseBean.getData() != null) {
            // The list outlives a recreated view, so it is cleared before the entries go in.
            commodities.clear();
            for (int i = 0; i < responseBean.getData().size(); i++) {
                if (i == 2) {
                    commodities.add(new GoldCommoditiesCheckBean(responseBean.getData().get(i), true));
                } else {
                    commodities.add(new GoldCommoditiesCheckBean(responseBean.getData().get(i), false));
                }
            }

        }
        /*
         默认选中第三个商品
         */
        if (commodities.size() > 2) {
            // Only lists of three or more items get a default goodsId; with fewer, nothing is
            // checked and goodsId keeps its earlier value. A null data field also skips the clear,
            // so the old list stays.
            goodsId = commodities.get(2).getDataDTO().getId() + "";
        }
        adapter.notifyDataSetChanged();
    }

    public void reponseError(String message) {
        showToast(message);
    }

    public void startWeChatPayment(WeChatPayBean responseBean) {
        // The pay source is set before handing off, so the ResultEvent handler can tell which
        // screen started the payment.
        UserInfoUtil.setPaySource("RechargeList");
        PayManager.getInstance().weChatPay(requireActivity(), responseBean);
    }

    public void startAlipayPayment(AlipayOrderBean alipayOrderBean) {
        // Starts the payment with the order body, then registers the callback on the PayManager
        // instance. Each result is shown through showToast, so it appears only while the fragment
        // is added.
        PayManager.aliPay(requireActivity(), alipayOrderBean.getData().getBody());
        PayManager.getInstance().setPayCallback(new PayManager.PayCallback() {
            @Override
            public void onPending(String msg) {
                showToast(context.getString(R.string.alipay_result_checking));
            }

            @Override
            public void onSuccess(AliResultBean aliResultBean) {
                showToast(context.getString(R.string.alipay_result_success));
            }

            @Override
            public void onFailure(String errorMsg) {
                // errorMsg is appended directly after the failure resource string.
                showToast(context.getString(R.string.alipay_result_failure) + errorMsg);
            }
        });
    }

    @Subscribe
    public void Event(ResultEvent event) {
        if (event.getCode() == 0) {
            if (UserInfoUtil.getPaySource().equals("RechargeList")) {

            }
        }
    }
}
