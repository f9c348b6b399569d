/*
 * getBlockList GETs one page of block/list into onBlockListLoaded. removeBlock posts the user id
 * and the blocked id to block/remove and reports through onActionSuccess. Errors reach
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.profile.view.BlockListNormalActivity;

import java.util.Map;

/** Pages through the user's block list and unblocks users. */
public class BlockListNormalPresenter extends BasePresenter<BlockListNormalActivity> {
    @Override
    protected void onError(String message) {
        view.reponseError(message);
    }

    /**
     * page is a boxed Integer, so a null page throws NullPointerException in Map.of before any
     * request is sent; page 2 and size 20 become the query text "2" and "20".
     */
    public void getBlockList(String id, Integer page, int size) {
        get("block/list", Map.of("userId", id, "page", page, "size", size), BlockListBean.class, view::onBlockListLoaded);
    }

    public void removeBlock(String id, int blockedId) {
        post("block/remove", Map.of("userId", id, "blockedId", blockedId), BaseResponseBean.class, view::onActionSuccess);
    }
}
