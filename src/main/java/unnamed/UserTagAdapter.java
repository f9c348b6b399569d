/*
 * Shows each tag string in the tv_tag text of a row built from layoutId. The list passed to the
 * constructor becomes the adapter's data.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;

import java.util.List;

/** The user's tags as rounded chips. */
public class UserTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * context is not used.
     */
    public UserTagAdapter(Context context, int layoutId, List<String> tags) {
        super(layoutId, tags);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_tag, item);
    }
}
