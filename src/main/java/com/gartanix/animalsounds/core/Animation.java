/*
 * Picks a frame from a fixed array by elapsed time: the index is stateTime / frameDuration,
 * truncated, then adjusted by the mode.
 */
package com.gartanix.animalsounds.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {

    final TextureRegion[] keyFrames;
    final float frameDuration;

    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;
    public static final int FIRST_FRAME = 2;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            // Non-looping holds the last frame once time runs past the end.
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else if (mode == ANIMATION_LOOPING) {
            // Looping wraps, so with 5 frames of 0.1 s each, 0.72 s gives index 7, which becomes
            // 2.
            frameNumber = frameNumber % keyFrames.length;
        } else if (mode == FIRST_FRAME) {
            frameNumber = 0;
        }
        return keyFrames[frameNumber];
    }

    public int getCurrentFrame(float stateTime) {
        return ((int) (stateTime / frameDuration)) % keyFrames.length;
    }

}
