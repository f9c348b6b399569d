/*
 * Inflates the message-push layout and binds its title include plus eight ImageViews named after
 * push options, looked up by their camelCase ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.raldera.bwsc.R;

/** View binding of res/layout/activity_message_push.xml. */
public final class ActivityMessagePushBinding {
    private final View root;
    public final LayoutTitleBinding layoutTitle;
    public final ImageView imageSystemPush;
    public final ImageView imageNewMessage;
    public final ImageView imageMsgTone;
    public final ImageView imageSound;
    public final ImageView imageShock;
    public final ImageView imageWeChatPush;
    public final ImageView imageNote;
    public final ImageView imageOfficial;

    private ActivityMessagePushBinding(View root) {
        this.root = root;
        // This include uses LayoutTitleBinding, not the LayoutTitleIv variant of other screens,
        // and sits under id layout_title rather than title_bar.
        layoutTitle = LayoutTitleBinding.bind(root.findViewById(R.id.layout_title));
        // Each lookup is cast to ImageView by findViewById's generic return; another view class
        // under the id throws ClassCastException.
        imageSystemPush = root.findViewById(R.id.imageSystemPush);
        imageNewMessage = root.findViewById(R.id.imageNewMessage);
        imageMsgTone = root.findViewById(R.id.imageMsgTone);
        imageSound = root.findViewById(R.id.imageSound);
        imageShock = root.findViewById(R.id.imageShock);
        imageWeChatPush = root.findViewById(R.id.imageWeChatPush);
        imageNote = root.findViewById(R.id.imageNote);
        imageOfficial = root.findViewById(R.id.imageOfficial);
    }

    public static ActivityMessagePushBinding inflate(LayoutInflater inflater) {
        return new ActivityMessagePushBinding(inflater.inflate(R.layout.activity_message_push, null, false));
    }

    public View getRoot() {
        return root;
    }
}
