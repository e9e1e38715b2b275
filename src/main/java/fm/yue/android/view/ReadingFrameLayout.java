/*
 * Holds reading content in a frame with its own background drawable, built from the reading_bg
 * color and the activity padding. It also sets 5 dp of elevation and, on Lollipop and later,
 * outline clipping. When scaled down horizontally it reports the shrink amount to the background
 * and takes touch events away from its children.
 */
package fm.yue.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import fm.yue.android.R;
import fm.yue.ui.DisplayInfo;

public class ReadingFrameLayout extends FrameLayout {
    private ReadingBackgroundDrawable readingBackground;
    private float cornerRadius;

    public ReadingFrameLayout(Context context) {
        this(context, null);
    }

    public ReadingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();

        float padding = res.getDimensionPixelOffset(R.dimen.activity_padding);
        cornerRadius = res.getDimensionPixelOffset(R.dimen.item_corner);
        int bgColor = ContextCompat.getColor(context, R.color.reading_bg);
        // In edit mode the drawable stays null, so setBackground below clears the background and
        // the color setters do nothing.
        if (!isInEditMode()) {
            readingBackground = new ReadingBackgroundDrawable(bgColor, padding);
        }
        final float cardElevation = res.getDimensionPixelOffset(R.dimen.reading_shadow);
        setBackground(readingBackground);
        // Clears the will-not-draw flag so the view's own draw pass runs.
        setWillNotDraw(false);
        if (!isInEditMode()) {
            ViewCompat.setElevation(this, DisplayInfo.dpToPx(5.0F));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setClipToOutline(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Below 95% horizontal scale every touch is intercepted, so children get no events while
        // the layout is shrunk.
        return getScaleX() < 0.95f;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        if (readingBackground != null) {
            // Progress grows in a straight line as the scale drops: 1.0 gives 0, 0.9 gives 0.5 and
            // 0.8 gives 1, and scales below 0.8 give values above 1.
            readingBackground.setShrinkProgress((1 - scaleX) / 0.2f);
        }
    }

    public void setReadingBgColor(int color) {
        if (readingBackground != null) {
            readingBackground.setColor(color);
        }
    }

    public void applyReadingColor(final boolean isDarkTheme) {
        setReadingBgColor(ContextCompat.getColor(getContext(), R.color.reading_bg));
    }
}
