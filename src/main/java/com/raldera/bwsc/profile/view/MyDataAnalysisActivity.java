/*
 * Runs a data analysis screen: four summary counters from getOverviewOrder, and a list of overview
 * entries for a date range. The range defaults to the last seven days. It can be changed through
 * the picker that MyProfitActPresenter.show opens, and pull-to-refresh fetches it again. startDate
 * and endDate are shared by loadDefaultDateRange, the picker callback and the refresh listener.
 * showOrderOverview and showOverview receive untyped results and cast them.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.profile.presenter.MyDataAnalysisPresenter;
import com.raldera.bwsc.profile.presenter.MyProfitActPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ActivityMyDataAnalysisBinding;
import unnamed.OverviewAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyDataAnalysisActivity
        extends BaseActivity<MyDataAnalysisPresenter> {

    public ActivityMyDataAnalysisBinding binding;

    public String startDate;
    public String endDate;

    public OverviewAdapter adapter;

    @Override
    public MyDataAnalysisPresenter createPresenter() {
        return new MyDataAnalysisPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityMyDataAnalysisBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public void initData() {

        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager layoutManager =
                new GridLayoutManager(this, 1);

        binding.recyclerOverview.setLayoutManager(layoutManager);

        adapter = new OverviewAdapter(
                R.layout.item_my_data_analysis,
                false
        );

        binding.recyclerOverview.addItemDecoration(
                new SpaceItemDecoration(4, 2)
        );

        binding.recyclerOverview.setAdapter(adapter);

        binding.layoutOverview.layoutTitle.linearTitleBack.setOnClickListener(
                v -> onBackClick(v)
        );

        binding.layoutOverview.layoutTitle.textTitle.setText("数据分析");

        presenter.getOverviewOrder(
                UserInfoUtil.getUserId()
        );

        // Sets startDate and endDate before any refresh can read them, and makes the first list
        // request.
        loadDefaultDateRange();

        initRefreshLayout();

        // onClick below handles this view.
        binding.linearDate.setOnClickListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initRefreshLayout() {

        SmartRefreshLayout refreshLayout =
                binding.refreshLayout;

        refreshLayout.setRefreshHeader(
                new ClassicsHeader(this)
        );

        refreshLayout.setRefreshFooter(
                new BallPulseFooter(this)
                        .setSpinnerStyle(SpinnerStyle.Scale)
        );

        // Only pull-down refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(
                layout ->
                        onRefresh(layout)
        );
    }

    private void onRefresh(RefreshLayout layout) {

        presenter.getOverviewList(startDate, endDate);
        // The header is closed after a 1000 ms delay, independent of when the response arrives.
        layout.finishRefresh(1000);
    }

    public final void loadDefaultDateRange() {

        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd");

        // 7 × 24 × 3600 × 1000 = 604,800,000 ms. The L on the last factor makes the product a
        // long.
        long weekTime = 7 * 24 * 3600 * 1000L;

        long startTime =
                System.currentTimeMillis() - weekTime;

        startDate = format.format(new Date(startTime));

        // DateFormat.format accepts a Number as epoch milliseconds, so no Date wrapper is needed
        // here.
        endDate =
                format.format(System.currentTimeMillis());

        binding.textStartDate.setText(startDate);
        binding.textEndDate.setText(endDate);

        presenter.getOverviewList(startDate, endDate);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.linearDate) {

            // A picker error goes to reponseError. A chosen range replaces both fields before the
            // list is requested again, so a later pull-to-refresh reuses it.
            MyProfitActPresenter.show(
                    this,
                    new MyProfitActPresenter.ProfitCallback() {

                        @Override
                        public void onError(String msg) {
                            reponseError(msg);
                        }

                        @Override
                        public void onSelected(String start,
                                               String end) {

                            startDate = start;
                            endDate = end;

                            presenter.getOverviewList(
                                    startDate,
                                    endDate
                            );
                        }
                    }
            );
        }
    }

    /**
     * The cast requires an OverviewOrderBean. Each count is turned into text by appending it to an
     * empty string.
     */
    public void showOrderOverview(Object data) {

        OverviewOrderBean orderOverviewBean =
                (OverviewOrderBean) data;

        binding.layoutOverview.textGiftNum.setText(
                orderOverviewBean.getData().getGiftNum() + ""
        );

        binding.layoutOverview.textChatNum.setText(
                orderOverviewBean.getData().getChatNum() + ""
        );

        binding.layoutOverview.textVoiceMinutes.setText(
                orderOverviewBean.getData()
                        .getVoiceCallMinutes() + ""
        );

        binding.layoutOverview.textVideoMinutes.setText(
                orderOverviewBean.getData()
                        .getVideoCallMinutes() + ""
        );
    }

    public void showOverview(Object data,
                             String startDate,
                             String endDate) {

        // When data is null the list is left alone, but the date labels below are still updated.
        if (data != null) {

            OverviewList overViewList =
                    (OverviewList) data;

            // The list is emptied first, so new results replace the old entries instead of being
            // appended.
            adapter.setList(new ArrayList<>());

            if (overViewList.getData().size() > 0) {

                adapter.addData(overViewList.getData());

                binding.recyclerOverview.setVisibility(View.VISIBLE);
                binding.layoutEmpty.setVisibility(View.GONE);

            } else {

                binding.recyclerOverview.setVisibility(View.GONE);
                binding.layoutEmpty.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }

        binding.textStartDate.setText(startDate);
        binding.textEndDate.setText(endDate);
    }

    public void reponseError(String msg) {

        ToastUtil.showToastText(this, msg);

        // Only a message containing this text also switches to the empty layout. Other errors only
        // show the toast.
        if (msg.contains("网络连接异常")) {

            binding.recyclerOverview.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }
}
