/*
 * Turns the outcome of one BiometricPrompt into the boolean reply: any error, including
 * cancellation, answers false, and success answers true. Both go through the shared flag, so only
 * the first outcome is delivered. Failed-attempt callbacks are not overridden, so a rejected
 * fingerprint leaves the result pending.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import com.solnorio.roupetaoficina.MainActivity;

public final class AuthenticationCallbackImpl extends BiometricPrompt.AuthenticationCallback {
    public final AuthFlag doneFlag;
    public final MethodResult resultCallback;

    public AuthenticationCallbackImpl(AuthFlag doneFlag, MethodResult resultCallback) {
        this.doneFlag = doneFlag;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        MainActivity.completeOnce(doneFlag, resultCallback, false);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        MainActivity.completeOnce(doneFlag, resultCallback, true);
    }
}
