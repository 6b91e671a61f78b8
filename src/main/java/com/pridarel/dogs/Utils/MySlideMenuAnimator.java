/*
 * Builds an AndEngine SlideMenuAnimator that centers the menu column in the camera and pushes it
 * down so its top sits no higher than pYOffset. Each item slides in from the left over one second
 * at a fixed height. Items are stacked downward in list order, each one placed below the previous
 * by that item's height plus the spacing.
 */
package com.pridarel.dogs.Utils;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MySlideMenuAnimator {

  public static SlideMenuAnimator getAnimator(final HorizontalAlign pHorizontalAlign,
                                              final float pMenuItemSpacing, final float pYOffset) {

	  return new SlideMenuAnimator(pHorizontalAlign, pMenuItemSpacing) {
	      @Override
	      public void buildAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
	          final IEaseFunction easeFunction = this.mEaseFunction;
	          
          final float lOverallWidth = getMaximumWidth(pMenuItems);
          final float lOverallHeight = getOverallHeight(pMenuItems);
          final float lOverallX = (pCameraWidth - lOverallWidth) * 0.5f;
          final float lOverallY = (pCameraHeight - lOverallHeight) * 0.5f;
          float lYOffset = 0;
          // Example: a camera height of 480 and a column height of 400 give lOverallY 40; with
          // pYOffset 100 the offset is 60, so the first item's y lands at 100.
          if(lOverallY > pYOffset) { // если влазим, то без смещений
            lYOffset = 0f;
          } else { 
            lYOffset = pYOffset - lOverallY; // целиком приплюсовываем насколько выскакиваем
          }
          float lInnerX;
          final int menuItemCount = pMenuItems.size();

          for(int i = 0; i < menuItemCount; i++) {
              final IMenuItem menuItem = pMenuItems.get(i);

              // Position
              switch(this.mHorizontalAlign) {
                  case LEFT:
                      lInnerX = 0;
                      break;
                  case RIGHT:
                      lInnerX = lOverallWidth - menuItem.getWidthScaled();
                      break;
                  default: // case CENTER:
                      // Simplifies to half of lOverallWidth minus the unscaled width.
                      lInnerX = ((lOverallWidth - menuItem.getWidthScaled()) + menuItem.getWidthScaled() - menuItem.getWidth()) * 0.5f;
                      break;
              }

						final float lSourceY, lTargetY;
						// Each item starts at x = -lOverallWidth and keeps the same y, so the
						// motion is purely horizontal.
						float lOuterSourceX = -lOverallWidth;
						float lOuterTargetX = 0;
						lTargetY = lOverallY + lYOffset;
	          lSourceY = lTargetY;
						final MoveModifier moveModifier = new MoveModifier(1f, lOuterSourceX, lOuterTargetX + lOverallX + lInnerX, lSourceY, lTargetY, easeFunction);

	          // Keeps the finished modifier attached to the item instead of removing it.
	          moveModifier.setAutoUnregisterWhenFinished(false);
	          menuItem.registerEntityModifier(moveModifier);

	          lYOffset += menuItem.getHeight() + this.mMenuItemSpacing;
	      }
	      }
	  };

	  }
  
}
