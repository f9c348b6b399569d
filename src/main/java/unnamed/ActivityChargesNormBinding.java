/*
 * Inflates the charges layout and binds the included title bar and three price texts, for message,
 * voice and video, by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_charges_norm.xml. */
public final class ActivityChargesNormBinding {
    private final View root;
    public final LayoutTitleIvBinding titleBar;
    public final TextView tvMessagePrice;
    public final TextView tvVoicePrice;
    public final TextView tvVideoPrice;

    private ActivityChargesNormBinding(View root) {
        this.root = root;
        // The title bar is an included layout, bound through LayoutTitleIvBinding so its inner
        // views are reached via titleBar.
        titleBar = LayoutTitleIvBinding.bind(root.findViewById(R.id.title_bar));
        tvMessagePrice = root.findViewById(R.id.tv_message_price);
        tvVoicePrice = root.findViewById(R.id.tv_voice_price);
        tvVideoPrice = root.findViewById(R.id.tv_video_price);
    }

    public static ActivityChargesNormBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached, since the parent is null and attachToRoot false.
        return new ActivityChargesNormBinding(inflater.inflate(R.layout.activity_charges_norm, null, false));
    }

    public View getRoot() {
        return root;
    }
}
