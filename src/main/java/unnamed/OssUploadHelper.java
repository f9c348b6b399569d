package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raldera.bwsc.bean.OssPreUploadResultBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Picture traffic: loads pictures into views and uploads files to the storage the server names. */
public final class OssUploadHelper {
    /** The client for file transfers (uploads here, the update download). */
    static final OkHttpClient HTTP = new OkHttpClient();

    /** Answer of an upload; both run on a background thread. */
    public interface OssUploadCallback {
        /** body: a flat JSON object (url, or warn/error/message/code). */
        void onSuccess(String body);

        void onFailure();
    }

    /** Placeholders go in as drawables: Glide's own resource loading wants AppCompat, left out here. */
    public static void loadImage(Context context, String url, int placeholderRes, int errorRes, ImageView view) {
        Glide.with(context).load(url).placeholder(context.getDrawable(placeholderRes)).error(context.getDrawable(errorRes)).into(view);
    }

    /** PUTs the file at localPath to bean.getUploadUrl() + objectKey. */
    public static void uploadFile(String localPath, String objectKey, OssPreUploadResultBean bean, OssUploadCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/octet-stream"), new File(localPath));
        Request request = new Request.Builder().url(bean.getUploadUrl() + objectKey).put(body).build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody answer = response.body()) {
                    text = answer.string();
                } catch (IOException e) {
                    callback.onFailure();
                    return;
                }
                callback.onSuccess(text);
            }
        });
    }
}
