/*
 * Makes the BiometricPrompt builder for the handler. prepare() is called before createBuilder and
 * has nothing to set up.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricPromptFactory {
    public static void prepare() {
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
