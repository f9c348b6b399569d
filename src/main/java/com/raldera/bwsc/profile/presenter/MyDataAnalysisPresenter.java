/*
 * Feeds the statistics screen with two independent GETs: totals for a user id, and the daily rows
 * between a start and an end date string.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.profile.view.MyDataAnalysisActivity;

import java.util.Map;

/** Loads the user's statistic totals and the daily statistics of a date range. */
public class MyDataAnalysisPresenter extends BasePresenter<MyDataAnalysisActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    public void getOverviewOrder(String id) {
        get("overview/order", Map.of("userId", id), OverviewOrderBean.class, view::showOrderOverview);
    }

    /**
     * The lambda passes start and end along with the bean, so the view learns which range these
     * rows belong to.
     */
    public void getOverviewList(String start, String end) {
        get("overview/list", Map.of("start", start, "end", end), OverviewList.class, bean -> view.showOverview(bean, start, end));
    }
}
