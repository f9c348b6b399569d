/*
 * Binds the profile editing layout, where each editable attribute has a clickable row and a view
 * that shows its value. inflate builds the tree without a parent, and the constructor looks up
 * every view once by id, wrapping the title bar in its own binding. Rows are typed as plain View,
 * values as TextView or ImageView, and the tags appear in a RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;

/** View binding of res/layout/update_user_info.xml. */
public final class UpdateUserInfoBinding {
    private final View root;
    public final LayoutTitleBackBinding titleBar;
    /**
     * Rows are held as plain View, so any view class under the rl_ ids fits, and only View methods
     * such as click handling are reachable through them.
     */
    public final View avatarRow;
    public final ImageView avatarImage;
    public final View nicknameRow;
    public final TextView nicknameText;
    public final View genderRow;
    public final TextView genderText;
    public final View cityRow;
    public final TextView cityText;
    public final View birthdayRow;
    public final TextView birthdayText;
    public final View jobRow;
    public final TextView jobText;
    public final View heightRow;
    public final TextView heightText;
    public final View weightRow;
    public final TextView weightText;
    public final View incomeRow;
    public final TextView incomeText;
    public final View educationRow;
    public final TextView educationText;
    public final View emotionStateRow;
    public final TextView emotionStateText;
    public final View voiceRow;
    public final TextView voiceText;
    public final View signRow;
    /**
     * The signature row has a separate hint text beside the value text.
     */
    public final TextView signHintText;
    public final TextView signText;
    public final View tagRow;
    /**
     * The tag row carries a hint text and a hint icon next to the tag list.
     */
    public final TextView tagHintText;
    public final ImageView tagHintIcon;
    public final RecyclerView tagRecyclerView;
    public final View wechatRow;
    public final TextView wechatText;
    public final View phoneRow;
    public final TextView phoneText;
    /**
     * The phone row has an arrow image as well as the number text.
     */
    public final ImageView phoneArrow;

    private UpdateUserInfoBinding(View root) {
        this.root = root;
        // The title bar include is bound through LayoutTitleBackBinding, the same binding type the
        // password screen uses.
        titleBar = LayoutTitleBackBinding.bind(root.findViewById(R.id.title_bar));
        avatarRow = root.findViewById(R.id.rl_avatar);
        avatarImage = root.findViewById(R.id.img_avatar);
        nicknameRow = root.findViewById(R.id.rl_nickname);
        nicknameText = root.findViewById(R.id.tv_nickname);
        genderRow = root.findViewById(R.id.rl_gender);
        genderText = root.findViewById(R.id.tv_gender);
        cityRow = root.findViewById(R.id.rl_city);
        cityText = root.findViewById(R.id.tv_city);
        birthdayRow = root.findViewById(R.id.rl_birthday);
        birthdayText = root.findViewById(R.id.tv_birthday);
        jobRow = root.findViewById(R.id.rl_job);
        jobText = root.findViewById(R.id.tv_job);
        heightRow = root.findViewById(R.id.rl_height);
        heightText = root.findViewById(R.id.tv_height);
        weightRow = root.findViewById(R.id.rl_weight);
        weightText = root.findViewById(R.id.tv_weight);
        incomeRow = root.findViewById(R.id.rl_income);
        incomeText = root.findViewById(R.id.tv_income);
        educationRow = root.findViewById(R.id.rl_education);
        educationText = root.findViewById(R.id.tv_education);
        emotionStateRow = root.findViewById(R.id.rl_emotion_state);
        emotionStateText = root.findViewById(R.id.tv_emotion_state);
        voiceRow = root.findViewById(R.id.rl_voice);
        voiceText = root.findViewById(R.id.tv_voice);
        signRow = root.findViewById(R.id.rl_sign);
        signHintText = root.findViewById(R.id.tv_sign_hint);
        signText = root.findViewById(R.id.tv_sign);
        // tagRow is looked up under rl_mytag.
        tagRow = root.findViewById(R.id.rl_mytag);
        tagHintText = root.findViewById(R.id.tv_tag_hint);
        tagHintIcon = root.findViewById(R.id.img_tag_hint);
        tagRecyclerView = root.findViewById(R.id.rv_tag);
        wechatRow = root.findViewById(R.id.rl_wechat);
        wechatText = root.findViewById(R.id.tv_wechat);
        phoneRow = root.findViewById(R.id.rl_phone);
        phoneText = root.findViewById(R.id.tv_phone);
        phoneArrow = root.findViewById(R.id.img_phone_arrow);
    }

    /**
     * Inflated with a null parent, so the caller attaches root and no layout params from a parent
     * are applied.
     */
    public static UpdateUserInfoBinding inflate(LayoutInflater inflater) {
        return new UpdateUserInfoBinding(inflater.inflate(R.layout.update_user_info, null, false));
    }

    public View getRoot() { return root; }
}
