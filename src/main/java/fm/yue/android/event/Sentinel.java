package fm.yue.android.event;

/**
 * Has no fields or methods; an instance carries only its type.
 */
public class Sentinel {
}
