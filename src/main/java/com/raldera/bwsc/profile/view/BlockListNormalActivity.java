/*
 * Blocked-users list on the normal base activity, loaded 10 per page with pull-to-refresh and
 * load-more. Each row has an unblock button and opens the blocked user's profile when tapped.
 * Every request passes pageNum to the presenter, and onBlockListLoaded either replaces items (page
 * 0) or appends to it. The adapter shares that list, so one notifyDataSetChanged redraws it, and a
 * successful unblock triggers a fresh page-0 load through onActionSuccess.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.profile.presenter.BlockListNormalPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBlockListNormalBinding;
import unnamed.BlockListAdapter;
import unnamed.FileUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/* 黑名单 */
public class BlockListNormalActivity extends BaseNormalActivity<BlockListNormalPresenter> {
    /**
     * The same list object the adapter was built with; since it is final and only cleared or
     * extended, the adapter never holds a stale copy.
     */
    public final List items = new ArrayList<>();
    /**
     * Starts at 0, goes up by one per load-more, and returns to 0 on refresh or after an unblock.
     */
    public Integer pageNum = 0;
    public BlockListAdapter adapter;
    public ActivityBlockListNormalBinding binding;
    public String userId;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityBlockListNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The cancel view unblocks the row's user through the presenter. The row view opens
     * PersonalCenterNormalActivity with that id as a string and type Other, provided
     * FileUtil.isClickAllowed returns true.
     */
    private void onItemChildClick(BaseQuickAdapter adapt, View view, int position) {
        if (view.getId() == R.id.tv_cancel) {
            presenter.removeBlock(this.userId, ((BlockListBean.DataDTO) this.items.get(position)).getUserId());
        }
        if (view.getId() == R.id.rl_item && FileUtil.isClickAllowed()) {
            Intent intent = new Intent(this.context, PersonalCenterNormalActivity.class);
            intent.putExtra("userId", "" + ((BlockListBean.DataDTO) this.items.get(position)).getUserId());
            intent.putExtra("type", "Other");
            this.startActivity(intent);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.pageNum = 0;
        this.presenter.getBlockList(this.userId, this.pageNum, 10);
        // Ends the refresh animation after a fixed 1000 ms, not when the reply comes back.
        refreshLayout.finishRefresh(1000);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageNum at 1, a pull asks for page 2 with size 10; an empty earlier page
        // does not stop the increment.
        this.pageNum = this.pageNum + 1;
        this.presenter.getBlockList(this.userId, this.pageNum, 10);
        refreshLayout.finishLoadMore(1000);
    }

    public final void bindItemClickListeners() {
        this.adapter.addChildClickViewIds(R.id.tv_cancel);
        this.adapter.addChildClickViewIds(R.id.rl_item);
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    public void onBlockListLoaded(BlockListBean result) {
        // Page 0 starts from an empty list. Rows from later pages are appended, an empty page only
        // shows a toast, null data adds nothing, and the adapter is told to redraw either way.
        if (this.pageNum == 0) {
            this.items.clear();
        }
        if (result.getData() != null) {
            if (result.getData().size() > 0) {
                this.items.addAll(result.getData());
            } else {
                this.showToast(this.getString(R.string.no_more_data));
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    public void onActionSuccess(BaseResponseBean result) {
        this.pageNum = 0;
        this.presenter.getBlockList(this.userId, this.pageNum, 10);
    }

    @Override
    public BlockListNormalPresenter createPresenter() {
        return new BlockListNormalPresenter();
    }

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Uses the normal row layout with the shared BlockListAdapter class, bound to the same
        // items list.
        this.adapter = new BlockListAdapter(this.context, R.layout.item_block_list_normal, this.items);
        binding.recyclerView.setAdapter(this.adapter);
    }


    @Override
    public void initData() {
        this.userId = UserInfoUtil.getUserId();

        binding.titleBar.tvTitle.setText(this.getString(R.string.block_list_title));
        binding.titleBar.ivBack.setOnClickListener(view -> onBackClick(view));

        this.pageNum = 0;
        this.presenter.getBlockList(this.userId, this.pageNum, 10);
        this.initRecyclerView();
        this.bindItemClickListeners();
        this.initRefreshLayout();
    }

    public void reponseError(String errorMessage) {
    }

    public void showToast(String toastMessage) {
        ToastUtil.showToastText(this.context, toastMessage);
    }


    public final void initRefreshLayout() {
        SmartRefreshLayout mRefreshLayout = binding.refreshLayout;
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
