package fm.yue.android.event;

/**
 * Posted when the user logs out.
 */
public class LogoutEvent {
}
