/*
 * Checks the canAuthenticate and canAuthenticateStrict answers on the biometric channel across SDK
 * levels. From Android 10 the answer follows the BiometricManager shadow. On Android 9 it needs a
 * secure keyguard plus the fingerprint feature, and below 9 it is false. The strict variant is
 * expected true only from Android 11 with enrolled biometrics.
 */
package com.solnorio.roupetaoficina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

import org.junit.Test;

public class BiometricAvailabilityTest extends ChannelTest {
    /**
     * Sets the two inputs the Android 9 path is expected to read: keyguard security and the
     * fingerprint system feature.
     */
    private void setAndroid9Security(boolean keyguardSecure, boolean fingerprint) {
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(keyguardSecure);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, fingerprint);
    }

    @Test
    public void canAuthenticateFollowsBiometricManagerFromAndroid10() {
        enrollBiometric(false);
        assertEquals(List.of(false), call("biometric", "canAuthenticate", null));
        enrollBiometric(true);
        assertEquals(List.of(true), call("biometric", "canAuthenticate", null));
    }

    @Test
    public void canAuthenticateOnAndroid9NeedsSecureKeyguardAndFingerprint() {
        setSdk(Build.VERSION_CODES.P);
        // A secure keyguard without a fingerprint sensor must answer false, and so must the
        // reverse; only both together answer true.
        setAndroid9Security(true, false);
        assertEquals(List.of(false), call("biometric", "canAuthenticate", null));
        setAndroid9Security(false, true);
        assertEquals(List.of(false), call("biometric", "canAuthenticate", null));
        setAndroid9Security(true, true);
        assertEquals(List.of(true), call("biometric", "canAuthenticate", null));
        // At 8.1, below Android 9, the same secure setup still answers false.
        setSdk(Build.VERSION_CODES.O_MR1);
        assertEquals(List.of(false), call("biometric", "canAuthenticate", null));
    }

    @Test
    public void canAuthenticateStrictNeedsAndroid11AndStrongBiometrics() {
        enrollBiometric(false);
        assertEquals(List.of(false), call("biometric", "canAuthenticateStrict", null));
        enrollBiometric(true);
        assertEquals(List.of(true), call("biometric", "canAuthenticateStrict", null));
        // At Android 10, strict answers false while plain canAuthenticate still answers true with
        // the same enrolment.
        setSdk(Build.VERSION_CODES.Q);
        assertEquals(List.of(false), call("biometric", "canAuthenticateStrict", null));
        assertEquals(List.of(true), call("biometric", "canAuthenticate", null));
    }

    @Test
    public void unknownMethodsAreNotImplementedOnTheBiometricChannel() {
        // getClientIp belongs to the client channel, so on this channel it falls through to
        // notImplemented.
        assertEquals(List.of(NOT_IMPLEMENTED), call("biometric", "getClientIp", null));
    }
}
