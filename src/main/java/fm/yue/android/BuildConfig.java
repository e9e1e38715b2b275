package fm.yue.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
