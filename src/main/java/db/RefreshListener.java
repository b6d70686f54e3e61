package db;

/**
 * Told whether a list request succeeded (true) or failed (false).
 */
public interface RefreshListener {
    void onLoadResult(boolean ok);
}
