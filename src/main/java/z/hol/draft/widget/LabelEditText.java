/*
 * An EditText that draws a text label at the left of its content. The label is measured with its
 * own Paint. getCompoundPaddingLeft widens the left padding by the label width (or a minimum
 * width) plus a gap, so typed text starts after the label, and onDraw paints the label into that
 * space. The label color follows the view's drawable state through a ColorStateList that
 * drawableStateChanged re-evaluates. Editing can be turned off, which makes the view unfocusable
 * and reports non-editable text. Every constructor reads the label attributes in
 * initFromAttributes after the base constructor returns.
 */
package z.hol.draft.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import fm.yue.base.StyleableRes;

public class LabelEditText extends AppCompatEditText {

    private int labelColor;
    private ColorStateList labelColors;
    private CharSequence label;

    private Paint labelPaint;
    private int labelMinWidth = 0;
    private int labelWidth = 0;
    private int labelPadding = 0;
    private boolean editable = true;

    public LabelEditText(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // attrs is null for the one-argument constructor. defStyleAttr is not passed here, so
        // label attributes come only from the XML and the theme.
        final TypedArray ta  = context.obtainStyledAttributes(attrs, StyleableRes.LabelEditText);

        // Without a labelSize attribute, the label uses the current text size.
        final float labelSize = ta.getDimension(StyleableRes.LabelEditText_labelSize, getPaint().getTextSize());
        // The default gap is 8 dp converted to pixels, for example 16 px at density 2.0.
        final int labelPadding  = ta.getDimensionPixelOffset(StyleableRes.LabelEditText_labelPadding, Math.round(8 * context.getResources().getDisplayMetrics().density));
        labelMinWidth = ta.getDimensionPixelOffset(StyleableRes.LabelEditText_labelMinWidth, 0);
        editable = ta.getBoolean(StyleableRes.LabelEditText_labelEnableEdit, true);
        ColorStateList labelColor = ta.getColorStateList(StyleableRes.LabelEditText_labelColor);
        CharSequence label = ta.getText(StyleableRes.LabelEditText_labelText);
        ta.recycle();

        // The Paint is created before the setters below, because setLabel measures text with it.
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Without a labelColor attribute, the label reuses the text colors, so it follows the same
        // state changes.
        setLabelColor(labelColor != null ? labelColor : getTextColors());
        // The size is set before setLabel so the label width is measured at that size.
        labelPaint.setTextSize(labelSize);
        setLabel(label);
        setLabelPadding(labelPadding);

        // Applies the editable attribute to both focus modes.
        updateFocusable();
    }

    @Override
    protected boolean getDefaultEditable() {
        // Reports the text as not editable when editing is disabled. The base constructor asks
        // before this class's fields are set (labelPaint is still null), so it gets true then.
        return editable || labelPaint == null;
    }

    public void setEnableEdit(boolean enableEdit) {
        // Calling with the current value does nothing.
        if (editable != enableEdit) {
            editable = enableEdit;
            updateFocusable();
            if (!editable) {
                // Drops focus from a view that can no longer take it.
                clearFocus();
            }
            invalidate();
        }
    }

    private void updateFocusable() {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // updateLabelColor ignores calls made before a color list is set.
        updateLabelColor();
    }

    private void updateLabelColor() {
        if (labelColors != null) {
            // Picks the color for the current drawable state, or 0 if no entry matches.
            labelColor = labelColors.getColorForState(getDrawableState(), 0);
            invalidate();
        }
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
        // A null or empty label gives width 0, and onDraw then draws nothing.
        updateLabelWidth();
    }

    public void setLabelPadding(int labelPadding) {
        if (this.labelPadding != labelPadding) {
            this.labelPadding = labelPadding;
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The label size follows every later text size change, replacing the labelSize attribute
        // value.
        labelPaint.setTextSize(getPaint().getTextSize());
        updateLabelWidth();
    }

    public void setLabelMinWidth(int labelMinWidth) {
        // No layout is requested here, so a new minimum takes effect on the next layout pass.
        this.labelMinWidth = labelMinWidth;
    }

    public void setLabelColor(ColorStateList labelColors) {
        this.labelColors = labelColors;
        updateLabelColor();
    }

    public void setLabelColor(int labelColor) {
        // Wraps one color so that every state uses it.
        this.labelColors = ColorStateList.valueOf(labelColor);
        updateLabelColor();
    }

    private void updateLabelWidth() {
        if (label != null && label.length() > 0) {
            // Rounded to whole pixels: a measured width of 41.6 becomes 42.
            labelWidth = Math.round(labelPaint.measureText(label, 0, label.length()));
        } else {
            labelWidth = 0;
        }
        requestLayout();
        invalidate();
    }

    // Reserves room for the label in front of the text.
    @Override
    public int getCompoundPaddingLeft() {
        // With a label width of 42, minimum 60, paddingLeft 10 and labelPadding 16, the result is
        // 60 + 10 + 16 = 86. A positive minimum reserves space even when there is no label.
        final int mLabelWidth = labelWidth >= labelMinWidth ? labelWidth : labelMinWidth;
        return mLabelWidth > 0 ? mLabelWidth + getPaddingLeft() + labelPadding : getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (labelWidth > 0) {
            // The canvas is scrolled with the text, so the label adds the scroll to stay in place.
            int left = getPaddingLeft() + getScrollX();

            // Height 100, paddingTop 10, paddingBottom 6 gives 10 - 6 + 50 = 54.
            float center = getPaddingTop() - getPaddingBottom() + (getHeight() >> 1);
            // The baseline sits half a text size below that point: with text size 32, y = 54 + 16
            // = 70.
            float y = center + labelPaint.getTextSize()/2;

            // The color is set on every draw because updateLabelColor may have changed it since
            // the last one.
            labelPaint.setColor(labelColor);

            canvas.drawText(label, 0, label.length(), left, y, labelPaint);
        }
    }

}
