package com.wz.studio.features.lockapp.patternview.listener;

import java.util.ArrayList;

/**
 * Callbacks for a pattern gesture: started, progress, complete and cleared.
 */
public interface PatternLockViewListener {
    void onCleared();

    void onProgress(ArrayList arrayList);

    void onComplete(ArrayList arrayList);

    void onStarted();
}
