/*
 * Image view that paints its drawable through a bitmap shader into a rounded rectangle with a
 * fixed 9-pixel corner radius, scaled so the image covers the whole view. The bitmap and the
 * shader are rebuilt on every draw. When onlyTop is 1, the two bottom corners are painted square.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixrivel.R;

public class XCRoundRectImageView extends ImageView {
    private int cornerRadius;
    private BitmapShader shader;
    private Matrix shaderMatrix;
    private Paint paint;
    /**
     * 0 rounds all four corners and 1 keeps the bottom corners square. Any other value acts like
     * 0.
     */
    private int onlyTop = 0;

    public XCRoundRectImageView(Context context) {
        this(context, null);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs after the three-argument constructor has set the radius, matrix and paint. Calling
        // the three-argument constructor directly skips this, which leaves onlyTop at 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowImageHotList);
        onlyTop = typedArray.getInteger(0, 0);
        typedArray.recycle();
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is in raw pixels, not scaled by density, and no attribute changes it.
        this.cornerRadius = 9;
        this.shaderMatrix = new Matrix();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    /**
     * Non-bitmap drawables are rendered at their intrinsic size. If they have none, the view size
     * is used; onDraw skips a zero-size view, so no zero-size bitmap is requested.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width;
            int height;

            if (drawable.getIntrinsicWidth() <= 0) {
                width = this.getWidth();
            } else {
                width = drawable.getIntrinsicWidth();
            }

            if (drawable.getIntrinsicHeight() <= 0) {
                height = this.getHeight();
            } else {
                height = drawable.getIntrinsicHeight();
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null || this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float imgScale = 1;
        // The larger ratio is used so the image covers the view. For example, a 100x100 bitmap in
        // a 200x100 view gives max(2, 1) = 2, so the image is drawn at 200x200 and its lower half
        // falls outside the view.
        if(bitmap.getWidth() !=  this.getWidth() || bitmap.getHeight() !=  this.getHeight()) {
            imgScale = Math.max(this.getWidth() * 1.0f / bitmap.getWidth(), this.getHeight() * 1.0f / bitmap.getHeight());
        }
        // Scaling is about the origin, so any overflow is cropped at the right and bottom rather
        // than centered.
        this.shaderMatrix.setScale(imgScale, imgScale);
        this.shader.setLocalMatrix(this.shaderMatrix);
        this.paint.setShader(this.shader);
        RectF rect = new RectF(0.0F, 0.0F, this.getWidth(), this.getHeight());
        canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.paint);
        if (this.onlyTop == 1) {
            // Repaints radius-sized squares at the bottom-left and bottom-right with the same
            // shader, filling in the rounded bottom corners.
            canvas.drawRect(0F, rect.bottom - this.cornerRadius, this.cornerRadius,
                    rect.bottom, this.paint);
            canvas.drawRect(rect.right - this.cornerRadius, rect.bottom - this.cornerRadius, rect.right,
                    rect.bottom, this.paint);
        }
    }

    /**
     * Takes effect on the next draw; nothing here requests one.
     */
    public void setOnlyTop(int onlyTop) {
        this.onlyTop = onlyTop;
    }
}
