/*
 * Keeps an ImageView in step with an integer state by showing drawableIds[state].
 */
package fm.yue.base.ui;

import android.support.v4.view.ViewCompat;
import android.widget.ImageView;

/**
 * Shows one of several images by state (for a like icon: 0 not liked, 1 liked). With animate on,
 * a change pops the icon.
 */
public class LikeIconAnimator {
  private final ImageView view;
  private final int[] drawableIds;
  private final boolean animate;
  /**
   * -1 means nothing is shown yet, so the constructor's setState(0) sets the image without
   * animating.
   */
  private int state = -1;

  public LikeIconAnimator(ImageView view, int[] drawableIds, boolean animate) {
    this.view = view;
    this.drawableIds = drawableIds;
    this.animate = animate;
    setState(0);
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    // Setting the same state again does nothing, so it neither resets the image nor animates.
    if (this.state == state) return;
    boolean changed = this.state != -1;
    this.state = state;
    // The state must be a valid index in drawableIds.
    view.setImageResource(drawableIds[state]);
    if (animate && changed) {
      // The icon jumps to 60% size and grows back to full size over 200ms.
      view.setScaleX(0.6f);
      view.setScaleY(0.6f);
      ViewCompat.animate(view).scaleX(1f).scaleY(1f).setDuration(200).start();
    }
  }
}
