/*
 * A Glide transformation that draws the source bitmap with rounded corners onto a bitmap filled
 * with a background colour, so the corners show that colour instead of transparency. equals,
 * hashCode and the disk cache key all depend on both radius and colour. Glide can therefore reuse
 * a cached result only for the same pair.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/** Glide transformation: rounds the corners by radius px, with color showing behind them. */
public class ImageTransformation extends BitmapTransformation {
    /**
     * Fixed prefix mixed into the hash and the cache key so they differ from other transformations
     * with the same numbers.
     */
    private static final String ID = "unnamed.ImageTransformation";
    private final int radius;
    private final int color;

    public ImageTransformation(int radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size rather than outWidth/outHeight, and the pool may hand
        // back a reused bitmap with old pixels, which the next line clears.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Fills the whole bitmap so the area outside the rounded rect shows color.
        result.eraseColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP stretches edge pixels in case the shape reaches past the bitmap; here the rect
        // matches it exactly.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // radius is in pixels on both axes; 0 draws a plain square-cornered copy.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Detaches the canvas from the result before the bitmap goes back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation
                && ((ImageTransformation) o).radius == radius && ((ImageTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal radius and colour give equal hashes.
        return Objects.hash(ID, radius, color);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius 12 with white (int -1) gives the text "unnamed.ImageTransformation12,-1", so any
        // change to either value makes a new disk cache entry.
        messageDigest.update((ID + radius + "," + color).getBytes(StandardCharsets.UTF_8));
    }
}
