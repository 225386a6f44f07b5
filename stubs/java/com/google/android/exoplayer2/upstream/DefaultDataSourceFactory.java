/*
 * Stand-in for ExoPlayer 2 (DefaultDataSourceFactory), in the old API that player/PlayerController.kt calls; ExoPlayer is
 * not served here. See SimpleExoPlayer.java.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    }
}
