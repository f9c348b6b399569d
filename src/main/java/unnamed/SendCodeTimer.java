/*
 * Drives a verification-code button from a CountDownTimer. Each tick disables the view and shows
 * the seconds left; when the timer finishes, the retry text comes back and the view is enabled
 * again.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Countdown on a send-code button: disabled with the seconds left, then re-enabled. */
public class SendCodeTimer extends CountDownTimer {
    private final TextView view;

    /**
     * context is not kept. Both durations go to CountDownTimer unchanged.
     */
    public SendCodeTimer(TextView view, Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up: 59001 ms left shows 60s, and 1 ms left shows 1s.
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        view.setText("重新获取");
        view.setEnabled(true);
    }
}
