/*
 * Draws one rounded rectangle in the Paint's colour. Each draw derives both its inset and its
 * corner radius from padding times the clamped shrink progress. The setters change the paint or
 * the progress and invalidate, so the next frame shows the change.
 */
package fm.yue.android.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A reading card's background: its colour filling the bounds. As the card shrinks (progress 0 to
 * 1) the fill draws in by up to padding and its corners round by as much.
 */
public class ReadingBackgroundDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float padding;
    /**
     * Starts at 0, which draws a square-cornered fill over the full bounds.
     */
    private float shrinkProgress;

    public ReadingBackgroundDrawable(int color, float padding) {
        this.padding = padding;
        paint.setColor(color);
    }

    public void setShrinkProgress(float shrinkProgress) {
        this.shrinkProgress = shrinkProgress;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Clamping keeps the inset between 0 and padding for any progress. For example, padding 20
        // and progress 0.5 give an inset of 10. Progress 3 is treated as 1 and gives 20.
        float inset = padding * Math.max(0f, Math.min(1f, shrinkProgress));
        rect.set(getBounds());
        rect.inset(inset, inset);
        // The corner radius equals the inset, so the corners are square at progress 0 and rounded
        // by padding at progress 1.
        canvas.drawRoundRect(rect, inset, inset, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline always covers the full bounds, whatever the shrink progress.
        outline.setRect(getBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, since shrinking and alpha leave uncovered pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
