package fm.yue.android.event;

/**
 * Posted when the settings screen closes after some setting changed.
 */
public final class SettingChangedEvent {
}
