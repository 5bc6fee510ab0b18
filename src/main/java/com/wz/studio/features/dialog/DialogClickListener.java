package com.wz.studio.features.dialog;

import android.util.Log;
import android.view.View;

/**
 * LockEmptyActivity's close button (kind 3); kind picks a branch and is fixed at construction.
 */
public final class DialogClickListener implements View.OnClickListener {

    // Selects which screen's click behaviour runs.
    private final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2, negative included, takes the default branch; only kind 2
        // writes a log line.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                Log.d("dev_debug","setOnClickListener");
                break;
            default:
                break;
        }
    }
}
