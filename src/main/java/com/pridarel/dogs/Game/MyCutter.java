/*
 * Cuts the picture into rectangular pieces by random recursive splitting and adds each final piece
 * to the main scene as a touchable sprite. The offsets, minimum piece size, texture and scene are
 * taken from the game at construction. Each call splits a rectangle vertically or horizontally at
 * a random point kept at least minD from either edge, then recurses on both parts. It stops when
 * the rectangle is too small or a random draw says stop; the sprite is then cut from the texture
 * at the rectangle shifted by dX,dY.
 */
package com.pridarel.dogs.Game;

import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.MyOptions;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class MyCutter {
    private GameActivity mGame;
    private ITexture mClrTexture;
    private Scene mScene;
    private Random rndm;
    private int dX,dY,minD;

    public void CutImage(final int ALeft,final int ATop,final int AWidth,final int AHeight){
        DoCutImage(ALeft,ATop,AWidth,AHeight);
    }

    public MyCutter(GameActivity AGame){
        mGame=AGame;
        this.dX=mGame.getdX();
        this.dY=mGame.getdY();
        this.minD=mGame.getdMin();
        this.mClrTexture=mGame.getmTextures().mClrTexture;
        this.mScene=mGame.getMainScene();
        this.rndm=new Random();
    }

    private void DoCutImage(final int ALeft,final int ATop,final int AWidth,final int AHeight){
        int rndDir;

        //choose direction 0-vertical, 1-horizontal, 2-no more cut
        if (AWidth>minD*2+1 && AHeight>minD*2+1){
            rndDir=rndm.nextInt(2);
        }else if (AWidth>minD*3+1){
            rndDir=0;
        }else if (AWidth>minD*2+1){
            rndDir=rndm.nextInt(3)==2?2:0;
            if (AWidth>=MyOptions.PIC_WIDTH) rndDir=0;
        }else if (AHeight>minD*3+1){
            rndDir=1;
        }else if (AHeight>minD*2+1){
            rndDir=rndm.nextInt(3)==2?2:1;
            if (AHeight>=MyOptions.PIC_HEIGHT) rndDir=1;
        }else rndDir=2;

        if (rndDir==2) {
            TextureRegion tr=TextureRegionFactory.extractFromTexture(mClrTexture,this.dX+ALeft,this.dY+ATop,AWidth,AHeight);
            final Sprite sprite=MySprite.GetNewSprite(mGame,tr,ALeft,ATop);
            MySpriteData oData=new MySpriteData(ALeft,ATop,AWidth,AHeight);
            // The piece keeps its original place and size in its user data, which the save and
            // load code read back, and the tag stores the game's delta.
            sprite.setUserData(oData);
            sprite.setTag(mGame.getdDelta());
            mScene.attachChild(sprite);
            mScene.registerTouchArea(sprite);
        }else if (rndDir==0){//vertical
            int rndW=rndm.nextInt(AWidth);
            // Clamping keeps both parts at least minD wide; e.g. width 120, minD 50 and a draw of
            // 90 become 70, leaving parts of 70 and 50.
            if (rndW<minD) rndW=minD;
            else if (rndW>AWidth-minD) rndW=AWidth-minD;
            DoCutImage(ALeft,ATop,rndW, AHeight);
            DoCutImage(ALeft+rndW,ATop,AWidth-rndW, AHeight);
        }else{
            int rndH=rndm.nextInt(AHeight);
            // The same clamp applied to heights, so neither horizontal strip falls under minD.
            if (rndH<minD) rndH=minD;
            else if (rndH>AHeight-minD) rndH=AHeight-minD;
            DoCutImage(ALeft,ATop,AWidth, rndH);
            DoCutImage(ALeft,ATop+rndH,AWidth, AHeight-rndH);
        }
    }
}
