/*
 * Receives the result of a category-row load and ignores it; kind only records which row created
 * the listener.
 */
package callback;

import db.LoadResultListener;

/**
 * Load-result listener of the home category rows (kind 10 the third row, 11 the fourth). The rows
 * hide their spinners as soon as the load starts, so the result needs no further step.
 */
public final class LoadCallback implements LoadResultListener {
    public final int kind;

    public LoadCallback(int kind) {
        this.kind = kind;
    }

    /**
     * true and false are treated alike.
     */
    @Override
    public final void onLoadResult(boolean ok) {
    }
}
