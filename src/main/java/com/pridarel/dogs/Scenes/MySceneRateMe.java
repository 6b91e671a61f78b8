/*
 * Returns a fresh empty scene with no background or children set.
 */
package com.pridarel.dogs.Scenes;

import org.andengine.entity.scene.Scene;

public class MySceneRateMe {

	public static Scene GetScene() {
		Scene mainScene = new Scene();
		return mainScene;
	}

}
