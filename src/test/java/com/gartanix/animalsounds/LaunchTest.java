/*
 * Checks the launcher's view stack right after launch, the removal of the splash image once frames
 * run, and that banner visibility changes wait for the main looper.
 */
package com.gartanix.animalsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.gartanix.animalsounds.core.Assets;
import com.gartanix.animalsounds.device.Device;
import com.gartanix.animalsounds.screen.MainMenuScreen;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch, splash and banner: the start that the README names runs this class. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestBase {

    @Test
    public void launchStacksGameViewBannerAndSplash() {
        // No frames are drawn here, so the splash image is still one of the three children; it
        // goes only after launch's frames.
        device = new Device();
        RelativeLayout layout = device.launcher.layout;
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        AdView adView = (AdView) layout.getChildAt(1);
        assertEquals(View.GONE, adView.getVisibility());
        // A non-null request shows that loadAd was called during launch.
        assertNotNull(field(adView, "request"));
        ImageView splash = (ImageView) layout.getChildAt(2);
        assertEquals(R.drawable.dodo2, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertEquals(440, splash.getLayoutParams().width);
        assertEquals(440, splash.getLayoutParams().height);
    }

    @Test
    public void splashGivesWayToMainMenuWithMusic() {
        launch();
        // -1 means the splash ImageView is no longer a child, which leaves the game view and the
        // banner.
        assertEquals(-1, device.launcher.layout.indexOfChild(device.launcher.imageView));
        assertEquals(2, device.launcher.layout.getChildCount());
        assertTrue(screen() instanceof MainMenuScreen);
        assertTrue(Assets.mainMusic.isPlaying());
    }

    @Test
    public void bannerChangesOnceTheMainLooperRuns() {
        launch();
        AdView adView = device.launcher.adView;
        assertEquals(View.GONE, adView.getVisibility());
        device.launcher.showAds(true);
        // showAds does not change visibility at once; the change lands only after the main looper
        // is idled.
        assertEquals(View.GONE, adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        device.launcher.showAds(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, adView.getVisibility());
    }
}
