/*
 * Shows two kinds of dialog and hands the choice back as a string through one listener interface:
 * a list of options, or a calendar date formatted as yyyy-MM-dd.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Option-list and date pickers. */
public final class PickerHelper {
    private static final PickerHelper INSTANCE = new PickerHelper();

    public interface OnPickListener {
        void onPicked(String value);
    }

    public static PickerHelper getInstance() {
        return INSTANCE;
    }

    public void showOptionPicker(Context context, String title, List<String> options, OnPickListener listener) {
        // The tapped index is looked up in the same list, so the listener receives the option text
        // rather than a position.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options.toArray(new String[0]), (dialog, which) -> listener.onPicked(options.get(which)))
                .show();
    }

    /** Starts on today; answers "yyyy-MM-dd". */
    public void showDatePicker(Context context, OnPickListener listener) {
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, hence month + 1. Picking 3 February 2000 arrives as
        // month 1 and is reported as "2000-02-03". Locale.US keeps the digits ASCII.
        new DatePickerDialog(context,
                (view, year, month, day) -> listener.onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
