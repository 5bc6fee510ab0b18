/*
 * Callback contract for pattern input: drawing started, progress with the dots so far, completion
 * with the final dot list, and clearing.
 */
package com.wz.studio.features.lockapp.patternview.listener;

import com.wz.studio.features.lockapp.patternview.PatternLockView;
import java.util.ArrayList;

public interface PatternLockViewListener {
    void onCleared();

    void onProgress(ArrayList<PatternLockView.Dot> progressPattern);

    void onComplete(ArrayList<PatternLockView.Dot> pattern);

    void onStarted();
}
