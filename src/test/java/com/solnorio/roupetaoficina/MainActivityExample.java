/*
 * Runs one scripted session. It launches MainActivity, makes the BiometricManager shadow report
 * enrolled strong biometrics, then sends the client and biometric calls in order and prints what
 * each answers. It asserts nothing, so its output is the result.
 */
package com.solnorio.roupetaoficina;

import android.hardware.biometrics.BiometricManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MethodCall;
import unnamed.MethodResult;

/** Starts the app: launches MainActivity and plays the Dart side's calls, printing each reply. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {
    /**
     * Prints each reply as it arrives, tagged with its channel and method. A call that stays open
     * prints only once it is answered.
     */
    private static void send(MainActivity activity, String channel, String method, Map<String, ?> arguments) {
        activity.invokeMethod(channel, new MethodCall(method, arguments), new MethodResult() {
            @Override
            public void success(Object result) {
                System.out.println(channel + " " + method + " -> " + result);
            }

            @Override
            public void notImplemented() {
                System.out.println(channel + " " + method + " -> not implemented");
            }
        });
    }

    @Test
    public void run() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        // Enrolment plus a strong authenticator type are set so that the strict check, which asks
        // for strong biometrics, can answer true.
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        send(activity, "client", "getClientIp", null);
        send(activity, "biometric", "canAuthenticate", null);
        send(activity, "biometric", "canAuthenticateStrict", null);
        // Only a title is passed, so the subtitle and cancel text should come from the handler's
        // defaults.
        send(activity, "biometric", "authenticate", Map.of("title", "Sign in"));
        System.out.println("prompt shown: " + ShadowBiometricPrompt.getCurrentPrompt().getTitle() + "; touching the sensor");
        // Simulates an accepted touch, and idling the looper then delivers the authenticate reply,
        // which send prints.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
    }
}
