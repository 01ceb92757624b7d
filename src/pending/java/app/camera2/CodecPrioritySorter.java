package app.camera2;

import android.media.MediaCodec;

import androidx.camera.core.m2_2;
import androidx.camera.core.t3_2;

import java.util.Collections;
import java.util.List;

import app.camera.impl.SurfaceFormatInfo;

import app.viewmodel2.EnabledViewModel;
import app.viewmodel2.ViewModelCreator;

/**
 * Sorts surface configurations by the target class of their use case.
 */
public class CodecPrioritySorter {
    private final boolean hasQuirk;

    public CodecPrioritySorter() {
        // Decided once at construction. Later calls to create do not change this instance.
        hasQuirk = ViewModelCreator.create(EnabledViewModel.class) != null;
    }

    private int getSortPriority( SurfaceFormatInfo surfaceConfig) {
        // MediaCodec and t3_2 targets sort last, m2_2 targets first, all others in between.
        if (surfaceConfig.getTargetClass() == MediaCodec.class) {
            return 2;
        }
        if (surfaceConfig.getTargetClass() == t3_2.class) {
            return 2;
        }
        return surfaceConfig.getTargetClass() == m2_2.class ? 0 : 1;
    }

    private int compareByPriority( SurfaceFormatInfo c1,  SurfaceFormatInfo c2) {
        // Priorities range from 0 to 2, so the subtraction cannot overflow.
        return getSortPriority(c1) - getSortPriority(c2);
    }

    /**
     * Sorts the list by priority; applied only when the quirk is present.
     */
    public void sortByPriority( List<SurfaceFormatInfo> surfaceConfigs) {
        if (!hasQuirk) return;
        // The sort happens in place and is stable, so the list must be mutable and equal-priority
        // configs keep their order.
        Collections.sort(surfaceConfigs,
                (  SurfaceFormatInfo c1, SurfaceFormatInfo c2) -> compareByPriority(c1, c2));
    }
}
