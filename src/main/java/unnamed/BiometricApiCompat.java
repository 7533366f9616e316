/*
 * Wraps single platform calls from newer Android levels: the strong-biometric check and
 * restriction, setting window insets, clearing an insets animation callback, and accessibility
 * collection info for single-row or single-column lists. Callers check the SDK level before
 * calling in, as the handler does with its Android 11 test.
 */
package unnamed;

import android.graphics.Insets;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class BiometricApiCompat {
  public static int getAuthenticatorStatus(BiometricManager manager) {
    // Returns a BiometricManager status code; callers compare it with BIOMETRIC_SUCCESS.
    return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
  }

  public static void allowStrongAuthenticators(BiometricPrompt.Builder builder) {
    builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
  }

  public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }

  public static void clearInsetsAnimationCallback(View view) {
    view.setWindowInsetsAnimationCallback(null);
  }

  public static AccessibilityNodeInfo.CollectionInfo createHorizontalCollectionInfo(int itemCount) {
    // One row by itemCount columns, not hierarchical; for example, 5 items gives a 1 by 5 grid.
    return new AccessibilityNodeInfo.CollectionInfo(1, itemCount, false);
  }

  public static AccessibilityNodeInfo.CollectionItemInfo createColumnCollectionItemInfo(int columnIndex, boolean heading) {
    // The item sits in row 0 at the given column and spans one row and one column.
    return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, columnIndex, 1, heading);
  }

  public static AccessibilityNodeInfo.CollectionInfo createVerticalCollectionInfo(int itemCount) {
    // itemCount rows by one column; for example, 5 items gives a 5 by 1 grid.
    return new AccessibilityNodeInfo.CollectionInfo(itemCount, 1, false);
  }

  public static AccessibilityNodeInfo.CollectionItemInfo createRowCollectionItemInfo(int rowIndex, boolean heading) {
    // The item sits at the given row in column 0 and spans one row and one column.
    return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, 1, 0, 1, heading);
  }
}
