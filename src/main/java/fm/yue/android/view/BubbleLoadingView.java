/*
 * Shows a looping circle animation drawn by a CircleLoadingDrawable sized to the view's content
 * area. Each constructor creates the drawable and registers this view as its callback, so the
 * drawable's invalidations reach invalidateDrawable and cause a redraw. Attaching or becoming
 * visible starts the animation, and detaching or becoming hidden stops it. None of this runs in
 * the layout editor.
 */
package fm.yue.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import fm.yue.android.view.loading.CircleLoadingDrawable;

public class BubbleLoadingView extends View {
    private CircleLoadingDrawable loadingDrawable;

    public BubbleLoadingView(Context context) {
        super(context);
        init(context);
    }

    public BubbleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        ensureDrawable();
    }

    private void ensureDrawable() {
        if (loadingDrawable == null) {
            loadingDrawable = new CircleLoadingDrawable(getContext());
            loadingDrawable.setCallback(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode() && loadingDrawable != null) {
            loadingDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode() && loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!isInEditMode()) {
            // Both checks must pass, because the changed view may be an ancestor; a hidden parent
            // or a hidden self stops the animation.
            boolean show = visibility == VISIBLE && getVisibility() == VISIBLE;
            if (show) {
                if (loadingDrawable == null) {
                    ensureDrawable();
                }
                loadingDrawable.start();
            } else if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Bounds cover the area inside the padding; for example, a 200 by 100 view with 10 px
            // padding on each side gets 10,10 to 190,90. They update only when the layout changed.
            loadingDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loadingDrawable != null) {
            loadingDrawable.draw(canvas);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Only the loading drawable triggers a redraw; calls for any other drawable return without
        // reaching super.
        if (drawable == loadingDrawable) {
            invalidate();
        }
    }
}
