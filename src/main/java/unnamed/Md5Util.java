package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.raldera.bwsc.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Turns a picked picture into the WebP file that gets hashed, previewed and uploaded. */
public final class Md5Util {

    /** Writes the picture as cacheDir/{md5 of its bytes}.webp and returns that path, or path itself if unreadable. */
    public static String toWebp(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        try {
            File out = new File(BaseApplication.getInstance().getCacheDir(), BinaryUtil.calculateMd5Str(path) + ".webp");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 80, stream);
            }
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
