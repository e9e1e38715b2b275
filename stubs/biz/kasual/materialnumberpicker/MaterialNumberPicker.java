/* Stand-in for MaterialNumberPicker (not served): a plain NumberPicker. */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    /**
     * Reads none of the picker's own styling attributes, whereas MaterialNumberPicker applies its
     * text, separator and background colours from them.
     */
    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
