/*
 * Makes the player given to a media2 VideoView pause and resume with the hosting screen's
 * lifecycle. setPlayer wraps each player in a SessionPlayerController that observes the lifecycle
 * of the view's unwrapped context. ON_PAUSE pauses a playing player and marks it for resuming,
 * ON_RESUME plays it again, and ON_DESTROY closes it. Detaching the view only pauses the player
 * and drops the pending resume, leaving closing to ON_DESTROY.
 */
package com.evlerio.common.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media2.common.SessionPlayer;
import androidx.media2.widget.VideoView;

import com.common.base.app.ContextUtils;
import app.common.core.tasks.TaskRunner;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class DkVideoView extends VideoView {
    /**
     * Hands every command to TaskRunner.runOnMainThread; the pause-future listener in onPause runs
     * through it.
     */
    public static Executor uiExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            TaskRunner.runOnMainThread(command);
        }
    };
    public PlayerControllerBase controller;

    public static class SessionPlayerController extends PlayerControllerBase implements LifecycleObserver {
        public final Lifecycle lifecycle;
        public final SessionPlayer player;
        /**
         * Set when ON_PAUSE finds the player playing; cleared by the next ON_RESUME, release or
         * closePlayer.
         */
        public boolean shouldResume = false;

        public SessionPlayerController(LifecycleOwner lifecycleOwner, SessionPlayer player) {
            this.lifecycle = lifecycleOwner.getLifecycle();
            this.player = player;
            // Registering in the constructor means events arrive at once; closePlayer is the only
            // place that unregisters.
            this.lifecycle.addObserver(this);
        }

        @Override
        public void release() {
            // Clearing the flag keeps a later ON_RESUME from restarting playback after the view
            // has been detached.
            player.pause();
            shouldResume = false;
        }

        /**
         * Closes the player.
         */
        public void closePlayer() {
            try {
                player.close();
                this.lifecycle.removeObserver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when close throws, so a closed player is not played again on resume.
            shouldResume = false;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            closePlayer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // For example, if the player is playing at ON_PAUSE, the flag is set and the player
            // paused; the next ON_RESUME calls play once and clears the flag. A paused or idle
            // player is left alone and is not resumed.
            if (player.getPlayerState() == SessionPlayer.PLAYER_STATE_PLAYING) {
                shouldResume = true;
                final ListenableFuture<SessionPlayer.PlayerResult> future = player.pause();
                future.addListener(new Runnable() {
                    @Override
                    public void run() {
                        if (future.isDone()) {
                            if (lifecycle.getCurrentState() == Lifecycle.State.STARTED) {
                                shouldResume = true;
                            }
                        }
                    }
                }, DkVideoView.getExecutor());
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (shouldResume) {
                player.play();
                shouldResume = false;
            }
        }
    }

    public abstract static class PlayerControllerBase {
        public abstract void release();
    }

    /**
     * Returns the executor used for listening to {@link SessionPlayer}.
     */
    public static Executor getExecutor() {
        return uiExecutor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (controller != null) {
            controller.release();
        }
    }


    @Override
    public void setPlayer(SessionPlayer player) {
        super.setPlayer(player);
        // The context must unwrap to a LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner lifeCycleOwner = (LifecycleOwner) ContextUtils.unwrap(getContext());
        controller = new SessionPlayerController(lifeCycleOwner, player);
    }
}
