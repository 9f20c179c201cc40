/*
 * Lets a component report whether it is still loading data.
 */
package com.selmedor.estimate.network;

public interface DataLoadable {
    boolean isDataLoading();
}
