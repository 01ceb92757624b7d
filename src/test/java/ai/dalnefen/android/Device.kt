package ai.dalnefen.android

import android.app.Application
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/** What a phone gives the app and Robolectric does not: a camera, and Firebase started by the manifest's FirebaseInitProvider. */
fun prepareDevice(app: Application) {
    // Robolectric reports no camera unless this feature is set.
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    // Initializes only when no app exists, because a second default initializeApp throws.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
}
