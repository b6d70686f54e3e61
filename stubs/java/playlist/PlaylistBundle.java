package playlist;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the HLS playlist tracker's MediaPlaylistBundle. */
public class PlaylistBundle {
    public boolean loadPending;

    public void loadPlaylist(android.net.Uri uri) {
    }
}
