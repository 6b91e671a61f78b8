/*
 * Creates puzzle-piece sprites that can be dragged inside the picture area, and decides whether a
 * piece rests at its home spot. The sprite's tag has two uses: 0 marks a fixed piece that ignores
 * touches, and any other value is the snap distance IsParked uses. ACTION_DOWN makes the piece the
 * game's current sprite and wraps it in the game's move frame, and ACTION_MOVE drags it. On
 * ACTION_UP the game is asked to park the piece and check completion when IsParked holds. IsParked
 * expects the sprite's user data to be a MySpriteData.
 */
package com.pridarel.dogs.Game;

import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.MyOptions;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public final class MySprite {

	public static Sprite GetNewSprite(final GameActivity AGame,
			final TextureRegion tr, float LeftX, float TopY) {
		Sprite result = new Sprite(LeftX, TopY, tr, AGame.getVertexBufferObjectManager()) {

			private GameActivity mGame = AGame;
			private boolean wasTouched = false;
			private float tX, tY;

			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				// Touches are ignored for fixed pieces, for detached pieces, and while a modifier
				// animation still runs.
				if (this.getTag()!=0) { // Check for fixed sprite. Touch not available
				if ( this.getParent() != null ) { // Checking is parented
				if ( this.getEntityModifierCount() == 0 ) { // if no modifiers run
					switch ( pSceneTouchEvent.getAction() ) {
					case TouchEvent.ACTION_DOWN: 
						if ( !wasTouched ) {						
							if ( mGame.getCurrSprite() == null ) { 
								mGame.setCurrSprite(this);
							}
							else
								if ( mGame.getCurrSprite() != this ) {
									// If the touch also falls inside the current sprite, this
									// piece gives way: break leaves the switch and false is
									// returned; otherwise the former current sprite is re-attached
									// to the end of the scene's children.
									if ( !mGame.getCurrSprite().contains(pSceneTouchEvent.getX(),pSceneTouchEvent.getY()) ) {
										mGame.getCurrSprite().detachSelf();
										mGame.getMainScene().attachChild(mGame.getCurrSprite()); // move to front
										mGame.setCurrSprite(this);
									}
									else
										break;
								}
							// Init Flag and X, Y
							this.wasTouched = true;
							// Grab offset inside the sprite, kept so the piece does not jump to
							// put its corner under the finger.
							this.tX = pTouchAreaLocalX;
							this.tY = pTouchAreaLocalY;
							// Setting MoveRectRe
							mGame.getMoveRect().setPosition(this.getX() - MyOptions.FRAME_WIDTH, this.getY() - MyOptions.FRAME_WIDTH);
							mGame.getMoveRect().setSize(this.getWidth() + MyOptions.FRAME_WIDTH * 2, this.getHeight() + MyOptions.FRAME_WIDTH * 2);
							if (!mGame.getMoveRect().hasParent()) { // Check for parent
								mGame.getMainScene().attachChild(mGame.getMoveRect());
							}
							else {
								mGame.getMoveRect().detachSelf();
								mGame.getMainScene().attachChild(mGame.getMoveRect());
							}
							this.detachSelf();
							mGame.getMainScene().attachChild(this); // move to front
							this.getParent().sortChildren();
						}
						return true;
					case TouchEvent.ACTION_MOVE:
						if ( wasTouched ) {
							// Calculate new coordinates
							float newX = pSceneTouchEvent.getX() - this.tX;
							float newY = pSceneTouchEvent.getY() - this.tY;
                            // Check Border
							if ( newX < 0 ) newX = 0;
							if ( newY < 0 ) newY = 0;
							if ( newX+this.getWidth() > MyOptions.PIC_WIDTH ) newX = MyOptions.PIC_WIDTH - this.getWidth();
							if ( newY+this.getHeight() > MyOptions.PIC_HEIGHT ) newY = MyOptions.PIC_HEIGHT - this.getHeight();
							// Move Selected Rectangle
							mGame.getMoveRect().setPosition(newX - MyOptions.FRAME_WIDTH, newY - MyOptions.FRAME_WIDTH);
							// Move sprite to new coordinates
							this.setPosition(newX, newY);
							return true;
						}
						break;
					case TouchEvent.ACTION_UP:
						if ( wasTouched ) {
							this.wasTouched = false;
							this.tX = 0;
							this.tY = 0;
							
							if ( MySprite.IsParked(this) ) {
								AGame.parkSprite(this);
								AGame.checkCompleted();
							}
							// Draw to top
							this.getParent().sortChildren();
							return true;
						}
						break;
					} // ... switch Actions
				} // ... has modifiers 
				} // ... is parented
				} // ... for fixed sprite. Touch not available 
				return false;
				
			}
		};
		return result;
	}
	
	public static boolean IsParked(Sprite ASprite) {
		boolean result = false;
		MySpriteData oData = (MySpriteData) ASprite.getUserData();
		// Parked only when within the tag distance of the home spot and neither mirrored nor
		// rotated.
		if ( IsParkedCoord(ASprite.getX(), ASprite.getY(), oData.getOrigX(), oData.getOrigY(), ASprite.getTag() ) ) 
			if ( !oData.isMirroredX && !oData.isMirroredY && oData.rotAngle==0) 
				result = true;
		return result;
	}
	
	public static boolean IsParkedCoord(float X, float Y, float OX, float OY, int Delta) {
		boolean result = false;
		// Strict Euclidean test: with Delta 20, an offset of (12, 9) at distance 15 parks, while
		// (12, 16) at exactly 20 does not; a Delta of 0 never parks.
		if ( Math.sqrt( Math.pow(X - OX, 2) + Math.pow(Y - OY, 2) ) < Delta )
			result = true;
		return result;
	}

}
