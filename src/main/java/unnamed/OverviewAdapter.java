package unnamed;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.OverviewList;

import java.util.ArrayList;

/** Per-day rows of the data analysis screen: date and the day's gift, chat, voice and video counts. */
public class OverviewAdapter extends ItemAdapter<OverviewList.DataDTO> {

    public OverviewAdapter(int layoutId, boolean unused) {
        super(layoutId, new ArrayList<>());
    }

    @Override
    protected void convert(Holder holder, OverviewList.DataDTO item) {
        holder.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_gift_num, "礼物 " + item.getGiftNum())
                .setText(R.id.tv_chat_num, "私信 " + item.getChatNum())
                .setText(R.id.tv_voice_minutes, "语音 " + item.getVoiceCallMinutes() + "分钟")
                .setText(R.id.tv_video_minutes, "视频 " + item.getVideoCallMinutes() + "分钟");
    }
}
