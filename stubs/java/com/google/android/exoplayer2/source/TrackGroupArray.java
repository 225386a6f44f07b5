/*
 * Stand-in for ExoPlayer 2 (TrackGroupArray), in the old API that player/PlayerController.kt calls; ExoPlayer is
 * not served here. See SimpleExoPlayer.java.
 */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
