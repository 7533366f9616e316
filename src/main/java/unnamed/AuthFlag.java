/*
 * The answered-once flag of one authentication request. The handler makes a fresh one per request
 * and shares it with the cancel listener and the prompt callback; MainActivity.completeOnce reads
 * and sets it.
 */
package unnamed;

public final class AuthFlag {
    public boolean done;
}
