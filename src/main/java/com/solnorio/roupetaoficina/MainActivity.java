/*
 * Holds two helpers used by the biometric channel handler. One answers a pending result at most
 * once. The other reports whether the device can show a biometric prompt, using a different check
 * for each Android version.
 */
package com.solnorio.roupetaoficina;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;

import unnamed.ActivityBase;
import unnamed.AuthFlag;
import unnamed.BiometricMethodHandler;
import unnamed.MethodResult;

public final class MainActivity extends ActivityBase {
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMethodCallHandler("client", new BiometricMethodHandler(this, 0));
        setMethodCallHandler("biometric", new BiometricMethodHandler(this, 1));
    }

    // Responde ao canal uma única vez, mesmo que vários callbacks disparem.
    public static final void completeOnce(AuthFlag doneFlag, MethodResult resultCallback, boolean result) {
        // The flag is shared by the early exits, the cancel listener and the prompt callback of
        // one request; all of them run on the main executor, so the first to arrive answers and
        // every later call returns silently.
        if (!doneFlag.done) {
            doneFlag.done = true;
            resultCallback.success(result);
        }
    }

    /**
     * Returns false below Android 9. On Android 10 and later it uses BiometricManager's default
     * check. On Android 9 it needs both a secure lock screen and a fingerprint sensor, so SDK 28
     * with a PIN set but no sensor gives false.
     */
    public final boolean isBiometricAvailable() {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.P) {
            return false;
        }
        if (sdkInt >= Build.VERSION_CODES.Q) {
            final BiometricManager bm = getSystemService(BiometricManager.class);
            return bm.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        }

        // Android 9: usar keyguard e sensor de impressão digital.
        final KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return km.isKeyguardSecure() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
