package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/** Picks one picture from the gallery for the activity set last, through a headless fragment. */
public final class PictureSelectorHelper {
    private static final PictureSelectorHelper INSTANCE = new PictureSelectorHelper();
    private FragmentActivity activity;

    public interface PicSelectorListener {
        void onPicSelectorResult(ArrayList<LocalMedia> result);

        void onPicSelectorCancel();
    }

    public static PictureSelectorHelper getInstance() {
        return INSTANCE;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void startSelect(PicSelectorListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "picture_selector").commitNow();
        activity = null;
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    /** Asks the gallery and hands its answer to the listener, then removes itself. */
    public static class PickFragment extends Fragment {
        PicSelectorListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A fragment rebuilt by the system has lost its listener; the pick then goes nowhere.
            if (listener != null) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    String uri = data.getData().toString();
                    ArrayList<LocalMedia> result = new ArrayList<>();
                    result.add(new LocalMedia(uri, uri));
                    listener.onPicSelectorResult(result);
                } else {
                    listener.onPicSelectorCancel();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
