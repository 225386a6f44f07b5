/*
 * Stand-in for ExoPlayer 2 (ExoPlayerFactory), in the old API that player/PlayerController.kt calls; ExoPlayer is
 * not served here. See SimpleExoPlayer.java.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
