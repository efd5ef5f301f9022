package com.obsavo.operators.fillers;

/**
 * Looks a view up each time it is asked, so the caller never holds a stale view.
 */
public interface ViewProvider<T> {
    /**
     * Ask again on each use rather than keeping the result.
     */
    T getView();
}
