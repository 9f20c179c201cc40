// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice.util;

/** Base of asynchronous stores; holds the callback types their reads and writes report to. */
public interface AsyncPrefrenceHelper {

    interface QueryResultCallback<T> {
        void onQueryCompleted(T result);
    }

    interface InsertResultCallback {
        void onInsertCompleted(boolean success);
    }
}
