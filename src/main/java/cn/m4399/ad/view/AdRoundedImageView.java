/*
 * Image view that redraws a bitmap into a new ARGB_8888 bitmap of the same size, through a shader
 * clipped to a rounded rectangle.
 */
package cn.m4399.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its bitmap with rounded corners.
 */
public class AdRoundedImageView extends ImageView {
    public AdRoundedImageView(Context context) {
        super(context);
    }

    public AdRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a copy of the bitmap whose corners are rounded by the radius of the dimen resource,
     * scaled to fit the view.
     */
    public void setRoundedImage(Bitmap bitmap, int radiusDimenRes) {
        // getDimension gives pixels for the current density. The radius applies to the bitmap's
        // own pixels, so a large bitmap scaled down looks less rounded.
        float radius = getResources().getDimension(radiusDimenRes);
        // The bitmap must not be null; the source is only read, and the rounded copy is what gets
        // shown.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP never shows, since the rectangle drawn equals the bitmap's bounds.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                radius, radius, paint);
        // Set on each call, overriding any scale type from the layout.
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(output);
    }
}
