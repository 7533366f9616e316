/*
 * Stand-in for Flutter's method call (the Flutter engine is not available here): a method name and
 * its arguments, as the Dart side sends them.
 */
package unnamed;

import java.util.Map;

public final class MethodCall {
    public final String method;
    private final Map<String, ?> arguments;

    public MethodCall(String method, Map<String, ?> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** Returns the named argument, or null where the key or the whole map is absent. */
    public Object getArgument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
