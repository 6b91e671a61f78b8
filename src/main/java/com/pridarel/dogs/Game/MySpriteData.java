/*
 * Per-piece state kept as sprite user data: rotation and mirroring change during play, while home
 * position and size are fixed at construction.
 */
package com.pridarel.dogs.Game;

public class MySpriteData {
	
	public int rotAngle = 0;
	public boolean isMirroredX = false;
	public boolean isMirroredY = false;
	
	private final int origX, origY, W, H;
	
	public MySpriteData(int AX, int AY, int AW, int AH) {
		this.origX = AX;
		this.origY = AY;
		this.W = AW;
		this.H = AH;
	}

	public int getOrigX() {
		return this.origX;
	}
	
	public int getOrigY() {
		return this.origY;
	}
	
	public int getW() {
		return this.W;
	}
	
	public int getH() {
		return this.H;
	}
	
}
