package camera;

import android.view.View;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;

import app.camera.VideoCaptureFragment;

/**
 * Base of the video camera screen: VideoCaptureFragment's recording under the names the screen
 * uses. The record button starts a recording; the screen stops it.
 */
public abstract class BaseCameraFragment extends VideoCaptureFragment {

    protected abstract PreviewView getPreviewView();

    protected abstract ImageButton getRecordButton();

    @Override
    public PreviewView getViewFinder() {
        return getPreviewView();
    }

    @Override
    public View getCaptureButton() {
        return getRecordButton();
    }

    /**
     * Clicks are routed through onRecordClick, so a subclass can override recording start in one
     * place.
     */
    @Override
    public void onCaptureClick(View view) {
        onRecordClick(view);
    }

    /** Starts a recording into a new .mp4 file of the output folder. */
    public void onRecordClick(View view) {
        // This must call super: calling onCaptureClick here would loop back into onRecordClick
        // without end.
        super.onCaptureClick(view);
    }
}
