package fm.yue.android.event;

/**
 * Posted when a password was reset.
 */
public class PasswordModifiedEvent {
}
