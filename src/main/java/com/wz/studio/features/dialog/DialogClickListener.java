package com.wz.studio.features.dialog;

import android.util.Log;
import android.view.View;

import com.wz.studio.features.hidephotoandvideo.fragment.DetailAlbumFragment;
import com.wz.studio.features.lockapp.screen.EmptyActivity;
import com.wz.studio.features.lockapp.screen.LockEmptyActivity;

/**
 * One listener class serves several screens; kind is fixed at construction.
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
                int fingerprintCode = CommonDialogFingerprintPermission.DEFAULT_CODE;
                    break;
            case 1:
                int albumCode = DetailAlbumFragment.DEFAULT_CODE;
                    break;
            case 2:
                int emptyCode = EmptyActivity.DEFAULT_CODE;
                Log.d("dev_debug","setOnClickListener");
                break;
            default:
                int lockEmptyCode = LockEmptyActivity.DEFAULT_CODE;
                    break;
        }
    }
}
