/*
 * Saves, restores and tears down a game in progress through the private "Game" shared preferences.
 * SaveObjs stores each sprite's position along with the original rectangle, angle and mirror flags
 * from its user data, then the background sprite's children with position and size. LoadObjs
 * rebuilds the pieces by cutting the same rectangles from the colour texture, places them where
 * they were saved, then rebuilds the background. The static fields hold the activity, scene and
 * preferences from the latest call and are shared by all methods. ClearGame detaches and disposes
 * every sprite without writing anything.
 */
package com.pridarel.dogs.Game;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridarel.dogs.Activities.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class MyGamePersist {
    private static final String cSprt="Sprt";
    private static final String cBckg="Bckg";
    private static final String cBckgCount="BckgCount";
    private static ITexture mClrTexture;
    private static Scene mScene;
    private static GameActivity mGame;
    private static Sprite bckgSprite;
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences mPref;

    public static void SaveObjs(GameActivity AGame){
        mGame=AGame;
        mScene=mGame.getMainScene();
        if (mScene==null) return;

        mPref=mGame.getSharedPreferences("Game", Context.MODE_PRIVATE);
        bckgSprite=mGame.getBckgSprite();
        mEditor=mPref.edit();
        // Wipes the old save first, so keys left by an earlier game with more pieces do not
        // linger.
        mEditor.clear();

        //sprites
        if (mGame.getMoveRect().hasParent()) mGame.getMoveRect().detachSelf();
        int cCount = mScene.getChildCount();
        mEditor.putInt("SprCount", cCount);
        for (int i=0;i<cCount;i++) {
            // Keys follow child order, so piece i on load is built from the i-th child at save
            // time.
            final String sKey=cSprt + "_" + i + "_";
            IEntity entity=mScene.getChildByIndex(i);
            if (entity instanceof Sprite){
                mEditor.putFloat(sKey+"X", entity.getX());
                mEditor.putFloat(sKey+"Y",entity.getY());
                // Every sprite child is expected to carry MySpriteData, as set by the cutter and
                // by LoadObjs.
                MySpriteData oData = (MySpriteData) entity.getUserData();
                mEditor.putInt(sKey+"W",oData.getW());
                mEditor.putInt(sKey+"H",oData.getH());
                mEditor.putInt(sKey+"OX",oData.getOrigX());
                mEditor.putInt(sKey+"OY",oData.getOrigY());
                mEditor.putInt(sKey + "RA", oData.rotAngle);
                mEditor.putBoolean(sKey + "MX", oData.isMirroredX);
                mEditor.putBoolean(sKey + "MY", oData.isMirroredY);
            }
        }

        //background
        cCount = bckgSprite.getChildCount();
        // Background children are stored by position and size only; their texture area is derived
        // from the position when loading.
        mEditor.putInt(cBckgCount, cCount);
        for (int i=0;i<cCount;i++) {
            final String sKey=cBckg+"_"+i+"_";
            IEntity entity=bckgSprite.getChildByIndex(i);
            if (entity instanceof Sprite){
                mEditor.putFloat(sKey+"X", entity.getX());
                mEditor.putFloat(sKey+"Y",entity.getY());
                mEditor.putInt(sKey+"W",(int)((Sprite) entity).getWidth());
                mEditor.putInt(sKey+"H",(int)((Sprite) entity).getHeight());
            }
        }
        // commit writes synchronously, so the save is stored before this method returns.
        mEditor.commit();
    }

    public static void LoadObjs(GameActivity AGame){
        mGame=AGame;
        mScene=mGame.getMainScene();
        bckgSprite=mGame.getBckgSprite();
        mPref=mGame.getSharedPreferences("Game", Context.MODE_PRIVATE);
        mClrTexture=mGame.getmTextures().mClrTexture;
        int dX=mGame.getdX();
        int dY=mGame.getdY();

        int cCount = mPref.getInt("SprCount", 0);
        // With no saved pieces there is nothing to restore, and the background is skipped as well.
        if (cCount==0) return;

        for (int i=0;i<cCount;i++) {
            final String sKey=cSprt+"_"+i+"_";
            final float fX = mPref.getFloat(sKey+"X",0);
            final float fY = mPref.getFloat(sKey+"Y",0);
            final int oW = mPref.getInt(sKey+"W",0);
            final int oH = mPref.getInt(sKey+"H",0);
            final int oX = mPref.getInt(sKey+"OX",0);
            final int oY = mPref.getInt(sKey+"OY",0);
            final int rA = mPref.getInt(sKey + "RA", 0);
            final boolean bMX = mPref.getBoolean(sKey + "MX", false);
            final boolean bMY = mPref.getBoolean(sKey + "MY", false);
            // The texture area is the piece's original rectangle shifted by dX,dY, the same cut
            // MyCutter makes, so the piece shows its own part of the picture wherever it was left.
            TextureRegion tr=TextureRegionFactory.extractFromTexture(mClrTexture,dX+oX,dY+oY,oW,oH);
            final Sprite sprite=MySprite.GetNewSprite(mGame,tr,oX,oY);
            MySpriteData oData=new MySpriteData(oX,oY,oW,oH);
            oData.rotAngle = rA;
            oData.isMirroredX = bMX;
            oData.isMirroredY = bMY;
            sprite.setUserData(oData);
            // The sprite is built at its original place and then moved to where it was saved.
            sprite.setX(fX);
            sprite.setY(fY);
            // The tag gets the current game's delta, matching what the cutter sets.
            sprite.setTag(mGame.getdDelta());
            mScene.attachChild(sprite);
            mScene.registerTouchArea(sprite);
        }

        //background
        cCount = mPref.getInt(cBckgCount, 0);
        for (int i=0;i<cCount;i++) {
            final String sKey=cBckg+"_"+i+"_";
            final int oW = mPref.getInt(sKey+"W",0);
            final int oH = mPref.getInt(sKey+"H",0);
            // Saved as floats but truncated to int, so e.g. 12.7 becomes 12 for both the texture
            // cut and the placement.
            final int oX = (int)mPref.getFloat(sKey+"X",0);
            final int oY = (int)mPref.getFloat(sKey+"Y",0);
            final TextureRegion tr=TextureRegionFactory.extractFromTexture(mClrTexture,dX+oX,dY+oY,oW,oH);
            // Background children are plain sprites with no user data and no touch area.
            final Sprite sprite=new Sprite(oX,oY,tr, mGame.getVertexBufferObjectManager());
            bckgSprite.attachChild(sprite);
        }
        // Re-sorts the restored children by z order after all of them are attached.
        mScene.sortChildren();
    }

    /**
     * Empties the whole save file; it needs only a context, so it runs without a game instance.
     */
    public static void ClearSavedGame(Context mContext){
        mPref=mContext.getSharedPreferences("Game", Context.MODE_PRIVATE);
        mEditor=mPref.edit();
        mEditor.clear();
        mEditor.commit();
    }

    public static void ClearGame(GameActivity AGame){
        mGame=AGame;
        mScene=mGame.getMainScene();
        bckgSprite=mGame.getBckgSprite();
        // A fresh editor of its own, never committed, so the file is left as the caller saved or
        // cleared it.
        mPref=mGame.getSharedPreferences("Game", Context.MODE_PRIVATE);
        mEditor=mPref.edit();
        // Clears the current selection before its sprite can be disposed below.
        mGame.setCurrSprite(null);
        if (mGame.getMoveRect().hasParent()) mGame.getMoveRect().detachSelf();

        //sprites
        int cCount = mScene.getChildCount();
        mEditor.putInt("SprCount", cCount);
        // Walks from the last index down, so detaching a child does not shift the indexes still to
        // visit.
        for (int i=cCount-1;i>=0;i--) {
            IEntity entity=mScene.getChildByIndex(i);
            if (entity instanceof Sprite){
                entity.detachSelf();
                // Disposing as well as detaching releases each sprite's resources; the scene is
                // then ready for a new cut or a load.
                entity.dispose();
            }
        }

        //background
        cCount = bckgSprite.getChildCount();
        mEditor.putInt(cBckgCount, cCount);
        // Same reverse walk for the background children.
        for (int i=cCount-1;i>=0;i--) {
            IEntity entity=bckgSprite.getChildByIndex(i);
            if (entity instanceof Sprite){
                entity.detachSelf();
                entity.dispose();
            }
        }
    }
}
