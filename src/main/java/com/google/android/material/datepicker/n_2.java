package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of kind 1: the Later button, which only closes its sheet.
 */
public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public n_2(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
