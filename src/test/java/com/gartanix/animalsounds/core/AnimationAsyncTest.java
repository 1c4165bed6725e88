/*
 * Checks AnimationAsync's frame choice with four frames of 0.1 s each: looping picks frame (step +
 * offset) mod 4, and non-looping stops on the last frame.
 */
package com.gartanix.animalsounds.core;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import org.junit.Test;

public class AnimationAsyncTest {
    final TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion(), new TextureRegion()};
    final AnimationAsync animation = new AnimationAsync(0.1f, frames);

    @Test
    public void loopingShowsEveryFrameInTurnAndTheOffsetShiftsIt() {
        for (int step = 0; step < 8; step++) {
            // Sampling mid-frame keeps float rounding at frame edges from changing the index.
            // Example: step 5 gives 0.55 s, and offset 3 gives frames[(5 + 3) % 4] = frames[0].
            float time = step * 0.1f + 0.05f;
            assertSame(frames[step % 4], animation.getKeyFrame(time, AnimationAsync.ANIMATION_LOOPING, 0));
            assertSame(frames[(step + 1) % 4], animation.getKeyFrame(time, AnimationAsync.ANIMATION_LOOPING, 1));
            assertSame(frames[(step + 3) % 4], animation.getKeyFrame(time, AnimationAsync.ANIMATION_LOOPING, 3));
        }
    }

    @Test
    public void nonLoopingHoldsTheLastFrame() {
        assertSame(frames[3], animation.getKeyFrame(2f, AnimationAsync.ANIMATION_NONLOOPING, 0));
    }
}
