/*
 * Offers an app update and downloads it. A confirm tap first asks the listener for storage
 * permission; the host then calls startDownload or onManageStorageResult. startDownload streams
 * url with the shared OkHttp client into the app's files directory, then returns to the UI thread
 * either to reset the button with a failure toast or to tell the listener. setDownClickListener
 * must come before a confirm tap, and the listener is used again after a successful download.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/** Offers a new version ("立即更新", and "以后再说" unless mandatory) and downloads it to files/update.apk. */
public class UpdateDialog extends TwoButtonDialog {
    private final String url;
    private final Activity activity;
    private DownloadListener listener;

    public interface DownloadListener {
        /** The package at url is downloaded. */
        void onDownloadClick(String url);

        /** Update was tapped: the host gets storage access, then calls startDownload. */
        void requestStoragePermission();
    }

    public UpdateDialog(Context context, String url, String isMust, String updateText, Activity activity) {
        super(context, updateText, "立即更新", "以后再说");
        this.url = url;
        this.activity = activity;
        // Only the exact string "1" hides the cancel button; null or any other value leaves it
        // visible.
        if ("1".equals(isMust)) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setDownClickListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        // The download waits for the host's permission flow instead of starting here.
        listener.requestStoragePermission();
    }

    @Override
    void onCancelClick() {
        dismiss();
    }

    public void startDownload() {
        // The button stays disabled while the download runs, so further taps start no second
        // download; onDownloadFailed enables it again.
        confirmButton.setText("下载中...");
        confirmButton.setEnabled(false);
        // Every download writes to the same file, replacing the previous one.
        File target = new File(activity.getFilesDir(), "update.apk");
        OssUploadHelper.HTTP.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> onDownloadFailed());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Both the response and the file sink are closed when the block ends, whether it
                // succeeds or fails.
                try (Response answer = response; BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                    if (!answer.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it follows the same failure
                        // path as a network error.
                        throw new IOException("HTTP " + answer.code());
                    }
                    sink.writeAll(answer.body().source());
                } catch (IOException e) {
                    // Reusing onFailure sends write and status errors to the UI thread just like
                    // connection failures.
                    onFailure(call, e);
                    return;
                }
                // The listener gets the url, not the path of files/update.apk.
                activity.runOnUiThread(() -> listener.onDownloadClick(url));
            }
        });
    }

    private void onDownloadFailed() {
        confirmButton.setText("立即更新");
        confirmButton.setEnabled(true);
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
    }

    /** Back from the all-files-access settings: downloads if storage may now be written. */
    public void onManageStorageResult() {
        // The && binds first. On Android 11 and later, all-files access is enough; on any version,
        // WRITE_EXTERNAL_STORAGE is also enough. If neither holds, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
                || FileUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startDownload();
        }
    }
}
