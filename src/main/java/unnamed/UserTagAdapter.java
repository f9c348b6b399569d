package unnamed;

import android.content.Context;

import com.raldera.bwsc.R;

import java.util.List;

/** The user's tags as rounded chips. */
public class UserTagAdapter extends ItemAdapter<String> {

    public UserTagAdapter(Context context, int layoutId, List<String> tags) {
        super(layoutId, tags);
    }

    @Override
    protected void convert(Holder holder, String item) {
        holder.setText(R.id.tv_tag, item);
    }
}
