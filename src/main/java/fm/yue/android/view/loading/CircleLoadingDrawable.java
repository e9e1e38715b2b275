/*
 * Draws a circle that pulses in size, switching between a solid disk and a ring. pulseAnimator
 * swings scale between 1.0 and pulseScales[1] until stopped, and DrawableScaleListener copies each
 * value into scale. DrawableRepeatListener turns SHOW into HIDE on start and alternates HIDE and
 * PULSE as repeats go by. draw renders nothing in SHOW. While running outside HIDE, or at the
 * smallest scale, it draws a solid disk; otherwise it draws a ring by erasing an inner circle on
 * an offscreen layer. Bounds must be set before start so that radius and ringWidth are nonzero.
 */
package fm.yue.android.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Animated circle loading drawable, this can be suited to different background.
 * 圆形动态加载图标效果
 */
public class CircleLoadingDrawable extends Drawable implements Animatable {

    private Rect bounds = new Rect();

    private PointF center = new PointF();
    private float radius;
    /**
     * Set to radius * 0.15 in onBoundsChange; for example, radius 50 gives 7.5.
     */
    private float ringWidth;

    private Paint paint;
    private int color;
    private Context context;

    private ValueAnimator fadeAnimator;
    private ValueAnimator pulseAnimator;

    static final int PHASE_SHOW = 0;
    static final int PHASE_PULSE = 1;
    static final int PHASE_HIDE = 2;

    float scale = 1.0F;
    /**
     * Multiplier on the inner hole when the pulse is not running, written by DrawableAlphaListener
     * as fadeAnimator goes from 1 to 0.
     */
    float alphaScale = 1.0F;
    private final PorterDuffXfermode xfermode;
    /**
     * Start and end of the pulse. onBoundsChange sets the second value to 0.15 and hands the array
     * to pulseAnimator again.
     */
    private float[] pulseScales = new float[]{1.0F, 0.0F};
    int phase = PHASE_SHOW;

    public CircleLoadingDrawable(Context context) {
        this.context = context;

        this.color = 0xFF0066FF;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);

        // DST_OUT clears destination pixels where the source is drawn, which cuts the hole that
        // makes the ring.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeAnimator.setDuration(1000);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addUpdateListener(new DrawableAlphaListener(this));

        pulseAnimator = new ValueAnimator();
        // Scale runs from pulseScales[0] to pulseScales[1] and back in 300 ms legs, repeating
        // until stop().
        pulseAnimator.setFloatValues(pulseScales);
        pulseAnimator.setDuration(300);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.addUpdateListener(new DrawableScaleListener(this));
        pulseAnimator.addListener(new DrawableRepeatListener(this));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        // The center is measured from (0,0), not from bounds.left and bounds.top; bounds of
        // 10,10,110,110 give center 50,50.
        this.center.x = this.bounds.width() / 2.0F;
        this.center.y = this.bounds.height() / 2.0F;
        // Only the width sets the radius.
        this.radius = center.x;

        this.pulseScales[1] = 0.15F;
        this.ringWidth = this.radius * pulseScales[1];

        this.pulseAnimator.setFloatValues(pulseScales);
    }

    @Override
    public void draw(Canvas canvas) {
        if (phase == PHASE_SHOW) {
            return;
        }

        // For example, radius 50 at scale 0.15 draws 7.5.
        float radius = this.radius * scale;
        // A solid disk while pulsing outside HIDE, or in HIDE at the smallest scale; every other
        // case draws the ring.
        if (isRunning() && (scale == pulseScales[1] || phase != PHASE_HIDE))
            canvas.drawCircle(center.x, center.y, radius, paint);
        else {
            // The offscreen layer makes DST_OUT erase only the circle just drawn, not what lies
            // under the drawable.
            int count = canvas.saveLayer(0.0F, 0.0F, bounds.width(), bounds.height(), null,
                    Canvas.MATRIX_SAVE_FLAG |
                            Canvas.CLIP_SAVE_FLAG |
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setXfermode(xfermode);

            if (isRunning()) {
                // The inner radius is the scaled radius minus ringWidth. For example, 50 - 7.5
                // leaves a 7.5-wide ring at scale 1, and 25 - 7.5 = 17.5 at scale 0.5.
                canvas.drawCircle(this.center.x, this.center.y, radius - ringWidth, paint);
            } else {
                canvas.drawCircle(this.center.x, this.center.y, (radius - ringWidth) * alphaScale, paint);
            }

            // Clearing the xfermode makes the next fill paint normally.
            paint.setXfermode(null);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    final void advancePhase() {
        // Toggles between HIDE and PULSE; SHOW is left unchanged.
        if (phase == PHASE_HIDE) {
            phase = PHASE_PULSE;
        } else if (phase == PHASE_PULSE) {
            phase = PHASE_HIDE;
        }
    }

    void setPhase(int phase) {
        if (this.phase == phase) {
            return;
        }

        this.phase = phase;
    }

    @Override
    public boolean isRunning() {
        return pulseAnimator.isRunning();
    }

    @Override
    public void start() {
        // Starting runs DrawableRepeatListener.onAnimationStart, which resets its counter and
        // leaves SHOW.
        if (!isRunning()) {
            pulseAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            // Cancelling runs onAnimationCancel in DrawableRepeatListener, which sets scale back
            // to 1.0.
            pulseAnimator.cancel();
        }
    }

}
