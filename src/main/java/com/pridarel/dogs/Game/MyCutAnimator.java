/*
 * Scatters the cut picture pieces with a two-stage animation. Each sprite child of the scene first
 * bounces to a random spot near the picture centre, then bounces on to a random point on one of
 * the four borders. Both moves run as one sequence on the sprite, and when the sequence ends, a
 * sprite that counts as parked is handed to the game's parkSprite. ClearEM removes all modifiers
 * from the sprite children, stopping any sequence still running.
 */
package com.pridarel.dogs.Game;

import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.MyOptions;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class MyCutAnimator{
    private final Scene mScene;
    /**
     * Duration of each of the two moves, so a full scatter takes twice this value.
     */
    private final int mTime;

    public MyCutAnimator(Scene AScene,int ATime){
        super();
        this.mScene=AScene;
        this.mTime=ATime;
    }

    public void AnimateCut(final GameActivity AGame){
        int cCount = this.mScene.getChildCount();
        Random rndm=new Random();

        // Loops by index over the scene's children; only sprites get modifiers, and other entities
        // are skipped.
        for (int i=0;i<cCount;i++){
            final IEntity entity=this.mScene.getChildByIndex(i);
            if (entity instanceof Sprite){
                final float oldX=entity.getX();
                final float oldY=entity.getY();
                float sprW=((Sprite) entity).getWidth();
                float sprH=((Sprite) entity).getHeight();

                //first move little toward the center
                int rX,rY;
                int r=rndm.nextInt(2);
                // Offset of 20 to 59 pixels either way on each axis, so a piece never lands
                // exactly centred; e.g. r=0 and nextInt(40)=15 give rX=-35.
                if (r==0)   rX=-20-rndm.nextInt(40); else   rX=20+rndm.nextInt(40);
                if (rndm.nextInt(2)==0)   rY=-20-rndm.nextInt(40); else   rY=20+rndm.nextInt(40);
                // Centred position for this piece's size plus the offset; e.g. a 100-wide piece
                // with rX=-35 goes to (PIC_WIDTH-100)/2-35.
                final float newX=(MyOptions.PIC_WIDTH-sprW)/2+rX;
                final float newY=(MyOptions.PIC_HEIGHT-sprH)/2+rY;

                final MoveModifier em = new MoveModifier(this.mTime, oldX,newX, oldY,newY, EaseBounceInOut.getInstance());

                //next move toward any of the borders
                float newXX,newYY;
                // The border is picked once before the loop; a retry only redraws the point along
                // that same border.
                r=rndm.nextInt(4);
                newXX=newX;newYY=newY;
                // Repeats until MySprite.IsParkedCoord returns false for the start and target
                // coordinates with the game's delta; on the right and left borders only the Y
                // value is redrawn.
                do{
                    switch (r){
                        case 0: //top
                            // The piece must be narrower than the picture here, and shorter than
                            // it on the side cases, because nextInt throws on a bound of zero or
                            // less.
                            newXX=rndm.nextInt(MyOptions.PIC_WIDTH-(int)sprW);
                            newYY=0;
                            break;
                        case 1: //right
                            newXX=MyOptions.PIC_WIDTH-(int)sprW;
                            newYY=rndm.nextInt(MyOptions.PIC_HEIGHT-(int)sprH);
                            break;
                        case 2: //bottom
                            newXX=rndm.nextInt(MyOptions.PIC_WIDTH-(int)sprW);
                            newYY=MyOptions.PIC_HEIGHT-(int)sprH;
                            break;
                        case 3: //left
                            newXX=0;
                            newYY=rndm.nextInt(MyOptions.PIC_HEIGHT-(int)sprH);
                            break;
                    }
                }while (MySprite.IsParkedCoord(oldX,oldY,newXX,newYY,AGame.getdDelta()));//put on non-parked sprite
                // The second move starts at newX/newY, where the first one ends, so the two moves
                // join without a jump.
                final MoveModifier em2 = new MoveModifier(this.mTime, newX,newXX, newY,newYY, EaseBounceInOut.getInstance());

                final SequenceEntityModifier sm = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
                    @Override
                    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity){
                        // Checked only after both moves finish, so the decision uses the piece's
                        // final resting place.
                        if (MySprite.IsParked((Sprite)entity)) AGame.parkSprite((Sprite)entity);
                    }
                } ,em,em2);
                // The finished sequence is removed from the entity instead of staying registered.
                sm.setAutoUnregisterWhenFinished(true);
                entity.registerEntityModifier(sm);
            }
        }
        // Re-sorts the scene's children by their z order once all sequences are registered.
        mScene.sortChildren();
    }

    public void ClearEM(){
        int cCount = this.mScene.getChildCount();
        for (int i=0;i<cCount;i++) {
            IEntity entity=this.mScene.getChildByIndex(i);
            if (entity instanceof Sprite)   entity.clearEntityModifiers();
        }
    }



}
