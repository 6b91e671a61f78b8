/*
 * Builds the engine options: fullscreen, the configured orientation, a camera covering exactly the
 * picture size, a resolution policy that keeps the picture's aspect ratio, and music enabled.
 */
package com.pridarel.dogs.Game;

import com.pridarel.dogs.MyOptions;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class MyEngines {

    public static EngineOptions getEngineOptions(){
        Camera mCamera = new Camera(0, 0, MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT);
        EngineOptions eo = new EngineOptions(true, MyOptions.SCREEN_ORIENTATION, new RatioResolutionPolicy(MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT), mCamera);
        eo.getAudioOptions().setNeedsMusic(true);
        return eo;
    }
}
