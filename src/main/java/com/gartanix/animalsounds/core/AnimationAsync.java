package com.gartanix.animalsounds.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimationAsync {

    final TextureRegion[] keyFrames;
    final float frameDuration;

    public static final int ANIMATION_LOOPING = 0;
    public static final int ANIMATION_NONLOOPING = 1;

    public AnimationAsync(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /**
     * The offset lets several sprites share one animation without moving in step.
     */
    public TextureRegion getKeyFrame(float stateTime, int mode, int offset) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        // After the offset, an index past the last slot is wrapped by subtracting the length.
        // With 4 frames, frame 3 plus offset 1 gives 4, which maps to index 0.
        frameNumber += offset;
        return frameNumber >= keyFrames.length ? keyFrames[frameNumber - keyFrames.length] : keyFrames[frameNumber];
    }

}
