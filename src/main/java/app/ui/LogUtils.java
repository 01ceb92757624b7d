package app.ui;

// Logging hooks; every one of them is a no-op.
public final class LogUtils {
    public static final void logInfo(String string) {
    }

    public static final void logThrowable(Object obj) {
    }

    public static final void logWarning(String string) {
    }
}
