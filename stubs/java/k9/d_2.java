package k9;

/** Stand-in for a library internal used by the library copy app/concurrency/ExecutorProvider: the component qualifier @UiThread. */
public @interface d_2 {
}
