// Stand-in for the device's sound mixer: Robolectric's SoundPool shadow only knows sounds loaded by
// path, and libGDX loads assets by descriptor. This finds the asset whose data starts at the
// descriptor's offset in the apk and loads it by that path, so wasPathPlayed tells what played.
package com.gartanix.animalsounds.device;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {

    @Implementation
    protected int load(AssetFileDescriptor descriptor, int priority) throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        return load(find(assets, "sounds", descriptor.getStartOffset()), priority);
    }

    private static String find(AssetManager assets, String dir, long offset) throws IOException {
        for (String name : assets.list(dir)) {
            String path = dir + "/" + name;
            if (!name.endsWith(".ogg")) {
                String found = find(assets, path, offset);
                if (found != null) return found;
            } else {
                try (AssetFileDescriptor fd = assets.openFd(path)) {
                    if (fd.getStartOffset() == offset) return path;
                }
            }
        }
        return null;
    }
}
