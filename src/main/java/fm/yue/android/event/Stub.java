package fm.yue.android.event;

/**
 * Final class with no members; an instance carries only its type.
 */
public final class Stub {
}
