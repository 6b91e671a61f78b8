/*
 * Creates the play scene with a fixed blue background and front-to-back touch order, so pieces in
 * front receive touches first.
 */
package com.pridarel.dogs.Scenes;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class MySceneGame {

	public static Scene GetScene() {
		Scene mainScene = new Scene();
		mainScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		mainScene.setOnAreaTouchTraversalFrontToBack();
		return mainScene;
	}
}
