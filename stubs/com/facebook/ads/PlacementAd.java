// Stand-in for Facebook Audience Network: the members this library calls; callbacks come later.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** One placement: a load fills it when its id is two runs of digits joined by '_'; a show empties it. */
abstract class PlacementAd<L extends AdListener> implements Ad {
    private final String id;
    L listener;
    private boolean loaded;

    PlacementAd(String id) {
        this.id = id;
    }

    abstract void onShown();

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fills by the id's shape here; Audience Network fills from its servers, whatever the id.
     */
    public void loadAd() {
        post(() -> {
            if (listener == null) {
                return;
            }
            loaded = id.matches("\\d+_\\d+");
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1001, "No fill for placement " + id));
            }
        });
    }

    /** Releases the placement: its pending callbacks are dropped. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            post(this::onShown);
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
