/*
 * Handles a tap on the prompt's negative button by answering the pending request with false. It
 * goes through the shared flag, so a later error callback from the same prompt cannot answer a
 * second time.
 */
package unnamed;

import android.content.DialogInterface;

import com.solnorio.roupetaoficina.MainActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final AuthFlag doneFlag;
    public final MethodResult resultCallback;

    public CancelClickListener(AuthFlag doneFlag, MethodResult resultCallback) {
        this.doneFlag = doneFlag;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.completeOnce(doneFlag, resultCallback, false);
    }
}
