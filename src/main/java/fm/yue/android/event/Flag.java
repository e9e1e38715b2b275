package fm.yue.android.event;

/**
 * Carries one boolean fixed at construction; a new state needs a new instance.
 */
public class Flag {
    public final boolean enabled;
    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
