/*
 * Fills one list row per day of statistics. The quick adapter owns the data list and view holders,
 * and convert writes the date and four counts into the row's text views, with Chinese labels
 * before each count and a minute unit after the call times.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.OverviewList;

import java.util.ArrayList;

/** Per-day rows of the data analysis screen: date and the day's gift, chat, voice and video counts. */
public class OverviewAdapter extends BaseQuickAdapter<OverviewList.DataDTO, BaseViewHolder> {

    /**
     * The list starts empty and mutable and is filled later through the adapter's data methods;
     * the boolean is never read.
     */
    public OverviewAdapter(int layoutId, boolean unused) {
        super(layoutId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OverviewList.DataDTO item) {
        // Example: a day with gift count 3 and 12 voice minutes shows "礼物 3" and "语音 12分钟".
        holder.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_gift_num, "礼物 " + item.getGiftNum())
                .setText(R.id.tv_chat_num, "私信 " + item.getChatNum())
                .setText(R.id.tv_voice_minutes, "语音 " + item.getVoiceCallMinutes() + "分钟")
                .setText(R.id.tv_video_minutes, "视频 " + item.getVideoCallMinutes() + "分钟");
    }
}
