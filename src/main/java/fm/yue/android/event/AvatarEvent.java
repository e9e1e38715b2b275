package fm.yue.android.event;

/**
 * Posted when the user's avatar was uploaded.
 */
public class AvatarEvent {
}
