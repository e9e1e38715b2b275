/*
 * An immutable event that carries a single flag, set in the constructor; receivers read nightMode
 * directly.
 */
package fm.yue.android.event;

/**
 * Posted when night mode was switched; nightMode is the mode now in force.
 */
public class ThemeChangedEvent {
    public final boolean nightMode;
    public ThemeChangedEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
