/*
 * Checks that WindowInsetsControllerWrapper toggles each light bar independently. It reads both
 * the decor view's deprecated system UI visibility flags and the insets controller's appearance
 * bits. Both forms are read back at every step, so a setter that changes one form but not the
 * other, or that touches the other bar, fails.
 */
package com.solnorio.roupetaoficina;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowInsetsController;

import java.util.List;

import org.junit.Test;

import unnamed.WindowInsetsControllerWrapper;

public class SystemBarsTest extends ChannelTest {
    private static final int LIGHT_STATUS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    private static final int LIGHT_NAVIGATION = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    @SuppressWarnings("deprecation")
    private List<Integer> flagsAndAppearance(WindowInsetsControllerWrapper bars) {
        final int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        return List.of(flags & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR),
                bars.insetsController.getSystemBarsAppearance() & (LIGHT_STATUS | LIGHT_NAVIGATION));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void eachBarIsSetAndClearedAloneInFlagsAndAppearance() {
        final WindowInsetsControllerWrapper bars = new WindowInsetsControllerWrapper(activity.getWindow());
        bars.setLightStatusBars(true);
        assertEquals(List.of(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, LIGHT_STATUS), flagsAndAppearance(bars));
        bars.setLightNavigationBars(true);
        assertEquals(List.of(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                LIGHT_STATUS | LIGHT_NAVIGATION), flagsAndAppearance(bars));
        // Clearing status while navigation is set must leave only the navigation bit in both
        // forms.
        bars.setLightStatusBars(false);
        assertEquals(List.of(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, LIGHT_NAVIGATION), flagsAndAppearance(bars));
        bars.setLightStatusBars(true);
        // The last step checks the reverse case: clearing navigation leaves status set.
        bars.setLightNavigationBars(false);
        assertEquals(List.of(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, LIGHT_STATUS), flagsAndAppearance(bars));
    }
}
