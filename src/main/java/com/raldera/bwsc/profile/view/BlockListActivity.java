/*
 * Lists the users the current user has blocked, in pages of 10, with pull-to-refresh, load-more,
 * an unblock button on each row and a row tap that opens that user's profile. Every fetch goes
 * through the presenter with pageNum and lands in onBlockListLoaded, which clears items for page 0
 * and appends for later pages. The adapter holds the same items list, so notifyDataSetChanged is
 * all it needs. After an unblock, onActionSuccess reloads from page 0.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.profile.presenter.BlockListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBlockListBinding;
import unnamed.BlockListAdapter;
import unnamed.FileUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtil;
import unnamed.UserInfoUtil;

/* 黑名单 */
public class BlockListActivity extends BaseActivity<BlockListPresenter> {
    /**
     * Shared with the adapter by reference; the field is final and only cleared or appended to, so
     * the adapter always sees the current rows.
     */
    public final List items = new ArrayList<>();
    /**
     * Zero-based page index; refresh and unblock reset it to 0, and load-more adds 1.
     */
    public Integer pageNum = 0;
    public BlockListAdapter adapter;
    public ActivityBlockListBinding binding;
    public String userId;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityBlockListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Unblock passes the row's user id to the presenter. A row tap opens that user's profile in
     * Other mode, but only when FileUtil.isClickAllowed permits it.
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
        // The spinner stops after 1000 ms whether or not the reply has arrived.
        refreshLayout.finishRefresh(1000);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after pages 0 and 1 have loaded, the next pull asks for page 2. The index
        // advances even when the previous page came back empty.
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
        // A page-0 reply replaces the list. A later page with no rows shows the no-more-data toast
        // and leaves the list unchanged, and null data changes nothing; the adapter is refreshed
        // in every case.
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
    public BlockListPresenter createPresenter() {
        return new BlockListPresenter();
    }

    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new BlockListAdapter(this.context, R.layout.item_block_list, this.items);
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
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
