/* Stand-in for the support library's android.support.v7.widget.RecyclerView.ViewHolder under the obfuscated name the app's code uses. */
package android.support.v7.widget;

import android.view.View;

public abstract class fa extends RecyclerView.ViewHolder {

    public fa(View itemView) {
        super(itemView);
    }

    /** getAdapterPosition() */
    public final int g() {
        return getAdapterPosition();
    }
}
