/*
 * Serves as the base for the channel tests. It launches MainActivity once per test, lets a test
 * change the SDK level and biometric enrolment, and sends calls whose replies collect into a list.
 * The SDK level is a static field shared by all tests, so it is saved before each test and
 * restored after.
 */
package com.solnorio.roupetaoficina;

import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.MethodCall;
import unnamed.MethodResult;

/** Launches MainActivity and plays the Dart side on its channels; each reply lands in a list. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTest {
    /**
     * Marker placed in the reply list when a channel or handler answers notImplemented, so tests
     * can compare it like any other reply.
     */
    static final String NOT_IMPLEMENTED = "notImplemented";

    MainActivity activity;
    private int sdkInt;

    @Before
    public void launch() {
        // Saved before launching so that restoreSdk can undo any setSdk the test makes.
        sdkInt = Build.VERSION.SDK_INT;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void restoreSdk() {
        setSdk(sdkInt);
    }

    static void setSdk(int level) {
        // Overwrites the static SDK_INT by reflection so that version checks read the given level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /**
     * Sets what the BiometricManager shadow reports from canAuthenticate.
     */
    void enrollBiometric(boolean enrolled) {
        final ShadowBiometricManager manager = Shadow.extract(activity.getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(enrolled);
    }

    List<Object> call(String channel, String method, Map<String, ?> arguments) {
        final List<Object> replies = new ArrayList<>();
        activity.invokeMethod(channel, new MethodCall(method, arguments), new MethodResult() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void notImplemented() {
                replies.add(NOT_IMPLEMENTED);
            }
        });
        // Idles the looper so replies posted to the main thread are in the list before it returns.
        // A reply that waits on a prompt arrives later in the same list.
        ShadowLooper.idleMainLooper();
        return replies;
    }
}
