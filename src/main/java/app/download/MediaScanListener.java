package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * A class which represents scan completed listener
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
