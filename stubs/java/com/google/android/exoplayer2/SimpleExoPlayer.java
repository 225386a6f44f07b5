/*
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (a media renderer; ExoPlayer is not served here), in the
 * old API that player/PlayerController.kt calls. It decodes and plays nothing: it keeps the media URI
 * it was given (and logs it under the tag "ExoPlayerStub"), passes through BUFFERING to READY on each
 * prepare, advances its position with the clock while playWhenReady, and reports ENDED at its
 * duration, which is the system property "exoplayer.stub.duration" in milliseconds (default 180000).
 * Listeners are told of each state change on the main thread.
 */
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::end;
    private final long duration = Long.getLong("exoplayer.stub.duration", 180000L);
    private Uri uri;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long position;
    private long positionTime;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(ExtractorMediaSource source) {
        uri = source.uri;
        Log.i("ExoPlayerStub", "prepare " + uri);
        position = 0;
        change(playWhenReady, STATE_BUFFERING);
        change(playWhenReady, STATE_READY);
    }

    public void setPlayWhenReady(boolean play) {
        position = getCurrentPosition();
        change(play, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(positionMs, duration));
        change(playWhenReady, state == STATE_ENDED ? STATE_READY : state);
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        return state == STATE_IDLE ? 0 : duration;
    }

    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - positionTime);
        }
        return position;
    }

    public long getBufferedPosition() {
        return getDuration();
    }

    public void release() {
        mainHandler.removeCallbacks(endOfMedia);
        listeners.clear();
        state = STATE_IDLE;
        uri = null;
    }

    private void end() {
        position = duration;
        change(playWhenReady, STATE_ENDED);
    }

    private void change(boolean play, int newState) {
        boolean changed = play != playWhenReady || newState != state;
        playWhenReady = play;
        state = newState;
        positionTime = SystemClock.uptimeMillis();
        mainHandler.removeCallbacks(endOfMedia);
        if (state == STATE_READY && playWhenReady) {
            mainHandler.postDelayed(endOfMedia, duration - position);
        }
        if (changed) {
            mainHandler.post(() -> {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(play, newState);
                }
            });
        }
    }
}
