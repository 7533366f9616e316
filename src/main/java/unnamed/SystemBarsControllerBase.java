/*
 * The light-bar API that WindowInsetsControllerWrapper implements for a Window. The int given at
 * construction is kept as it is, like BiometricMethodHandler's kind.
 */
package unnamed;

public abstract class SystemBarsControllerBase {
  public final int kind;

  public SystemBarsControllerBase(int kind) {
    this.kind = kind;
  }

  public abstract void setLightNavigationBars(boolean light);

  public abstract void setLightStatusBars(boolean light);
}
