/*
 * Answers method-channel calls in one of two roles picked by kind. Kind 0 serves only getClientIp;
 * any other kind serves the biometric checks and prompts. Authentication requests are first gated
 * by Android version and availability, then show a BiometricPrompt. The prompt's negative button
 * and callbacks share one AuthFlag, so the pending result gets exactly one true or false. Unknown
 * method names get notImplemented.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;

import com.solnorio.roupetaoficina.MainActivity;

public final class BiometricMethodHandler implements MethodCallHandler {
    /**
     * Chooses which branch of handle runs; it is set once, in the constructor.
     */
    public final int kind;
    public final MainActivity activity;

    public BiometricMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handle(MethodCall call, MethodResult result) {
        switch (kind) {
            case 0 -> {
                final String method = call.method;
                if (method.equals("getClientIp")) {
                    // A null ID falls back to unknown, so the reply is always a string starting
                    // with android:.
                    final String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Devolve o ANDROID_ID; não reflete o IP real da conexão.
                    result.success("android:" + (androidId != null ? androidId : "unknown"));
                } else {
                    result.notImplemented();
                }
            }
            default -> {
                final String method = call.method;
                switch (method) {
                    case "canAuthenticateStrict" -> {
                        // Needs Android 11 and is true only when strong-class biometrics can
                        // authenticate; the && short-circuits, so BiometricApiCompat is never
                        // reached below that level.
                        result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && BiometricApiCompat.getAuthenticatorStatus(
                                activity.getSystemService(BiometricManager.class))
                                == BiometricManager.BIOMETRIC_SUCCESS);
                        return;
                    }
                    case "canAuthenticate" -> {
                        // Uses the activity's looser check, which also accepts Android 9 and 10.
                        result.success(activity.isBiometricAvailable());
                        return;
                    }
                    case "authenticateStrict", "authenticate" -> {
                        // Segue para o fluxo de autenticação abaixo.
                    }
                    default -> {
                        result.notImplemented();
                        return;
                    }
                }

                // Each request gets a fresh flag, so one call's callbacks can never answer another
                // call's result.
                final boolean authenticateStrict = method.equals("authenticateStrict");
                final AuthFlag doneFlag = new AuthFlag();
                final int sdkInt = Build.VERSION.SDK_INT;
                // Every early exit answers false through completeOnce instead of throwing, so the
                // caller always receives a boolean.
                if (sdkInt < Build.VERSION_CODES.P) {
                    // BiometricPrompt só existe a partir do Android 9.
                    MainActivity.completeOnce(doneFlag, result, false);
                    return;
                }

                // Repeats the matching availability query before showing anything; for example,
                // authenticateStrict on SDK 29 answers false with no prompt.
                if (authenticateStrict) {
                    final boolean strongAvailable = sdkInt >= Build.VERSION_CODES.R
                            && BiometricApiCompat.getAuthenticatorStatus(
                            activity.getSystemService(BiometricManager.class))
                            == BiometricManager.BIOMETRIC_SUCCESS;
                    if (!strongAvailable) {
                        MainActivity.completeOnce(doneFlag, result, false);
                        return;
                    }
                } else if (!activity.isBiometricAvailable()) {
                    MainActivity.completeOnce(doneFlag, result, false);
                    return;
                }

                BiometricPromptFactory.prepare();
                // Create Builder now, build only after Cancel button is configured.
                final BiometricPrompt.Builder builder = BiometricPromptFactory.createBuilder(activity);
                // Any missing argument falls back to a fixed default title, subtitle or cancel
                // label.
                final String title = (String) call.getArgument("title");
                final String subtitle = (String) call.getArgument("subtitle");
                final String cancelText = (String) call.getArgument("cancelText");
                builder
                    .setTitle(
                        title == null ? "Loja Exemplo" : title
                    )
                    .setSubtitle(
                        subtitle == null ? "Entrar" : subtitle
                    )
                    .setNegativeButton(
                        cancelText == null ? "Cancelar" : cancelText,
                        activity.getMainExecutor(),
                        new CancelClickListener(doneFlag, result)
                    );
                // Only strict requests restrict the allowed authenticators; plain requests keep
                // the builder's default set.
                if (authenticateStrict && sdkInt >= Build.VERSION_CODES.R) {
                    // Restringe a autenticação a biometria forte.
                    BiometricApiCompat.allowStrongAuthenticators(builder);
                }
                final BiometricPrompt prompt = builder.build();
                // Handle returns without replying; the answer arrives later, on the main executor,
                // from AuthenticationCallbackImpl or CancelClickListener.
                prompt.authenticate(
                    new CancellationSignal(),
                    activity.getMainExecutor(),
                    new AuthenticationCallbackImpl(doneFlag, result)
                );
            }
        }
    }
}
