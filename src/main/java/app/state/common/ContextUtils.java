package app.state.common;

import android.content.Context;

public final class ContextUtils {

    /**
     * The application context when the given context has one, so that a long-lived holder does
     * not keep an activity alive; otherwise the context itself.
     */
    public static Context resolve(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
