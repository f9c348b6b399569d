/*
 * Opens two DatePickerDialogs in turn: the end dialog is created only inside the start dialog's
 * listener, and the start date reaches the check only through the lambda's capture, so nothing is
 * stored between steps.
 */
package com.raldera.bwsc.profile.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;


import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

/** Date-range picker: asks for a start date, then an end date, and hands back both as yyyy-MM-dd. */
public class MyProfitActPresenter {
    public interface ProfitCallback {
        void onSelected(String start, String end);

        void onError(String msg);
    }

    public static void show(Activity activity, ProfitCallback callback) {
        pick(activity, "开始日期", start -> pick(activity, "结束日期", end -> {
            // Zero-padded yyyy-MM-dd strings sort as dates do, so compareTo works here; equal
            // dates pass.
            if (end.compareTo(start) < 0) {
                callback.onError("结束日期不能早于开始日期");
            } else {
                callback.onSelected(start, end);
            }
        }));
    }

    private static void pick(Activity activity, String title, Consumer<String> picked) {
        Calendar today = Calendar.getInstance();
        // The picker's months are 0-based, hence month + 1; Locale.US keeps the digits ASCII so
        // the string comparison holds.
        DatePickerDialog dialog = new DatePickerDialog(activity, (picker, year, month, day) ->
                picked.accept(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
