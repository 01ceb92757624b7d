package com.zalnelor.facecamera;

import ai.dalnefen.android.R;

/**
 * The facecamera module's strings, which the app's resources hold.
 */
final class StringResources {
    /**
     * The module's name for the app's error_couldnt_start string.
     */
    static final int error_couldnt_start = R.string.error_couldnt_start;

    private StringResources() {
    }
}
