package fm.yue.android.event;

/**
 * Posted when the user logs in or signs up.
 */
public class LoginEvent {
}
