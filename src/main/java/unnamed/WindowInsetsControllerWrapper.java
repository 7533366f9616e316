/*
 * Adapts a Window to the light-bar API of its base class by driving two things together: the older
 * decor-view system UI flags and the newer WindowInsetsController appearance bits. The controller
 * is read from the window once, at construction. Each setter first edits the decor view's flags
 * with OR or AND-NOT, then calls the appearance helper with the same controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerWrapper extends SystemBarsControllerBase {
  public final WindowInsetsController insetsController;
  public final Window window;

  public WindowInsetsControllerWrapper(Window window) {
    super(0);
    // Both setters reuse this controller, and the helpers call methods on it, so it has to be
    // non-null by the time they run.
    insetsController = window.getInsetsController();
    this.window = window;
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void setLightNavigationBars(boolean light) {
    if (light) {
      if (window != null) {
        final View decorView = window.getDecorView();
        // OR adds only the light-navigation flag and keeps every other visibility flag on the
        // decor view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      SystemBarsAppearanceHelper.setLightNavigationBarAppearance(insetsController);
    } else {
      if (window != null) {
        final View decorView = window.getDecorView();
        // AND with the inverted flag removes just this bit; for example, a light-status bit set at
        // the same time survives.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
      SystemBarsAppearanceHelper.clearLightNavigationBarAppearance(insetsController);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void setLightStatusBars(boolean light) {
    if (light) {
      if (window != null) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      SystemBarsAppearanceHelper.setLightStatusBarAppearance(insetsController);
    } else {
      if (window != null) {
        final View decorView = window.getDecorView();
        // Same pattern as above for the status bar: clearing the legacy flag leaves the navigation
        // flag untouched.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      SystemBarsAppearanceHelper.clearLightStatusBarAppearance(insetsController);
    }
  }
}
