/*
 * Receives one boolean telling whether a list request succeeded.
 */
package db;

/**
 * Told whether a list request succeeded (true) or failed (false).
 */
public interface LoadResultListener {
    void onLoadResult(boolean ok);
}
