/*
 * Holds package-visible fields with no logic and no defaults beyond Java's null and zero, so a
 * reader must expect each field to be unset until someone fills it.
 */
package fm.yue.android;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * What a theme change passes along: the screenshot overlay, where it was added, and the colours.
 */
class ScreenshotHolder {
	ViewGroup group;
	ViewGroup content;
	ImageView view;
	BitmapDrawable drawable;
	int backgroundColor;
}
