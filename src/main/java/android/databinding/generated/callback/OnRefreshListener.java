package android.databinding.generated.callback;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Written by hand in place of the listener the data-binding compiler generates: forwards a pull to
 * refresh to its binding with the id the binding gave it.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Listener listener;
    private final int sourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh(sourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
