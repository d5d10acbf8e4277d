/*
 * Keeps the link from a presenter to the screen it reports to: attachView sets it, and detachView
 * swaps in a shared no-op view.
 */
package com.solnono.kre.mor.base;

/**
 * Holds the view that request results go to. It stays null for a presenter made without a view,
 * so code that may run then checks it first.
 */
public class BasePresenter {

    /**
     * Public because the result callbacks in package presenter read it through their owner.
     */
    public BaseView callback;

    public void attachView(BaseView view) {
        this.callback = view;
    }

    /**
     * Called when the view goes away. Results that arrive later go to a view that ignores them,
     * so callbacks that call callback.loadSuccess without a null check reach no dead screen.
     */
    public void detachView(BaseView view) {
        // Only the current view may detach itself, so a stale view going away cannot cut off a
        // newer one.
        if (callback == view) {
            callback = DETACHED;
        }
    }

    /**
     * It holds no state, so one instance serves every presenter.
     */
    private static final BaseView DETACHED = new BaseView() {
        @Override
        public void loadSuccess(Object object) {
        }

        @Override
        public void loadFailed(String message) {
        }

        @Override
        public void loadAfter() {
        }
    };
}
