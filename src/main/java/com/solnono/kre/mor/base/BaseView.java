/*
 * Callback contract a presenter uses to report a request's outcome to its screen.
 */
package com.solnono.kre.mor.base;

/**
 * What a presenter reports back to its screen. loadAfter follows every request, success or not.
 */
public interface BaseView {
    void loadSuccess(Object object);

    void loadFailed(String message);

    void loadAfter();
}
