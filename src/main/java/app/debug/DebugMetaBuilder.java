package app.debug;

/**
 * View binding of the short video screen (ShortPlayer, kind 18): the SwipeRefreshLayout root,
 * which is also the refresh view, and the pager, also read as J.
 */
public final class DebugMetaBuilder {
    public final Object root;
    public final Object pager;
    public final Object swipeRefresh;
    public final Object J;
    public final int kind;

    public DebugMetaBuilder(Object root, Object pager, Object swipeRefresh, int kind, int flags) {
        this.root = root;
        this.pager = pager;
        this.swipeRefresh = swipeRefresh;
        this.J = pager;
        this.kind = kind;
    }
}
