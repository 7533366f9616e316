/*
 * Stand-in for Flutter's method-channel handler (the Flutter engine is not available here): answers
 * the calls that arrive on one channel.
 */
package unnamed;

public interface MethodCallHandler {
    void handle(MethodCall call, MethodResult result);
}
