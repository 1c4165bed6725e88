// Stand-in for the device: starts AndroidLauncher under Robolectric, then plays what the GL thread
// and the touch screen would, a frame or a tap at a time, on a 480 by 800 pixel surface.
package com.gartanix.animalsounds.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.gartanix.animalsounds.AndroidLauncher;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    final AndroidGraphics graphics;
    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "" : null);

    /** Starts the activity and its surface; the game's create() runs here. */
    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, 480, 800);
    }

    /** Draws n frames, letting the main looper run after each, as the UI thread would. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            graphics.onDrawFrame(gl);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Touches the screen at window pixel (x, y), y down, and lifts; the next frame sees it. */
    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            graphics.getView().dispatchTouchEvent(event);
            event.recycle();
        }
        frames(1);
    }
}
