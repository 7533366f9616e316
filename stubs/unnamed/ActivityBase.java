/*
 * Stand-in for Flutter's embedding activity (the Flutter engine is not available here): keeps one
 * handler per method-channel name and delivers the calls that the Dart side sends on each.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityBase extends Activity {
    private final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Plays the Dart side sending one call; a channel with no handler answers notImplemented. */
    public void invokeMethod(String channel, MethodCall call, MethodResult result) {
        final MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.handle(call, result);
        }
    }
}
