/*
 * Checks the client channel: getClientIp answers the Android ID with an android: prefix, and other
 * methods answer notImplemented.
 */
package com.solnorio.roupetaoficina;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import java.util.List;

import org.junit.Test;

public class ClientChannelTest extends ChannelTest {
    @Test
    public void getClientIpAnswersTheAndroidIdOrUnknown() {
        // Before any ANDROID_ID is set, the reply uses unknown.
        assertEquals(List.of("android:unknown"), call("client", "getClientIp", null));
        // Writing the secure setting changes the next reply to carry that value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals(List.of("android:a1b2c3"), call("client", "getClientIp", null));
    }

    @Test
    public void otherMethodsAreNotImplementedOnTheClientChannel() {
        assertEquals(List.of(NOT_IMPLEMENTED), call("client", "canAuthenticate", null));
    }
}
