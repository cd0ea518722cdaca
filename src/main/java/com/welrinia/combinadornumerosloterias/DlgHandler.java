/*
 * A Handler on the main looper, so work posted to it from background threads runs on the UI
 * thread; it carries a ProgressDialog its owner sets.
 */
package com.welrinia.combinadornumerosloterias;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/** A main-thread Handler that keeps the progress dialog of the task that owns it. */
public class DlgHandler extends Handler {
    ProgressDialog dialog;

    public DlgHandler() {
        super(Looper.getMainLooper());
    }

    public void setDialog(ProgressDialog dialog) {
        this.dialog = dialog;
    }
}
