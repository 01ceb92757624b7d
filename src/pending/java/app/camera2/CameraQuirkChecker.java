package app.camera2;

import androidx.camera.core.impl.l_2;
import androidx.camera.core.u1_2;

import app.viewmodel2.ForceCompatQuirk;
import app.viewmodel2.ViewModelCreator;

public class CameraQuirkChecker {

    // Returns true when the quirk is absent or contains the option.
    public boolean isQuirkEnabled() {
        ForceCompatQuirk vm = ViewModelCreator.create(ForceCompatQuirk.class);
        // A null result from create counts as enabled. Only a non-null one is asked about l_2.g.
        return vm == null || vm.contains(l_2.g);
    }

    // Returns true when the check above passes and the image format is JPEG (256).
    public boolean isJpegQuirkEnabled(u1_2 imageProxy) {
        ForceCompatQuirk vm = ViewModelCreator.create(ForceCompatQuirk.class);
        // The image format is read only when the first check passes.
        return (vm == null || vm.contains(l_2.g)) && imageProxy.s1() == 256;
    }
}
