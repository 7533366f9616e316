/*
 * Stand-in for Flutter's method-channel result (the Flutter engine is not available here): the
 * reply that a handler gives to one call from the Dart side.
 */
package unnamed;

public interface MethodResult {
    void success(Object result);

    void notImplemented();
}
