/*
 * Binds one blocked user per row: it loads the avatar into the image view and sets the nickname
 * text. The row layout id and the list of rows come from the caller.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BlockListBean;

import java.util.List;

/** Rows of the block list: avatar and nickname, with a remove button. */
public class BlockListAdapter extends BaseQuickAdapter<BlockListBean.DataDTO, BaseViewHolder> {
    private final Context context;

    /**
     * The list is raw and goes straight to the base constructor, which holds it as
     * List<BlockListBean.DataDTO>; every element must be that type, or the cast in convert fails.
     */
    @SuppressWarnings("unchecked")
    public BlockListAdapter(Context context, int layoutId, List items) {
        super(layoutId, items);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlockListBean.DataDTO item) {
        ImageView avatar = holder.getView(R.id.iv_avatar);
        // The placeholder drawable is shown while the avatar loads and stays when the avatar URL
        // gives nothing.
        Glide.with(context).load(item.getAvatar()).placeholder(context.getDrawable(R.mipmap.avatar_placeholder)).into(avatar);
        holder.setText(R.id.tv_nickname, item.getNickName());
    }
}
