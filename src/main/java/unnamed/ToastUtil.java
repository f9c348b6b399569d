/*
 * Shows a short toast through Toast.makeText with LENGTH_SHORT, either from text or from a string
 * resource id.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtil {

    public static void showToastText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
