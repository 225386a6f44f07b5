/*
 * Stand-in for ExoPlayer 2 (AdaptiveTrackSelection), in the old API that player/PlayerController.kt calls; ExoPlayer is
 * not served here. See SimpleExoPlayer.java.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
