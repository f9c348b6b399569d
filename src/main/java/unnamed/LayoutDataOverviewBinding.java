/*
 * Wraps an already inflated data-overview block, holding its included title and four counters:
 * gifts, chats, voice minutes and video minutes. It only looks views up and does not inflate.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.raldera.bwsc.R;

/** View binding of res/layout/layout_data_overview.xml. */
public final class LayoutDataOverviewBinding {
    private final View root;
    public final LayoutTitleBinding layoutTitle;
    public final TextView textGiftNum;
    public final TextView textChatNum;
    public final TextView textVoiceMinutes;
    public final TextView textVideoMinutes;

    private LayoutDataOverviewBinding(View root) {
        this.root = root;
        // The included title gets a nested binding; if the id is missing, the nested constructor
        // throws NullPointerException.
        layoutTitle = LayoutTitleBinding.bind(root.findViewById(R.id.layout_title));
        textGiftNum = root.findViewById(R.id.textGiftNum);
        textChatNum = root.findViewById(R.id.textChatNum);
        textVoiceMinutes = root.findViewById(R.id.textVoiceMinutes);
        textVideoMinutes = root.findViewById(R.id.textVideoMinutes);
    }

    /**
     * The root must already be inflated and hold these ids; a missing id leaves that field null.
     */
    public static LayoutDataOverviewBinding bind(View root) {
        return new LayoutDataOverviewBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
