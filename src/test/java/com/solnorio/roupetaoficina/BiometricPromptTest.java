/*
 * Drives the authenticate and authenticateStrict calls through Robolectric's BiometricPrompt
 * shadow. Each test starts a call, inspects the prompt the handler built, then simulates a sensor
 * outcome and idles the main looper so the posted reply arrives. The reply list shows that a call
 * answers once: true on success, false on error or cancel, and nothing for a single rejected
 * finger.
 */
package com.solnorio.roupetaoficina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public class BiometricPromptTest extends ChannelTest {
    /**
     * Argument map whose three texts should appear as the prompt's title, subtitle and negative
     * button text.
     */
    private static final Map<String, String> TEXTS = Map.of("title", "Login", "subtitle", "Touch", "cancelText", "Back");

    @Test
    public void acceptedTouchAnswersTrueAfterThePromptShows() {
        final List<Object> replies = call("biometric", "authenticate", TEXTS);
        final BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals(List.of("Login", "Touch", "Back"),
                List.of(prompt.getTitle(), prompt.getSubtitle(), prompt.getNegativeButtonText()));
        // Plain authenticate is expected to leave the allowed authenticators unset, which reads
        // back as 0.
        assertEquals(0, prompt.getAllowedAuthenticators());
        // The reply list is empty here because the call stays open until the prompt resolves.
        assertEquals(List.of(), replies);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), replies);
    }

    @Test
    public void errorAnswersFalseAndARejectedFingerAnswersNothing() {
        // Null arguments make the handler fall back to its default texts, which are checked next.
        final List<Object> replies = call("biometric", "authenticate", null);
        final BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals(List.of("Loja Exemplo", "Entrar", "Cancelar"),
                List.of(prompt.getTitle(), prompt.getSubtitle(), prompt.getNegativeButtonText()));
        // One failed match must not answer, because the prompt keeps waiting for another try.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), replies);
        // A lockout error then ends the request with false.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), replies);
    }

    @Test
    public void cancelButtonAnswersFalseAndNothingAfter() {
        final List<Object> replies = call("biometric", "authenticateStrict", TEXTS);
        final BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals(BiometricManager.Authenticators.BIOMETRIC_STRONG, prompt.getAllowedAuthenticators());
        // The negative button listener is private, so it is read by reflection and clicked
        // directly to act as the user pressing cancel.
        final Object negativeButton = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
        final DialogInterface.OnClickListener listener = ReflectionHelpers.getField(negativeButton, "listener");
        listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        // A success arriving after cancel must be dropped, leaving only the single false from the
        // cancel.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), replies);
    }

    @Test
    public void failedChecksAnswerFalseWithNoPrompt() {
        // Each failed precondition must answer false at once and never build a prompt, which the
        // final assertNull checks.
        enrollBiometric(false);
        assertEquals(List.of(false), call("biometric", "authenticate", TEXTS));
        enrollBiometric(true);
        setSdk(Build.VERSION_CODES.Q);
        assertEquals(List.of(false), call("biometric", "authenticateStrict", TEXTS));
        // At 8.1, even enrolled biometrics answer false.
        setSdk(Build.VERSION_CODES.O_MR1);
        assertEquals(List.of(false), call("biometric", "authenticate", TEXTS));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }
}
