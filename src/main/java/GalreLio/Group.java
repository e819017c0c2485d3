/*
 * Renders and runs a side-scrolling flying game on a MIDP Canvas. paint calls draw, which picks a
 * renderer from M.GameScreen. TouchEvent routes touches on the same screen value to the Handle
 * methods, and keyPressed and keyReleased set the climb and dive flags. In GamePlay each draw
 * first runs gameLogic, which steers the player by an angle, scrolls the sky layers and obstacles,
 * tests collisions and moves the screen to Going2Crash, GameWin or GameCongr8s; fallLogic then
 * drives the crash. All game state is shared through mGR. Positions use a -1..1 space with y
 * pointing up, which XPos and YPos turn into pixels.
 */
package GalreLio;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Group extends Canvas {
	
	/**
	 * Shared game object. Textures, object arrays, scores, flags and sound calls are all read and
	 * written through it, so every method here depends on it being set in the constructor.
	 */
	main         mGR;
	
	int logoCount=0;
	int  scount=0;
	/**
	 * Plane-shrink animation for the level-select screen. DrawMenu resets these on every GameMenu
	 * frame and changes them only while GameLevel is shown.
	 */
	float scale=1;
	float MoveX=0;
	float MoveY=0;
	int scalecount=0;
	
	int rotate = 0;

	int counter = 0,count =0;
	int count1=0,pcount=0;
	/**
	 * Frame indices for the blast animations. mBBlast, mSBlast and mTBlast are each a single
	 * counter for all balloons, ships or trees, so two objects of one kind blasting at the same
	 * time step the same counter. PBlast is the player crash frame.
	 */
	int mBBlast=0,mSBlast=0,mTBlast=0,PBlast=0;
	int Flag=0;
	/**
	 * Settings-gear rotation in degrees. It drops by 1 per frame while the strip opens and rises
	 * by 10 per frame while it closes.
	 */
	float Srotate=0;
	/**
	 * Sub-frame counters. Each one divides the frame rate for its animation: Bcount, Scount and
	 * Tcount every 3 frames, PBcount and Fcount every 2, and PRcount counts spin frames.
	 */
	int Bcount=0,Scount=0,Tcount=0,PRcount=0,PBcount=0,Fcount = 0;
	boolean isCheckX = false;
	boolean isCheckY = false;
	/**
	 * Set by fallLogic once the falling player drops below -0.78. It switches DrawGamePlay from
	 * the spin sprite to the ground blast.
	 */
	boolean isPBlast = false;
	int rollWait = 0;
	/**
	 * Score captured on every GamePlay frame. The win and congratulation screens add their bonuses
	 * to this copy, so repeated frames do not add the bonus again.
	 */
	int mScore1;
	int soundcount = 0;
	
	int blinkShown = 0;
	int blinkHidden = 0;
	
	/**
	 * Pixel gaps added when placing the right half of horizontal rings and the lower half of
	 * vertical rings. The hidden-ring hit test subtracts 30, so at the value 30 that offset
	 * cancels out.
	 */
	int ringdis1 = 30,ringdis2 = 30;

     /**
      * Frames elapsed in the high-score slide. HandleMenu zeroes it and DrawMenu uses it to time
      * the slide's pause.
      */
     int scCount;
	Group(main m ) {
		mGR = m;
	}
	
	/**
	 * The canvas paint callback. It delegates all drawing to draw, so screen selection happens in
	 * one place.
	 */
	protected void paint(Graphics g) {
		draw(g);
	}
  	
   	/**
   	 * Each call renders exactly one frame. On gameplay screens it also advances the game, because
   	 * DrawGamePlay runs gameLogic or fallLogic before drawing.
   	 */
   	public void draw(Graphics gl) {
   		
   		
		// Nothing is drawn or updated while mGR.DelayCnt is non-zero, which also pauses every
		// frame counter kept in this class.
		if (mGR.DelayCnt == 0) {
			
			switch (M.GameScreen) {
			case M.GameLogo:
				
					soundcount = 0;
					mGR.isMenu = false;
					
					drawImg(gl,mGR.mTex_Logo,0,0);
				   // Logo screen holds for 51 frames, then moves on to the main menu (GameMenu).
				   if(logoCount > 50)
				   {
					   M.GameScreen = M.GameMenu;
					   logoCount = 0;
				   }
				  logoCount++;
				break;
			case M.GameMenu:
			case M.GameLevel:
			case M.GameScore:
				// GameLevel and GameScore share the menu renderer and keep isMenu as it is. Level
				// selection needs isMenu to become true once the buttons finish sliding in.
				if(M.GameScreen == M.GameMenu)
				   mGR.isMenu = false;
				 if (soundcount%100 == 0){
					 	 					
				}
				  soundcount++;
				   DrawMenu(gl);
				     				
				break;
			case M.GameOver:
			case M.GamePause:
			case M.GamePlay:
			case M.GameWin:
			case M.Going2Win:
			case M.Going2over:
			case M.Going2Crash:
			case M.GameCongr8s:
			  mGR.isMenu = false;
			  soundcount = 0;
			  DrawGamePlay(gl);
			  
              // mGR.PlayBG is called on every frame of every gameplay and overlay screen,
              // including pause and game over.
              mGR.PlayBG();			
			break;
	
			case M.GameHelp:
			case M.GameAbtUs:
				mGR.isMenu = false;
				
				soundcount = 0;	
				drawImg(gl,mGR.mTex_Sky0,0,0);
				if(M.GameScreen == M.GameHelp){
				drawImg(gl,mGR.mTex_HelpText,0,0);}
				if(M.GameScreen == M.GameAbtUs){
					drawImg(gl,mGR.mTex_Credit,0,0);
				}
				
				// The back button at (0.9, -0.9) matches the hit box that HandleHelpOrAbt tests.
				drawImg(gl,mGR.mTex_Back,0.9f,-0.9f);
				
				
		    break; 
			case M.GameADD:			
				
				DrawAdd(gl);				
				break;  
			}
		}
	
   	}
   	   
   	
   	/**
   	 * Touch input is routed by current screen; GameScore, Going2Win, Going2over and Going2Crash
   	 * ignore touches. The result is always true.
   	 */
   	public boolean TouchEvent(int event, int x, int y) {
		switch (M.GameScreen) {
		case M.GameMenu:
			 HandleMenu(event, x, y);
			break;
		
		case M.GameAbtUs:
		case M.GameHelp:
			  HandleHelpOrAbt(event, x, y);			
			break;
			
		case M.GameWin:
			  HandleLevelComplete(event, x, y);
			break;
		case M.GameCongr8s:
			  HandleCong8s(event, x, y);
			break;
		case M.GameADD:
			  HandleADD(event, x, y);			
			break;
		case M.GameLevel:
			  HandleLevel(event, x, y);			
			break;
		 /* gameplay */
		case M.GamePlay:
			  HandleGame(event, x, y);
			break;
			
		case M.GamePause:
			  HandlePause(event, x, y);
			break;
			
		case M.GameOver:
			  HandleGameOver(event, x, y);
			break;
		}

		return true;
	}
    
   	public void setPosOBj(){
   	}
   	
   	/**
   	 * Clamps ground objects so vertical scrolling cannot lift them above their ground lines: -0.5
   	 * for trees and stones, -0.85 for barrels. gameLogic shifts every object by -vy while the
   	 * player is above 0.4, so a descent (negative vy) pushes them up. For example, a tree moved to
   	 * -0.45 is put back at -0.5.
   	 */
   	public void setPosObj(){
   		for (int i = 0; i < mGR.mTotalTree; i++) {

   			if (mGR.mTree[i].y >= -0.5f)
   				mGR.mTree[i].y = -0.5f;
   		}
   		for (int i = 0; i < mGR.mTotalStone; i++) {

   			if (mGR.mStone[i].y >= -0.5f)
   				mGR.mStone[i].y = -0.5f;
   		}
   		for (int i = 0; i < mGR.mTotalBarrel; i++) {

   			if (mGR.mBarrel[i].y >= -0.85f)
   				mGR.mBarrel[i].y = -0.85f;
   		}
   	}
   	
   	/**
   	 * Draws back to front: sky layers, shadow, the left and upper ring halves, the player, the
   	 * right and lower ring halves, then obstacles, blasts and the HUD. Because the player sits
   	 * between the two ring halves, it appears to fly through the rings.
   	 */
   	void DrawGamePlay(Graphics gl) {
   		// World logic advances only in normal play (GamePlay); Going2Crash runs the falling logic
   		// instead. The pause and overlay screens freeze the world but still draw it.
   		if(M.GameScreen == M.GamePlay)
   			{
   			       gameLogic();
   			      setPosObj();
   			}
   		
 if(M.GameScreen == M.Going2Crash)
  {
	   fallLogic();
  }
 setPosOBj();
 for (int i = 0; i < 4; i++) {
	 drawImg(gl,mGR.mTex_Sky0, 0f, 0f);
 }
 // Caps ScrollY at its upper limit. gameLogic and fallLogic both subtract vy from it while the
 // player is high.
 if (mGR.ScrollY >= 0.111111164f) {
		mGR.ScrollY = 0.111111164f;
	}
 // Keeps the middle sky layer from rising past -1 plus its image height. The /2*2 rounds an odd
 // pixel height down to even before mGR.getheight converts it.
 if (mGR.Scroll_Sky1Y >= -1f + mGR.getheight(mGR.mTex_Sky1.getHeight() / 2 * 2)) {
		mGR.Scroll_Sky1Y = -1f + mGR.getheight(mGR.mTex_Sky1.getHeight() / 2 * 2);
	}
	
	// Four middle-sky tiles sit side by side, each one a double image width further right. Each
	// tile also moves 0.01 left per index, so neighbouring tiles overlap slightly.
	for (int i = 0; i < 4; i++) {
		drawImg(gl,mGR.mTex_Sky1,
				mGR.Scroll_Sky1X + mGR.getwidth(i * (mGR.mTex_Sky1.getWidth() * 2)) - i * 0.01f,
				mGR.Scroll_Sky1Y);

	}
	if (mGR.Scroll_Sky2Y >= -1f + mGR.getheight(mGR.mTex_Sky2.getHeight() / 2 * 2)) {
		mGR.Scroll_Sky2Y = -1f + mGR.getheight(mGR.mTex_Sky2.getHeight() / 2 * 2);
	}
	for (int i = 0; i < 5; i++) {
		drawImg(gl,mGR.mTex_Sky2,
				mGR.Scroll_Sky2X + i * mGR.getwidth(mGR.mTex_Sky2.getWidth() * 2),
				mGR.Scroll_Sky2Y);
	}
	// Picks how many times the shadow is drawn from the player's height, only in GamePlay. Each
	// 0.1 drop adds one pass. For example, y = 0.15 gives ch = 3 and three draws, and y at or
	// below -0.4 gives ch = 9, which draws 11 times. Above 0.4, ch stays 0 and no shadow is drawn.
	int ch = 0;
	if(mGR.mPlayer.y <= 0.4f && M.GameScreen == M.GamePlay)
	{
		ch = 1;	
		if(mGR.mPlayer.y <= 0.3f)
			ch = 2;
		if(mGR.mPlayer.y <= 0.2f)
			ch = 3;
		if(mGR.mPlayer.y <= 0.1f)
			ch = 4;
		if(mGR.mPlayer.y <= 0.0f)
			ch = 5;
		if(mGR.mPlayer.y <= -0.1f)
			ch = 6;
		if(mGR.mPlayer.y <= -0.2f)
			ch = 7;
		if(mGR.mPlayer.y <= -0.3f)
			ch = 8;
		if(mGR.mPlayer.y <= -0.4f)
			ch = 9;
						
		
	}
	// Repeated draws land on the same spot at -0.9. The shadow is rotated 180 degrees once ang is
	// -3.0 rad or less, which is the heading gameLogic sets after bouncing off the right edge with
	// ang at 0.
	switch (ch) {
	case 1:
		
		if (mGR.ang > -3.0f) {
			drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
		} else {
			drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
		}
		break;
	case 2:
		for (int i = 0; i < 2; i++) {

			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 3:
		for (int i = 0; i < 3; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;

	case 4:
		for (int i = 0; i < 4; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 5:
		for (int i = 0; i < 5; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 6:
		for (int i = 0; i < 6; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 7:
		for (int i = 0; i < 7; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 8:
		for (int i = 0; i < 8; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	case 9:
		for (int i = 0; i < 11; i++) {
			if (mGR.ang > -3.0f) {
				drawImg(gl,mGR.mTex_Shadow, mGR.mPlayer.x, -0.9f);
			} else {
				drawImgRotate(gl,mGR.mTex_Shadow, 180, mGR.mPlayer.x, -0.9f);
			}

		}
		break;
	}

	 // The loop runs mHRing times over the single mGR.mHideRing object. The Exit marker is drawn
	 // whether or not the ring has been revealed.
	 for (int i = 0; i < mGR.mHRing; i++) {
		if(mGR.mHideRing.isTouch){
		drawImg(gl,mGR.mTex_RingBL,
				mGR.mHideRing.x - mGR.getwidth(mGR.mTex_RingBR.getWidth() / 2),
				mGR.mHideRing.y);
		   if (mGR.mHideRing.isBlast) {
		       drawImg(gl,mGR.mTex_RL,
						mGR.mHideRing.x
								- mGR.getwidth(mGR.mTex_RingBR.getWidth() / 2),
						mGR.mHideRing.y);
			}}
		drawImg(gl,mGR.mTex_Exit, mGR.mHideRing.x - 0.25f, mGR.mHideRing.y);
		}
		// Left halves of unblasted horizontal rings. The lit overlay shows once the ring is
		// crossed (isTouch), and the red overlay shows for red rings.
		for (int i = 0; i < mGR.mTotalRingH; i++) {
			if (!mGR.mRingH[i].isBlast) {
				drawImg(gl,mGR.mTex_RingBL,
						mGR.mRingH[i].x
								- mGR.getwidth(mGR.mTex_RingBR.getWidth() / 2),
						mGR.mRingH[i].y);

				if (mGR.mRingH[i].isTouch) {
					drawImg(gl,mGR.mTex_RL,
							mGR.mRingH[i].x
									- mGR.getwidth(mGR.mTex_RingBR.getWidth() / 2),
							mGR.mRingH[i].y);
				}
				if (mGR.mRingH[i].isRed) {
					drawImg(gl,mGR.mTex_RingRL,
							mGR.mRingH[i].x
									- mGR.getwidth(mGR.mTex_RingRR.getWidth() / 2),
							mGR.mRingH[i].y);
				}
			}
		}
		
		// Upper halves of vertical rings, placed half an image height above the ring's y minus
		// 0.01.
		for (int i = 0; i < mGR.mTotalRingV; i++) {
			if (!mGR.mRingV[i].isBlast) {
				drawImg(gl,mGR.mTex_RingBU, mGR.mRingV[i].x,
						mGR.mRingV[i].y
								+ mGR.getheight(mGR.mTex_RingBU.getHeight() / 2) - 0.01f);

				if (mGR.mRingV[i].isTouch) {
					drawImg(gl,mGR.mTex_RU, mGR.mRingV[i].x,
							mGR.mRingV[i].y
									+ mGR.getheight(mGR.mTex_RingBU.getHeight() / 2) - 0.01f);
				}
				if (mGR.mRingV[i].isRed) {
					drawImg(gl,mGR.mTex_RingRU, mGR.mRingV[i].x,
							mGR.mRingV[i].y
									+ mGR.getheight(mGR.mTex_RingBU.getHeight() / 2) - 0.01f);
				}
			}
		}
		
		// The rotor and body layers all take the same negated degree value of ang, so they rotate
		// together. count1 alternates between 0 and 1 across gameLogic calls, switching between
		// the two rotor frames.
		drawImgRotate(gl,mGR.mTex_Rotter[count1 % 2], -(float) Math
				.toDegrees(mGR.ang), mGR.mPlayer.x, mGR.mPlayer.y);
		// Normal flight. The level body (AirR) shows when there is no input and no easing
		// animation. AirRU and AirRD frames are indexed by pcount (0..8) while climbing or diving
		// and while easing back.
		if(M.GameScreen != M.Going2Crash && M.GameScreen != M.GameOver && !mGR.isGameWin){
		     if (!mGR.isTouchUp && !mGR.isTouchDown && !mGR.isAni_Up
				&& !mGR.isAni_Down) {
			drawImgRotate(gl,mGR.mTex_AirR, -(float) Math.toDegrees(mGR.ang),
					mGR.mPlayer.x, mGR.mPlayer.y);
		     }
		     if (mGR.isTouchUp || mGR.isAni_Up) {
			drawImgRotate(gl,mGR.mTex_AirRU[pcount], -(float) Math
					.toDegrees(mGR.ang), mGR.mPlayer.x, mGR.mPlayer.y);
		       }
		     if (mGR.isTouchDown || mGR.isAni_Down) {
			drawImgRotate(gl,mGR.mTex_AirRD[pcount], -(float) Math
					.toDegrees(mGR.ang), mGR.mPlayer.x, mGR.mPlayer.y);			
			}
		}else {
			
			   // Crash and win path. While isPBlast is false the spin frames show; once fallLogic
			   // sets it, the ground blast sequence takes over.
			   if(M.GameScreen != M.GameOver){
			    if(!isPBlast){	
			    	 // On a win, rollWait holds the spin still for 20 frames, then PRcount plays
			    	 // 45 frames before both reset. The result is a periodic roll.
			    	 if(mGR.isGameWin && rollWait != 20)
 		               rollWait ++;
 		            if(rollWait == 20){
 		            	PRcount ++;
 		           if(PRcount % 45 == 0){
 		        	   PRcount = 0;
 		        	   rollWait = 0;
 		           }
 		         }
 		         // Outside a win, the spin advances one frame per draw without pausing.
 		         if(!mGR.isGameWin)
 		        	 PRcount++;
					drawImgRotate(gl,
							mGR.mTex_PRotaion[PRcount
							                  % mGR.mTex_PRotaion.length], -(float) Math
							                  .toDegrees(mGR.ang), mGR.mPlayer.x,
							                  mGR.mPlayer.y);
					}
			    else {
			    	// The blast sound starts only on the very first blast frame, when both
			    	// counters are still 0.
			    	if(PBcount == 0 && PBlast == 0){
			    		mGR.PlayBlast();
			    	}
			    	
		    		 
			    	PBcount++;
					// The crash advances one frame every 2 draws; at frame 6 a life is spent. With
					// lives left the level restarts on GamePlay, otherwise play moves to GameOver.
					if(PBcount % 2 == 0)
					{
						PBlast++;
						PBcount = 0;
					}
					// The blast is drawn at the fixed ground height -0.75 whatever the player's y.
					// PBlast%7 selects from the 7 blast images.
					drawImg(gl,mGR.mTex_PlaneBalst[PBlast%7],mGR.mPlayer.x,-0.75f);
					if(PBlast ==6) {
						// Reaching frame 6 happens after 12 draws, because PBlast steps every
						// second draw.
						mGR.mLife --;
						if(mGR.mLife==0){
							if(mGR.mScore > mGR.mHScore){
							}
							M.GameScreen = M.GameOver;							
							
						}					
						else {
							M.GameScreen = M.GamePlay;
							isPBlast = false;
							PBcount = 0;
							PBlast = 0;
							mGR.GameReset();
						}
				}
			   }
		}
			
		}
		// Right halves drawn after the player. Their x offset is half the left image width plus
		// ringdis1 pixels, which sets how far apart the two halves appear.
		for (int i = 0; i < mGR.mTotalRingH; i++) {
			if (!mGR.mRingH[i].isBlast) {
				drawImg(gl,mGR.mTex_RingBR,
						mGR.mRingH[i].x
								+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1),
						mGR.mRingH[i].y);
				if (mGR.mRingH[i].isTouch) {
					drawImg(gl,mGR.mTex_RR,
							
							mGR.mRingH[i].x
									+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1),
							mGR.mRingH[i].y);
				}
				if (mGR.mRingH[i].isRed) {
					drawImg(gl,mGR.mTex_RingRR,
							
							mGR.mRingH[i].x
									+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1),
							mGR.mRingH[i].y);
				}
			}
		}
		
		for (int i = 0; i < mGR.mHRing; i++) {
			if(mGR.mHideRing.isTouch){
			drawImg(gl,mGR.mTex_RingBR,
					mGR.mHideRing.x
							+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1),
					mGR.mHideRing.y);
			   if (mGR.mHideRing.isBlast) {
			drawImg(gl,mGR.mTex_RR,
					mGR.mHideRing.x
							+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1),
					mGR.mHideRing.y);
			   }
			}
		}
		
		// Lower halves of vertical rings, placed half an image height plus ringdis2 pixels below
		// the ring's y.
		for (int i = 0; i < mGR.mTotalRingV; i++) {
			if (!mGR.mRingV[i].isBlast) {
				drawImg(gl,mGR.mTex_RingBD, mGR.mRingV[i].x,
						mGR.mRingV[i].y
								- mGR.getheight(mGR.mTex_RingBD.getHeight() / 2+ringdis2));
				if (mGR.mRingV[i].isTouch) {
					drawImg(gl,mGR.mTex_RD, mGR.mRingV[i].x,
							mGR.mRingV[i].y
									- mGR.getheight(mGR.mTex_RingBD.getHeight() / 2+ringdis2));
				}
				if (mGR.mRingV[i].isRed) {
					drawImg(gl,mGR.mTex_RingRD, mGR.mRingV[i].x,
							mGR.mRingV[i].y
									- mGR.getheight(mGR.mTex_RingBD.getHeight() / 2+ringdis2));
				}
			}
		}
		
		// The hidden ring image is shown only until every ring has been crossed; gameLogic then
		// sets isTouch, and the ring is drawn as two halves.
		for (int i = 0; i < mGR.mHRing; i++) {
			if(!mGR.mHideRing.isTouch)
			  drawImg(gl,mGR.mTex_HideRing,
					mGR.mHideRing.x,
					mGR.mHideRing.y);
		}
		
		// Intact balloons only. A touched balloon is drawn by the blast loop further down until
		// its blast finishes.
		for (int i = 0; i < mGR.mTBallon; i++) {
			if (!mGR.mBallon[i].isTouch && !mGR.mBallon[i].isBlast) {
				if (!mGR.mBallon[i].isRed) {
					drawImg(gl,mGR.mTex_Ballon, mGR.mBallon[i].x,
							mGR.mBallon[i].y);
				} else {
					drawImg(gl,mGR.mTex_BallonR, mGR.mBallon[i].x,
							mGR.mBallon[i].y);
				}
			}
		}
		
		for (int i = 0; i < mGR.mTotalStone; i++) {
			drawImg(gl,mGR.mTex_Stone, mGR.mStone[i].x, mGR.mStone[i].y);
		}

		for (int i = 0; i < mGR.mTotalTank; i++) {
			drawImg(gl,mGR.mTex_Tank, mGR.mTank[i].x, mGR.mTank[i].y);
		}

		for (int i = 0; i < mGR.mTotalTree; i++) {
			if (!mGR.mTree[i].isTouch) {
				drawImg(gl,mGR.mTex_Tree[i % 2], mGR.mTree[i].x,
						mGR.mTree[i].y);
			}
		}
		for (int i = 0; i < mGR.mTotalCoin; i++) {
			if (!mGR.mCoins[i].isBlast) {
				drawImg(gl,mGR.mTex_Coin[count % 10], mGR.mCoins[i].x,
						mGR.mCoins[i].y);
			}
		}
		for (int i = 0; i < mGR.mTBomb; i++) {
			if (!mGR.mBomb.isTouch) {
				drawImg(gl,mGR.mTex_Bomb, mGR.mBomb.x, mGR.mBomb.y);
			}
		}
		for (int i = 0; i < mGR.mTFule; i++) {
			if (!mGR.mFule[i].isTouch) {
				drawImg(gl,mGR.mTex_Fuel, mGR.mFule[i].x, mGR.mFule[i].y);
			}
		}
		
		for (int i = 0; i < mGR.mTotalShip; i++) {
			if (!mGR.mShip[i].isTouch) {
				drawImg(gl,mGR.mTex_Ship, mGR.mShip[i].x, mGR.mShip[i].y);
			}
		}

		
		// Each barrel is a stack of 7 segments rising from its y in steps of twice the barrel
		// image height. Segments 0-1 and 5-6 use the barrel image and segments 2-4 the pillar
		// image. gameLogic tests only the barrel segments for collisions.
		for (int j = 0; j < mGR.mTotalBarrel; j++) {
			for (int i = 0; i < 7; i++) {
				if (i < 2 && !mGR.mBarrel[j].isTouch) {
					drawImg(gl,
							mGR.mTex_Barrel,
							mGR.mBarrel[j].x,
							mGR.mBarrel[j].y
									+ i
									* mGR.getheight(mGR.mTex_Barrel.getHeight() * 2));
				}
				if (i >= 2 && i < 5 && !mGR.mBarrel[j].isTouch) {
					drawImg(gl,
							mGR.mTex_Piller,
							mGR.mBarrel[j].x,
							mGR.mBarrel[j].y
									+ i
									* mGR.getheight(mGR.mTex_Barrel.getHeight() * 2));
				}
				if (i >= 5 && !mGR.mBarrel[j].isTouch) {
					drawImg(gl,
							mGR.mTex_Barrel,
							mGR.mBarrel[j].x,
							mGR.mBarrel[j].y
									+ i
									* mGR.getheight(mGR.mTex_Barrel.getHeight() * 2));
				}
			}
		}
		// Blast sequence for a popped balloon. Every third draw advances mBBlast, so images 0..12
		// each show for 3 frames, 39 frames in all. At 13 the balloon is flagged isBlast and is no
		// longer drawn. Ships and trees below repeat this with their own counters and the same
		// images.
		for (int j = 0; j < mGR.mTBallon; j++) {
			if (mGR.mBallon[j].isTouch && !mGR.mBallon[j].isBlast) {
				drawImg(gl,mGR.mTex_BallonBlast[mBBlast],
						mGR.mBallon[j].x, mGR.mBallon[j].y);
				Bcount++;
				if (Bcount % 3 == 0)
					mBBlast++;
				if(mBBlast >= 13)
				{
					Bcount = 0;
					mBBlast = 0;
					mGR.mBallon[j].isBlast = true;
					
				}
			}
		}
		
		for (int i = 0; i < mGR.mTotalShip; i++) {
			if (mGR.mShip[i].isTouch && !mGR.mShip[i].isBlast) {
				drawImg(gl,mGR.mTex_BallonBlast[mSBlast],
						mGR.mShip[i].x, mGR.mShip[i].y);
				Scount++;
				if (Scount % 3 == 0)
					mSBlast++;
				if(mSBlast >= 13)
				{
					Scount = 0;
					mSBlast = 0;
					mGR.mShip[i].isBlast = true;
					
				}
			}
		}
		
		for (int i = 0; i < mGR.mTotalTree; i++) {
			if (mGR.mTree[i].isTouch && !mGR.mTree[i].isBlast) {
				drawImg(gl,mGR.mTex_BallonBlast[mTBlast],
						mGR.mTree[i].x, mGR.mTree[i].y);
				Tcount++;
				if (Tcount % 3 == 0)
					mTBlast++;
				if(mTBlast >= 13)
				{
					Tcount = 0;
					mTBlast = 0;
					mGR.mTree[i].isBlast = true;
					
				}
			}
		}
		
			// Brick debris moves every frame while isBarrelHit is set. After count reaches 10 the
			// barrel is marked blasted.
			if (mGR.isBarrelHit) {
				count1++;
				if (count1 % 2 == 0) {
					count++;
					count1 = 0;
				}
				// Debris moves by minus its velocity each frame. gameLogic sets vy to a positive
				// value, so bricks fall, and vx to ±0.001, so they drift sideways.
				for (int i = 0; i < 7; i++) {
					mGR.mBricks[i].x -= mGR.mBricks[i].vx;
					mGR.mBricks[i].y -= mGR.mBricks[i].vy;
				}
				for (int j = 0; j < mGR.mTotalBarrel; j++) {
					for (int i = 0; i < 7; i++) {
						if (mGR.mBarrel[j].isTouch && !mGR.mBarrel[j].isBlast) {
							// Even-index bricks spin one way and odd ones the other, at 8 degrees
							// per count step. Since count steps every 2 frames, count reaches 10
							// after about 20 frames, which marks the barrel blasted.
							if (i % 2 == 0) {
								drawImgRotate(gl,
								mGR.mTex_Brick[i], -8 * count, mGR.mBricks[i].x,
										mGR.mBricks[i].y);
							}
							 else  {
								drawImgRotate(gl,
										mGR.mTex_Brick[i], 8 * count, mGR.mBricks[i].x,
										mGR.mBricks[i].y);
							}
							if (count >= 10){							
								mGR.mBarrel[j].isBlast = true;
							}
						}
					}	
				}		
		}
			// Holding the score only during GamePlay freezes mScore1 at its in-play value before
			// the overlays overwrite mGR.mScore.
			if(M.GameScreen == M.GamePlay)
			 {
				mScore1 = mGR.mScore;
			 }
		drawImg(gl,mGR.mTex_level,0,0.9f);
		
		drawNumber(gl,mGR.mLevel,0.12f,0.9f);
		
		// Fuel above 60 is pulled back to 58. A +20 pickup can overshoot the 60-unit gauge.
		if (mGR.mFullFule > 60)
			mGR.mFullFule = 58;
		
		// With fuel under 20, the gauge blinks: blinkShown counts 10 frames shown, then blinkHidden
		// counts 10 frames hidden.
		if (mGR.mFullFule < 20 && blinkShown < 10 && !mGR.isGameWin &&  M.GameScreen == M.GamePlay) {
			blinkShown++;
		}
		if (blinkShown == 10) {
			blinkHidden++;
			if (blinkHidden == 10) {
				blinkHidden = 0;
				blinkShown = 0;
			}

		}
		// Draws one fill cell per started fuel unit, since the loop runs while i < mFullFule. For
		// example, 20.5 fuel gives 21 cells. Cells use Fill2 once fuel is 20 or below.
		if (blinkShown < 10) {
			drawImg(gl,mGR.mTex_Bar, -0.76f, 0.93f);
			for (int i = 0; i < mGR.mFullFule; i++) {
				
				if(mGR.mFullFule >20)
				{
					drawImg(gl,mGR.mTex_Fill, -0.899f + i
						* mGR.getwidth(mGR.mTex_Fill.getWidth() * 2), 0.925f);
				}
				else {
					drawImg(gl,mGR.mTex_Fill2, -0.899f + i
							* mGR.getwidth(mGR.mTex_Fill.getWidth() * 2), 0.925f);
				}
			}
		}
		drawImg(gl,mGR.mTex_Life,-0.9f,0.79f);
		drawNumber(gl,mGR.mLife, -0.75f, 0.79f);
		
		String Str = mGR.mScore + "";
		
		// Half the pixel width of the score string, converted. It shifts the right-side score so
		// it stays roughly anchored as digits are added.
		float dx2 = Str.length() * mGR.getwidth(mGR.mTex_Font[0].getWidth() * 2) / 2;
		if(M.GameScreen == M.GamePlay){
		   drawNumber(gl,mGR.mScore,0.8f - (dx2 /2), 0.9f);

		drawImg(gl,mGR.mTex_Left,-0.8f,-0.8f);
		drawImg(gl,mGR.mTex_Right,0.8f,-0.8f);
		
		}
		
		// Pause overlay. Its button positions match the hit boxes in HandlePause.
		if(M.GameScreen == M.GamePause){
			
			
			drawImg(gl,mGR.mTex_Board,0.6f,0.1f);
			drawImg(gl,mGR.mTex_GPause,0.6f,0.5f);
			drawImg(gl,mGR.mTex_MenuB[0],0.6f,-0.1f);
			
			// The Sound array holds pairs: index 0 and 1 when M.BgsetValue is set, 2 and 3 when it
			// is clear, with the higher index of each pair shown while mPauseSoundsel marks the
			// button as pressed.
			if(mGR.mPauseSoundsel == 1){
				if(M.BgsetValue)
					drawImg(gl,mGR.mTex_Sound[1],0.6f,0.25f);
				else
				    drawImg(gl,mGR.mTex_Sound[3],0.6f,0.25f);
			}
			else {
				if(M.BgsetValue)
					drawImg(gl,mGR.mTex_Sound[0],0.6f,0.25f);
				else
				    drawImg(gl,mGR.mTex_Sound[2],0.6f,0.25f);
			}
			
			
			if(mGR.mHelpSel == 1){
			drawImg(gl,mGR.mTex_MenuB[1],0.6f,-0.1f);
			}
			
			drawImg(gl,mGR.mTex_Continue[0],0.6f,-0.28f);
			if(mGR.mInfoSel == 1){
			drawImg(gl,mGR.mTex_Continue[1],0.6f,-0.28f);
			}
			
		}
			// Item bonus is 5 points per barrel, ship and balloon in the level. For example, 3
			// barrels, 2 ships and 1 balloon give (3+2+1)*5 = 30.
			if(M.GameScreen == M.GameWin)
		  {
			  int Total =  (mGR.mTotalBarrel + mGR.mTotalShip  + mGR.mTBallon)*5;
			
			drawImg(gl,mGR.mTex_Board,0.6f,0.1f);
			drawImg(gl,mGR.mTex_Levelcom,0.6f,0.52f);
			drawImg(gl,mGR.mTex_Item,0.52f,0.15f);
			drawImg(gl,mGR.mTex_BordScore,0.6f,-0.3f);
			drawImg(gl,mGR.mTex_NextLevel[0],0.6f,-0.55f);
			
			
			if(mGR.mHelpSel == 1){
			drawImg(gl,mGR.mTex_NextLevel[1],0.6f,-0.55f);
			}
			
			drawNumber2(gl,Total, 0.65f, 0.35f);
			
			drawNumber2(gl,mScore1, 0.65f, 0.16f);
			
			
			// Fuel bonus is the remaining fuel as a percentage of 60, truncated. For example, 30
			// fuel gives 3000/60 = 50, and 58 gives 96.
			int fuelPoint = (int)((mGR.mFullFule * 100)/60);
			drawNumber2(gl,fuelPoint, 0.65f, -0.05f);
			
			String str = (mScore1 + Total + fuelPoint) + "";
			float dx = str.length() * mGR.getwidth(mGR.mTex_Font[0].getWidth()) / 2;
			
			drawNumber(gl,mScore1 + Total + fuelPoint, 0.57f - dx, -0.3f);
			
			// Rebuilt from mScore1 on every frame of this screen, so the total stays the same no
			// matter how many frames the screen is shown. For example, 120 + 30 + 50 = 200.
			mGR.mScore =  mScore1 + Total + fuelPoint ;
			
			   // The new-score badge shows while the total is at least the score returned by
			   // mGR.db.READ_Score and is not zero.
			   if(mGR.mScore >= mGR.db.READ_Score() && mGR.mScore != 0) {
				
				drawImgScale(gl,mGR.mTex_NewScore,1.2f,1.2f,0.32f,-0.6f);
		     }
			   // The high score and the unlocked level are written through mGR.db only when they
			   // increase, so the per-frame redraw writes each new value once.
			   if(mGR.mHScore < mGR.mScore)
			   {
				   mGR.mHScore = mGR.mScore;
				   mGR.db.Updat_Score(mGR.mHScore+"");
			   }
			   
			   // mClrLevel records the highest reachable level. It is compared with the world
			   // start levels 7, 13, 19, 25 and 31 in DrawMenu and HandleLevel to unlock world
			   // buttons.
			   if(mGR.mClrLevel < (mGR.mLevel+1))
			   {
				   mGR.mClrLevel = (mGR.mLevel+1);
				   mGR.db.Updat_Level((mGR.mLevel+1)+"");
			   }
			    
		  }
			
			// Clears the crash counters on every game-over frame, so play started from here does
			// not resume a half-finished blast.
			if(M.GameScreen == M.GameOver)
			{
			   isPBlast = false;
			   PBcount = 0;
			   PBlast = 0;
				drawImg(gl,mGR.mTex_Board,0.6f,0.1f);
				drawImg(gl,mGR.mTex_GameOver,0.6f,0.45f);
				drawImg(gl,mGR.mTex_BordScore,0.6f,0.15f);
				drawImg(gl, mGR.mTex_MenuB[0], 0.6f, -0.1f);
				if (mGR.mHelpSel == 1) {
					drawImg(gl,mGR.mTex_MenuB[1], 0.6f, -0.1f);
				}
				drawImg(gl,mGR.mTex_Continue[0], 0.6f, -0.28f);
				if (mGR.mInfoSel == 1) {
					drawImg(gl,mGR.mTex_Continue[1], 0.6f, -0.28f);
				}
				
				String str = mGR.mScore + "";
				
				float dx = str.length() * (mGR.getwidth(mGR.mTex_Font[0].getWidth()) / 2 * 2);
				
				drawNumber(gl,mGR.mScore, 0.63f- dx, 0.15f);
				
				
				   if(mGR.mScore >= mGR.db.READ_Score() && mGR.mScore != 0){				
					drawImgScale(gl,mGR.mTex_NewScore,1.2f,1.2f,0.32f, 0);
					
				}
			}
			
			// Final screen after level 35. It uses the same bonus arithmetic as GameWin, but the
			// badge compares against mHScore instead of reading it through mGR.db.
			if(M.GameScreen == M.GameCongr8s)
			   {   
				  
					drawImg(gl,mGR.mTex_congr,-0.3f,0);
				
				  int Total =  (mGR.mTotalBarrel + mGR.mTotalShip  +mGR.mTBallon)*5;
				
				drawImg(gl,mGR.mTex_Board,0.6f,0.1f);
				drawImg(gl,mGR.mTex_Levelcom,0.6f,0.52f);
				drawImg(gl,mGR.mTex_Item,0.52f,0.15f);
				drawImg(gl,mGR.mTex_BordScore,0.6f,-0.3f);
				drawImg(gl,mGR.mTex_MenuB[0],0.6f,-0.55f);
				
				
				
				if(mGR.mHelpSel == 1){
				drawImg(gl,mGR.mTex_MenuB[1],0.6f,-0.55f);
				}
				
				drawNumber2(gl,Total, 0.65f, 0.35f);
				
				drawNumber2(gl,mScore1, 0.65f, 0.16f);
				
				
				int fuelPoint = (int)((mGR.mFullFule * 100)/60);
				drawNumber2(gl,fuelPoint, 0.65f, -0.05f);
				
				String str = (mScore1 + Total+fuelPoint) + "";
				float dx = str.length() * mGR.getwidth(mGR.mTex_Font[0].getWidth()) / 2;
				
				drawNumber(gl,mScore1 + Total+fuelPoint, 0.63f - dx * 2, -0.3f);
				
				mGR.mScore =  mScore1 + Total+fuelPoint ;
				
				   if(mGR.mHScore <= mGR.mScore && mGR.mScore != 0){				
					drawImgScale(gl,mGR.mTex_NewScore,1.2f,1.2f,0.32f, -0.0f);
					
				}
				   if(mGR.mHScore < mGR.mScore)
				   {
					   mGR.mHScore = mGR.mScore;
					   mGR.db.Updat_Score(mGR.mHScore+"");
				   }
				   if(mGR.mClrLevel < (mGR.mLevel+1))
				   {
					   mGR.mClrLevel = (mGR.mLevel+1);
					   mGR.db.Updat_Level((mGR.mLevel+1)+"");
				   }
				    
			   }
		
		if(M.GameScreen == M.GamePlay){
		drawImg(gl,mGR.mTex_Pause,0.92f,0.73f);}
		
	}
   	
   	/**
   	 * Crash descent, run each frame while the screen is Going2Crash. The player falls at 0.038 per
   	 * frame until it drops below -0.78. For example, from y = 0.2 that takes 26 frames, because
   	 * 0.98/0.038 is about 25.8.
   	 */
   	void fallLogic() {
		// The nose tips by 0.052 rad per frame against the direction of travel. With vx exactly 0,
		// both branches run and cancel, so the angle stays put.
		if (mGR.mPlayer.vx >= 0)
			mGR.ang -= 0.052f;
		if (mGR.mPlayer.vx <= 0)
			mGR.ang += 0.052f;

		// Once isPBlast is set, vy keeps its last value, so the player keeps sinking while the
		// blast plays at ground level.
		if (mGR.mPlayer.y < -0.78f){
			isPBlast = true;
		}
		else
			mGR.mPlayer.vy = -0.038f;
		// Above 0.4 the sky layers scroll with the fall, at ratios 1/10, 1/5.85 and 1/1.38 of vy.
		if (mGR.mPlayer.y > 0.4f) {
			mGR.mPlayer.y += mGR.mPlayer.vy;
			mGR.ScrollY -= mGR.mPlayer.vy / 10;
			mGR.Scroll_Sky1Y -= mGR.mPlayer.vy / 5.85f;
			mGR.Scroll_Sky2Y -= mGR.mPlayer.vy / 1.38f;

		} else {
			mGR.mPlayer.y += mGR.mPlayer.vy;
		}

	}
   	
   	/**
   	 * One frame of flight, run only while the screen is GamePlay. It advances the animation
   	 * counters, the smoke trail, steering, movement and parallax, then fuel, collisions for each
   	 * object kind, and finally the ring count that decides the win.
   	 */
   	public void gameLogic() {
		count1++;
		if (count1 % 2 == 0) {
			count++;
			count1 = 0;
		}

		// Holding either input sets its easing flag. pcount then climbs to 8 on every call that
		// leaves count1 at 0, which is every second frame, so the full tilt takes 16 frames.
		if (mGR.isTouchUp || mGR.isTouchDown) {
			if (mGR.isTouchDown) {
				mGR.isAni_Down = true;
			}
			if (mGR.isTouchUp) {
				mGR.isAni_Up = true;
			}
			if (pcount != 8) {
				if (count1 % 2 == 0)
					pcount++;
			}
		}

		// After release, pcount drops by one per frame. At 0 both easing flags clear and the level
		// body sprite returns.
		if (!mGR.isTouchUp && !mGR.isTouchDown) {
			if (mGR.isAni_Down || mGR.isAni_Up) {
				pcount--;
				if (pcount <= 0) {
					mGR.isAni_Up = false;
					mGR.isAni_Down = false;
				}
			}
		}
		if (pcount < 0)
			pcount = 0;
		
		// Shifts the 200-entry smoke arrays down by one and appends the current position at index
		// 199. They therefore hold the last 200 positions, oldest first, and both arrays must have
		// at least 200 entries.
		for (int i = 0; i < 200; i++) {
         if(i != 199){			
			mGR.SmokeX[i] = mGR.SmokeX[i + 1];
			mGR.SmokeY[i] = mGR.SmokeY[i + 1];
			}
			else {
			mGR.SmokeX[i] = mGR.mPlayer.x;
			mGR.SmokeY[i] = mGR.mPlayer.y;	
			}
		}
		

		// Each frame of input turns the heading by 0.2 rad. Steering is ignored once the level is
		// won.
		if (!mGR.isGameWin) {
			if (mGR.isTouchUp) {
				mGR.ang += 0.2f;
			}
			if (mGR.isTouchDown) {
				mGR.ang -= 0.2f;
			}
		}
		
		// Dropping below -0.8 starts the crash. vx and vy are recomputed from ang further down in
		// the same call unless y is also below -1.2.
		if (mGR.mPlayer.y < -0.8f){
			mGR.PlayFall();	
			mGR.mPlayer.vy = 0.0f;
			mGR.mPlayer.vx = 0.0f;
			M.GameScreen = M.Going2Crash;
			
		}
		// Parallax speeds relative to vx: player x moves 0.5, the near sky and every obstacle
		// about 1.385 (vx + vx/2.6), the middle sky 1/3, and ScrollX 1/5. Obstacles therefore stay
		// fixed against the near sky.
		mGR.mPlayer.x += (mGR.mPlayer.vx / 2);
		mGR.Scroll_Sky2X -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
		mGR.Scroll_Sky1X -= mGR.mPlayer.vx / 3;
		mGR.ScrollX -= mGR.mPlayer.vx / 5;

		// Above 0.4 the player rises at vy while the layers scroll. Below it the player moves at
		// twice vy and nothing scrolls.
		if (mGR.mPlayer.y > 0.4f) {
			mGR.mPlayer.y += mGR.mPlayer.vy;
			mGR.ScrollY -= mGR.mPlayer.vy / 5;
			mGR.Scroll_Sky1Y -= mGR.mPlayer.vy / 3;
			mGR.Scroll_Sky2Y -= mGR.mPlayer.vy;

		} else {
			mGR.mPlayer.y += mGR.mPlayer.vy * 2;

		}

		// Fuel drains 0.12 per frame in normal levels, so a full 60 lasts 500 frames. Running dry
		// starts a crash. Bonus levels drain separately further down.
		if (M.GameScreen == M.GamePlay && !mGR.isGameWin && !mGR.isBounsLevel) {
			mGR.mFullFule -= 0.12f;
			
			if(mGR.mFullFule <= 0){
				mGR.PlayFall();
				M.GameScreen = M.Going2Crash;				
			}
		} 
		
		// Below -1.2 the game ends at once without the crash sequence. Otherwise speed is a fixed
		// 0.02 per frame split by ang. For example, ang 0.5 gives vx ≈ 0.0176 and vy ≈ 0.0096.
		if (mGR.mPlayer.y < -1.2f) {
			mGR.PlayBlast();
			mGR.mPlayer.vx = 0.0f;
			M.GameScreen = M.GameOver;
		} else {
			mGR.mPlayer.vx = (((float) Math.cos(mGR.ang) * 0.02f));
			
		}

		mGR.mPlayer.vy = (((float) Math.sin(mGR.ang) * 0.02f));
           // At the left edge the player is put back at -1.19 and its heading reset to 0, flying
           // right.
           if(mGR.mPlayer.x < -1.2f)
           {
        	   mGR.mPlayer.x = -1.19f;
        	   mGR.ang = mGR.ang * 0;
           }
           // At the right edge, ang becomes -(ang + 3). From level flight that gives -3 rad, about
           // -172 degrees, which turns the player back left.
           if(mGR.mPlayer.x > 1.2f)
           {
        	   mGR.mPlayer.x = 1.19f;
        	   mGR.ang = (mGR.ang + 3) * -1.0f;
           }
           
           // At the ceiling the heading is mirrored, so a climb becomes an equal dive.
           if(mGR.mPlayer.y > 1.2f )
           {
        	  mGR.mPlayer.y = 1.1f;
        	   mGR.ang = mGR.ang * -1;	
           }
           
          
          
		// The hidden ring acts only after it is revealed (isTouch). Touching either end circle,
		// above or below centre by the ring height divided by 1.4, crashes. Crossing its vertical
		// centre line sets isBlast, which the win check below needs.
		for (int i = 0; i < mGR.mHRing; i++) {
			mGR.mHideRing.x -= mGR.mPlayer.vx + (mGR.mPlayer.vx/2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mHideRing.y -= mGR.mPlayer.vy;
			}
			
			if (CircRectsOverlap(
					mGR.mHideRing.x
					+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2  + ringdis1 - 30),
			     	mGR.mHideRing.y - mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.4f),
					mGR.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && mGR.mHideRing.isTouch) {
				mGR.PlayFall();	
				System.out.println("check 1");
				M.GameScreen = M.Going2Crash;
				
			}
			

			if (CircRectsOverlap(
					mGR.mHideRing.x
					+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2 + ringdis1 - 30),
					mGR.mHideRing.y + mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.4f),
					mGR.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && mGR.mHideRing.isTouch ) {
				mGR.PlayFall();	
				System.out.println("check 2");
				M.GameScreen = M.Going2Crash;
				
			}
			
			if (CrossRing(mGR.mHideRing.x, mGR.mHideRing.y
					- mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.3f),
					mGR.mHideRing.x, mGR.mHideRing.y
							+ mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.3f),
					mGR.mPlayer.x, mGR.mPlayer.y) && !mGR.isGameWin && mGR.mHideRing.isTouch
					&& M.GameScreen != M.Going2Crash) {
				
				System.out.println("check 3");
				
				    
				mGR.PlayCross();
				mGR.mHideRing.isBlast = true;
			}
		}

		// The loop runs mTBomb times over the single mGR.mBomb. A touch is registered once, since
		// isTouch is then set.
		for (int i = 0; i < mGR.mTBomb; i++) {
			mGR.mBomb.x -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mBomb.y -= mGR.mPlayer.vy;
			}
			if (CircRectsOverlap(
					mGR.mBomb.x,
					mGR.mBomb.y,
					mGR.getwidth(mGR.mTex_Bomb.getWidth() / 4 * 2),
					mGR.getheight(mGR.mTex_Bomb.getHeight() / 3 * 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f)
					&& !mGR.mBomb.isTouch && !mGR.isGameWin) {

				mGR.mBomb.isTouch = true;

				// A red bomb sets off everything sharing its imgNo: barrels start the brick
				// debris, balloons pop, both ring kinds are marked crossed and blasted, and ships
				// pop. The player takes no damage.
				if (mGR.mBomb.isRed) {

					for (int ii = 0; ii < mGR.mTotalBarrel; ii++) {
						if (!mGR.mBarrel[ii].isTouch
								&& mGR.mBomb.imgNo == mGR.mBarrel[ii].imgNo) {
							mGR.isBarrelHit = true;
							count = 0;
							count1 = 0;
							for (i = 0; i < 7; i++) {
								mGR.mBricks[i].x = mGR.mBarrel[ii].x;
								mGR.mBricks[i].y = mGR.mBarrel[ii].y
										+ i
										* mGR.getheight(mGR.mTex_Barrel
												.getHeight());
								if (mGR.mRand.nextInt() % 3 == 0)
									mGR.mBricks[i].vx = -0.001f;
								else
									mGR.mBricks[i].vx = 0.001f;
								if (i >= 2)
									mGR.mBricks[i].vy = 0.01f;
								else
									mGR.mBricks[i].vy = 0.005f;
							}

							mGR.mBarrel[ii].isTouch = true;
						}
					}
					for (int ii = 0; ii < mGR.mTBallon; ii++) {

						if (!mGR.mBallon[ii].isTouch
								&& mGR.mBomb.imgNo == mGR.mBallon[ii].imgNo) {
							mGR.mBallon[ii].isTouch = true;
						}
					}
					for (int ii = 0; ii < mGR.mTotalRingV; ii++) {

						if (mGR.mRingV[ii].imgNo == mGR.mBomb.imgNo) {
							mGR.mRingV[ii].isTouch = true;
							mGR.mRingV[ii].isBlast = true;
						}
					}

					for (int ii = 0; ii < mGR.mTotalRingH; ii++) {

						if (mGR.mRingH[ii].imgNo == mGR.mBomb.imgNo) {
							mGR.mRingH[ii].isTouch = true;
							mGR.mRingH[ii].isBlast = true;
						}
					}
					
					for (int ii = 0; ii < mGR.mTotalShip; ii++) {

						if (mGR.mShip[ii].imgNo == mGR.mBomb.imgNo) {
							mGR.mShip[ii].isTouch = true;
						}
					
					}

				}
		
			}
		}

		// Balloons, vertical and horizontal rings drift by their own velocity in step with isMLeft
		// and isMRight, while ships drift the opposite way. Hitting a balloon crashes the player
		// and pops the balloon.
		for (int i = 0; i < mGR.mTBallon; i++) {
			mGR.mBallon[i].x -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mBallon[i].y -= mGR.mPlayer.vy;
			}

			if (mGR.isMLeft) {
				mGR.mBallon[i].x += mGR.mBallon[i].vx;
				mGR.mBallon[i].y += mGR.mBallon[i].vy;
			}
			if (mGR.isMRight) {
				mGR.mBallon[i].x -= mGR.mBallon[i].vx;
				mGR.mBallon[i].y -= mGR.mBallon[i].vy;
			}
			if (CircRectsOverlap(
					mGR.mBallon[i].x,
					mGR.mBallon[i].y,
					mGR.getwidth(mGR.mTex_Ballon.getWidth() / 4),
					mGR.getheight(mGR.mTex_Ballon.getHeight() / 3),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f) && !mGR.mBallon[i].isTouch
					&& !mGR.isGameWin) {				
				mGR.PlayBlast();
				M.GameScreen = M.Going2Crash;
				mGR.mBallon[i].isTouch = true;				
			}
		}

		// A canister adds 20 fuel only the first time it is touched. Its hit box uses the bomb
		// texture's size.
		for (int i = 0; i < mGR.mTFule; i++) {
			mGR.mFule[i].x -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mFule[i].y -= mGR.mPlayer.vy;
			}
			
			if (CircRectsOverlap(
					mGR.mFule[i].x,
					mGR.mFule[i].y,
					mGR.getwidth(mGR.mTex_Bomb.getWidth() / 2 * 2),
					mGR.getheight(mGR.mTex_Bomb.getHeight() / 2 * 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f) && !mGR.isGameWin) {
				
				if(!mGR.mFule[i].isTouch)
					mGR.mFullFule += 20 ;
				mGR.mFule[i].isTouch = true;
			}
		}

		// The negative radius shrinks the stone's hit box by 0.04 on each side, so grazes do not
		// count.
		for (int i = 0; i < mGR.mTotalStone; i++) {
			mGR.mStone[i].x -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mStone[i].y -= mGR.mPlayer.vy;
			}
			if (CircRectsOverlap(
					mGR.mStone[i].x,
					mGR.mStone[i].y,
					mGR.getwidth(mGR.mTex_Stone.getWidth() / 2 * 2),
					mGR.getheight(mGR.mTex_Stone.getHeight() / 2 * 2),
					mGR.mPlayer.x, mGR.mPlayer.y, -0.04f) && !mGR.isGameWin) {
				
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
		     
			}
		}

		for (int i = 0; i < mGR.mTotalTank; i++) {
			mGR.mTank[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mTank[i].y -= mGR.mPlayer.vy;
			}
			if (CircRectsOverlap(
					mGR.mTank[i].x,
					mGR.mTank[i].y,
					mGR.getwidth(mGR.mTex_Tank.getWidth() / 2),
					mGR.getheight(mGR.mTex_Tank.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f) && !mGR.isGameWin) {
				
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
		     
			}
		}

		// Each coin scores CoinPoint once. isBlast hides it and blocks any further match.
		for (int i = 0; i < mGR.mTotalCoin; i++) {
			mGR.mCoins[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mCoins[i].y -= mGR.mPlayer.vy;
			}
			if (CircRectsOverlap(
					mGR.mCoins[i].x,
					mGR.mCoins[i].y,
					mGR.getwidth(mGR.mTex_Coin[0].getWidth()),
					mGR.getheight(mGR.mTex_Coin[0].getHeight()),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f) && !mGR.mCoins[i].isBlast
					&& !mGR.isGameWin) {
				
				mGR.PlayCoin();				
				mGR.mCoins[i].isBlast = true;
				mGR.mScore += mGR.CoinPoint;
			}
			if (CircRectsOverlap(
					mGR.mCoins[i].x,
					mGR.mCoins[i].y,
					mGR.getwidth(mGR.mTex_Coin[0].getWidth()),
					mGR.getheight(mGR.mTex_Coin[0].getHeight()),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.01f) && !mGR.mCoins[i].isBlast
					&& !mGR.isGameWin) {
				
				mGR.PlayCoin();				
				mGR.mCoins[i].isBlast = true;
				mGR.mScore += mGR.CoinPoint;
			}
		}

		
		// The tree hit box is shifted 0.05 left and up. Its half-extents are a third of the image
		// plus 30 pixels before conversion.
		for (int i = 0; i < mGR.mTotalTree; i++) {
			mGR.mTree[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mTree[i].y -= mGR.mPlayer.vy;
			}
			if (CircRectsOverlap(
					mGR.mTree[i].x
							- 0.05f,
					mGR.mTree[i].y
							+ 0.05f,
					mGR.getwidth(mGR.mTex_Tree[i % 2].getWidth() / 3 + 30),
					mGR.getheight(mGR.mTex_Tree[i % 2].getHeight() / 3 + 30),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f)
					&& !mGR.mTree[i].isTouch && !mGR.isGameWin) {
				
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
		    }
		}
		
		// Ships drift opposite to balloons and rings. A hit crashes the player and starts the
		// ship's blast.
		for (int i = 0; i < mGR.mTotalShip; i++) {
			mGR.mShip[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mShip[i].y -= mGR.mPlayer.vy;
			}
			if (mGR.isMRight) {
				mGR.mShip[i].x += mGR.mShip[i].vx;
				mGR.mShip[i].y += mGR.mShip[i].vy;

			}
			if (mGR.isMLeft) {
				mGR.mShip[i].x -= mGR.mShip[i].vx;
				mGR.mShip[i].y -= mGR.mShip[i].vy;
			}
			float xdis = 0.05f,ydis = 0.05f;
			
			if (CircRectsOverlap(
					mGR.mShip[i].x - xdis,
					mGR.mShip[i].y - ydis,
					mGR.getwidth(mGR.mTex_Ship.getWidth() / 3 + 20),
					mGR.getheight(mGR.mTex_Ship.getHeight() / 3 + 20),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.05f)
					&& !mGR.mShip[i].isTouch && !mGR.isGameWin) {
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
				mGR.mShip[i].isTouch = true;
		    }
		}
		
		
		// Segments 2-4 (the pillar) are excluded by the i < 2 || i >= 5 test, so only the barrel
		// ends can be hit.
		for (int j = 0; j < mGR.mTotalBarrel; j++) {
			for (int i = 0; i < 7; i++) {
				if (CircRectsOverlap(
						 mGR.mBarrel[j].x,
						mGR.mBarrel[j].y
								+ i
								* mGR.getheight(mGR.mTex_Barrel.getHeight() * 2),
						mGR.getwidth(mGR.mTex_Barrel.getWidth() / 2 * 2),
						mGR.getheight(mGR.mTex_Barrel.getHeight() / 2 * 2),
						mGR.mPlayer.x, mGR.mPlayer.y, 0.01f)
						&& (i < 2 || i >= 5) && !mGR.mBarrel[j].isTouch
						&& !mGR.isGameWin) {
					mGR.PlayFall();	
					mGR.isBarrelHit = true;
					M.GameScreen = M.Going2Crash;
					count = 0;
					count1 = 0;

					// The brick setup reuses i. After it, i is 7, so the segment loop for this
					// barrel ends and it triggers at most once per frame. Bricks start one barrel
					// height apart, and upper bricks fall twice as fast as the lower two. The
					// sideways sign comes from whether mRand.nextInt() is divisible by 3.
					for (i = 0; i < 7; i++) {
						mGR.mBricks[i].x = mGR.mBarrel[j].x;
						mGR.mBricks[i].y = mGR.mBarrel[j].y
								+ i
								* mGR.getheight(mGR.mTex_Barrel.getHeight());
						if (mGR.mRand.nextInt() % 3 == 0)
							mGR.mBricks[i].vx = -0.001f;
						else
							mGR.mBricks[i].vx = 0.001f;
						if (i >= 2)
							mGR.mBricks[i].vy = 0.01f;
						else
							mGR.mBricks[i].vy = 0.005f;
					}

					mGR.PlayBlast();
					mGR.mBarrel[j].isTouch = true;
				}

			}
			// A barrel is scrolled only after all its segments are tested, so the hit tests use
			// the previous frame's position.
			mGR.mBarrel[j].x -= mGR.mPlayer.vx + (mGR.mPlayer.vx / 2.6f);
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mBarrel[j].y -= mGR.mPlayer.vy;
			}

		}
		int k = 0;
		for (int i = 0; i < mGR.mTotalRingV; i++) {
			mGR.mRingV[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mRingV[i].y -= mGR.mPlayer.vy;
			}
			if (mGR.isMLeft) {
				mGR.mRingV[i].x += mGR.mRingV[i].vx;
				mGR.mRingV[i].y += mGR.mRingV[i].vy;

			}
			if (mGR.isMRight) {
				mGR.mRingV[i].x -= mGR.mRingV[i].vx;
				mGR.mRingV[i].y -= mGR.mRingV[i].vy;
			}
			// A vertical ring is crossed when the player passes within 0.04 of the line between
			// its two tips, set 0.03 below its y. Crossing scores RingPoint once.
			if (CrossRingV(
					mGR.mRingV[i].x
							- mGR.getwidthF(mGR.mTex_RingRU.getWidth() / 1.4f),
					mGR.mRingV[i].y - 0.03f,
					mGR.mRingV[i].x
							+ mGR.getwidthF(mGR.mTex_RingRU.getWidth() / 1.4f),
					mGR.mRingV[i].y - 0.03f, mGR.mPlayer.x, mGR.mPlayer.y)
					&& !mGR.mRingV[i].isTouch) {
				mGR.PlayCross();	
				System.out.println("ring corss 1111111111111!!!!!!!!!!!");
				if (!mGR.mRingV[i].isTouch)
					mGR.mScore += mGR.RingPoint;
				mGR.mRingV[i].isTouch = true;
				// Crossing a red ring pops every unpopped red balloon that shares its imgNo.
				if (mGR.mRingV[i].isRed) {

					for (int ii = 0; ii < mGR.mTBallon; ii++) {
						if (mGR.mBallon[ii].isRed
								&& !mGR.mBallon[ii].isTouch
								&& mGR.mRingV[i].imgNo == mGR.mBallon[ii].imgNo) {
							mGR.mBallon[ii].isTouch = true;
						}
					}
				}				
			}
			// Each tip of a vertical ring is a solid circle that crashes the player until the ring
			// has been blasted by a red bomb.
			if (CircRectsOverlap(
					mGR.mRingV[i].x
							- mGR.getwidthF(mGR.mTex_RingRU.getWidth() / 1.4f),
					mGR.mRingV[i].y - 0.03f, mGR
							.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && !mGR.mRingV[i].isBlast) {
				
				mGR.PlayFall();	
				System.out.println("1###########");
				M.GameScreen = M.Going2Crash;
			}
			if (CircRectsOverlap(
					mGR.mRingV[i].x
							+ mGR.getwidthF(mGR.mTex_RingRU.getWidth() / 1.4f),
					mGR.mRingV[i].y - 0.03f, mGR
							.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && !mGR.mRingV[i].isBlast) {
				
				mGR.PlayFall();	
				System.out.println("1###########");
				M.GameScreen = M.Going2Crash;
			}
		}

		// Drives the shared drift. movecount steps by 10 per frame between 0 and 200, so each
		// direction lasts 20 frames. For example, a balloon with vx 0.005 moves 0.1 and then back.
		if (mGR.isMLeft) {
			mGR.movecount += 10;
			if (mGR.movecount >= 200) {
				mGR.isMRight = true;
				mGR.isMLeft = false;
			}
		}

		if (mGR.isMRight) {
			mGR.movecount -= 10;
			if (mGR.movecount <= 0) {
				mGR.isMRight = false;
				mGR.isMLeft = true;
			}
		}

		for (int i = 0; i < mGR.mTotalRingH; i++) {
			mGR.mRingH[i].x -= mGR.mPlayer.vx + mGR.mPlayer.vx / 2.6f;
			if (mGR.mPlayer.y > 0.4f) {
				mGR.mRingH[i].y -= mGR.mPlayer.vy;
			}
			if (mGR.isMLeft) {
				mGR.mRingH[i].x += mGR.mRingH[i].vx;
				mGR.mRingH[i].y += mGR.mRingH[i].vy;

			}
			if (mGR.isMRight) {
				mGR.mRingH[i].x -= mGR.mRingH[i].vx;
				mGR.mRingH[i].y -= mGR.mRingH[i].vy;

			}

			// A horizontal ring is crossed on the vertical line through its centre, spanning the
			// ring height divided by 1.3 above and below. It scores once and pops matching red
			// balloons like a vertical ring.
			if (CrossRing(mGR.mRingH[i].x
					+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2),
					mGR.mRingH[i].y
							- mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.3f),
					mGR.mRingH[i].x
							+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2),
					mGR.mRingH[i].y
							+ mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.3f),
					mGR.mPlayer.x, mGR.mPlayer.y) && !mGR.isGameWin && !mGR.mRingH[i].isTouch) {
				
				mGR.PlayCross();	
				System.out.println("ring corss 1");
				if (!mGR.mRingH[i].isTouch)
					mGR.mScore += mGR.RingPoint;
				mGR.mRingH[i].isTouch = true;
				if (mGR.mRingH[i].isRed) {

					for (int ii = 0; ii < mGR.mTBallon; ii++) {
						if (mGR.mBallon[ii].isRed
								&& !mGR.mBallon[ii].isTouch
								&& mGR.mRingH[i].imgNo == mGR.mBallon[ii].imgNo) {
							mGR.mBallon[ii].isTouch = true;
						}
					}
				}
				
			}
			
			// The top and bottom ends of a horizontal ring crash the player unless the ring is
			// blasted.
			if (CircRectsOverlap(
					mGR.mRingH[i].x
							+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2),
					mGR.mRingH[i].y + mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.4f) ,
					mGR.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2), mGR.mPlayer.x,
					mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && !mGR.mRingH[i].isBlast) {
				
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
			}
			if (CircRectsOverlap(
					mGR.mRingH[i].x
							+ mGR.getwidth(mGR.mTex_RingBL.getWidth() / 2),
					mGR.mRingH[i].y
							- mGR.getheightF(mGR.mTex_RingBL.getHeight() / 1.4f),
					mGR.getwidth(mGR.mImg_Circle.getWidth() / 2),
					mGR.getheight(mGR.mImg_Circle.getHeight() / 2),
					mGR.mPlayer.x, mGR.mPlayer.y, 0.02f) && !mGR.isGameWin && !mGR.mRingH[i].isBlast) {
				
				mGR.PlayFall();	
				M.GameScreen = M.Going2Crash;
			}
		}

		// Counts crossed rings of both kinds. When every ring is crossed the hidden ring is
		// revealed; a level with no rings reveals it immediately, since 0 equals 0.
		k = 0;
		for (int i = 0; i < mGR.mTotalRingH; i++) {
			if (mGR.mRingH[i].isTouch)
				k++;
		}
		for (int i = 0; i < mGR.mTotalRingV; i++) {
			if (mGR.mRingV[i].isTouch)
				k++;
		}

		if (k == mGR.mTotalRingH + mGR.mTotalRingV) {		
			mGR.mHideRing.isTouch = true;
		}
		// Bonus levels always take this branch and never use the hidden ring to finish. Normal
		// levels take it only while rings remain, and then it does nothing.
		if (k != mGR.mTotalRingH + mGR.mTotalRingV || mGR.isBounsLevel) {			
			if(mGR.isBounsLevel)
			{
				k = 0;				
			    for (int i = 0; i < mGR.mTotalCoin; i++) {
			    	if(mGR.mCoins[i].isBlast)
			    		k++;
				}
			  
			    // Bonus fuel drains at 0.04 per frame, lasting 1500 frames from 60. Running out
			    // wins instead of crashing.
			    if (M.GameScreen == M.GamePlay && !mGR.isGameWin && mGR.isBounsLevel) {
					mGR.mFullFule -= 0.04f;
					if(mGR.mFullFule <= 0){
						mGR.isGameWin = true;						
					}
					}	
				// Once the win is set, the heading winds up by 0.2 rad per frame through abs until
				// it passes 360 degrees and snaps to 0. The player then races right at 4×vx until
				// it passes x = 1.1.
				if (k == mGR.mTotalCoin || mGR.isGameWin) {
					
					mGR.isGameWin = true;
					if (Math.toDegrees(mGR.ang) != 0
							&& Math.toDegrees(mGR.ang) <= 360
							&& Math.toDegrees(mGR.ang) >= -360) {
						if (Math.toDegrees(mGR.ang) >= 0) {
							mGR.ang += 0.2f;
							mGR.ang = Math.abs(mGR.ang);
						} else {
							mGR.ang += 0.2f;
							mGR.ang = Math.abs(mGR.ang);
						}
					} else {
						mGR.ang = 0.0f;
					}
					if(mGR.ang == 0)
						mGR.mPlayer.x += mGR.mPlayer.vx * 4;
					

					if (mGR.mPlayer.x > 1.1f) {						
						
						 M.GameScreen = M.GameWin;
						
					}
				}
			}
		}

		else if (k == mGR.mTotalRingH + mGR.mTotalRingV) {
			// Normal levels win once the hidden ring has been revealed and crossed.
			if (mGR.mHideRing.isTouch && mGR.mHideRing.isBlast) {

				mGR.isGameWin = true;
				// The heading winds up through abs(ang + 0.19) until it exceeds 360 degrees, then
				// snaps to 0. For example, ang 0.5 takes about 31 frames to pass 6.283. At 0, vx
				// is 0.02, so the player gains an extra 0.06 per frame.
				if (Math.abs(Math.toDegrees(mGR.ang)) != 0
						&& Math.abs(Math.toDegrees(mGR.ang)) <= 360
						&& Math.abs(Math.toDegrees(mGR.ang)) >= -360) {
					if (Math.abs(Math.toDegrees(mGR.ang)) >= 0) {
						mGR.ang += 0.19f;
						mGR.ang = Math.abs(mGR.ang);
					} else {
						mGR.ang += 0.19f;
						mGR.ang = Math.abs(mGR.ang);
					}
				} else {
					mGR.ang = 0.0f;
				}
				if(mGR.ang == 0)
					mGR.mPlayer.x += mGR.mPlayer.vx * 3;
				if (mGR.mPlayer.x > 1.1f) {
					// Level 35 is the last. It leads to the congratulation screen, and every other
					// level leads to GameWin.
					if(mGR.mLevel == 35){
						 M.GameScreen = M.GameCongr8s;
					}
					else 
				      M.GameScreen = M.GameWin;
					
				}
			}
		}
		
	}
 
	/**
	 * Key input mirrors the touch buttons: the LEFT game action climbs and the RIGHT game action
	 * dives.
	 */
	protected void keyPressed(int key) {
		int gamekey = this.getGameAction(key);

		switch (gamekey) {
		case LEFT:
			mGR.isTouchUp = true;
			break;
		case RIGHT:
			mGR.isTouchDown = true;
			break;
		}
	}

	/**
	 * Any key release clears both directions, even if the other key is still held.
	 */
	protected void keyReleased(int key) {

		mGR.isTouchUp = false;
		mGR.isTouchDown = false;
	}
	
					   /* GAMEPLAY Handle */
	
	boolean HandleGame(int event, int x, int y) {
		// Event 1 sets the hold flags, and event 2 clears them and checks the pause button. Button
		// half-sizes are pixel widths (the /2*2 gives the full width rounded down to even), so
		// each hit box is about twice the image size. The climb and dive flags exclude each other.
		if (event == 1) {
			
			
			
			if (CircRectsOverlap1(-0.8f, -0.8f,mGR.mTex_Left.getWidth() / 2 * 2,mGR.mTex_Left.getHeight() / 2 * 2,x, y, 0.01f)
			        && !mGR.isTouchDown) {
				mGR.isTouchUp = true;
				
			}
			
			if (CircRectsOverlap1(0.8f, -0.8f,mGR.mTex_Left.getWidth() / 2 * 2,mGR.mTex_Left.getHeight() / 2 * 2,x, y, 0.01f)
			        && !mGR.isTouchUp) {
				mGR.isTouchDown = true;
				
			}
			
		}
		if (event == 2) 
		{
			
			mGR.isTouchUp = false;
			mGR.isTouchDown = false;
			
			// The pause hit box is centred where DrawGamePlay draws the pause icon, at (0.92,
			// 0.73).
			if (CircRectsOverlap1(0.92f, 0.73f,mGR.mTex_Pause.getWidth() / 2 * 2,mGR.mTex_Pause.getHeight() / 2 * 2,x, y, 0.05f)
			        && !mGR.isTouchUp) {
				M.GameScreen = M.GamePause;
				
			 }
			
		}
		return true;
	}
   	
   	
   	
   	/**
   	 * Draws the title menu, the level-select slide-in (GameLevel) and the high-score slide
   	 * (GameScore). Flag drives an 8-frame flag animation at half frame rate.
   	 */
   	void DrawMenu(Graphics gl) {
		
		 // Flag advances every second frame and is used modulo 8 for the menu flags.
		 Fcount++;
		  
		  if(Fcount % 2 == 0)
		  {
			  Flag++;
			  Fcount = 0;
		  }
		
		
		
		if (M.GameScreen == M.GameMenu  || M.GameScreen == M.GameScore) {
			// While on the main menu, every slide and scale value is reset each frame, so entering
			// level select or scores always animates from the same start.
			if(M.GameScreen == M.GameMenu)
			{
				scale = 1;
				 MoveY=0;
				 MoveX=0;
				 scalecount=0;
				
				mGR.playx = 0.55f;
				
				mGR.morex = 0.37f;
				mGR.level1x = -1.3f;
				mGR.level2x = -1.3f;
				
				mGR.level3x = -1.3f;
				mGR.level4x = -1.3f;
				mGR.level6x = -1.3f;
				mGR.level5x = -1.3f;
				
			}		
			
			drawImg(gl,mGR.mTex_MenuBg, 0, 0);
			
			drawImg(gl,mGR.mTex_Plane, -0.4f,-0.12f);
			
			// The exit icon is drawn in raw pixels at (10, 10), not through XPos and YPos.
			if(mGR.exitsel == 1){
				gl.drawImage(mGR.mImg_GameExit[1], 10, 10, 0);
			}
			else {
				gl.drawImage(mGR.mImg_GameExit[0], 10, 10, 0);
			}
			
			// The strip grows one tile per frame as start rises to stripOpen. Tiles are laid
			// leftward from x = 0.77.
			for (int i =  mGR.start; i >= 0; i--) {
				drawImg(gl,mGR.mTex_Strip,
								0.77f
								- i
								* mGR.getwidth(mGR.mTex_Strip.getWidth() * 2),
						-0.73f);
			}

			drawImgRotate(gl,mGR.mTex_Setting, Srotate, 0.80f, -0.73f);

			if (mGR.isOpen) {
				mGR.start++;
				if (mGR.start >= mGR.stripOpen) {
					mGR.start = mGR.stripOpen;
				}
				if (mGR.start != mGR.stripOpen)
					Srotate--;
			}

			if (!mGR.isOpen) {
				mGR.start--;
				if (mGR.start <= 0) {
					mGR.start = 0;
				}
				if (mGR.start != 0) {
					Srotate += 10;
				}
			}
			// The strip's icons appear as start passes 1, 3, 5 and 7, so they pop in one after
			// another while it opens.
			for (int i = mGR.start; i >= 0; i--) {
				if (i >= 1)
					drawImg(gl,mGR.mTex_Info[mGR.mInfoSel], 0.64f, -0.73f);
				if (i >= 3)
					drawImg(gl,mGR.mTex_Help[mGR.mHelpSel], 0.5f, -0.73f);
				if (i >= 5) {
					if (M.BgsetValue) {
						if (mGR.soundsel == 1) {
							drawImg(gl,mGR.mTex_Music[1], 0.35f, -0.73f);
						} else {
							drawImg(gl,mGR.mTex_Music[0], 0.35f, -0.73f);
						}
					} else {
						if (mGR.soundsel == 1) {
							drawImg(gl,mGR.mTex_Music[3], 0.35f, -0.73f);
						} else {
							drawImg(gl,mGR.mTex_Music[2], 0.35f, -0.73f);
						}
					}
				}
				if (i >= 7) {
					drawImg(gl,mGR.mTex_High[mGR.mScoreSel], 0.20f, -0.73f);
				}
			}
		}
		
		if (M.GameScreen == M.GameLevel) {
			
			// The plane shrinks for 24 frames, while scalecount is 2..48. It ends at scale 0.64,
			// shifted 0.24 left and 0.18 up.
			scalecount += 2;
			if(scalecount < 50)
			 {
			 scale -= 0.015f;
			 MoveY += 0.0075f;
			 MoveX += 0.010f;
			}
			
		
		drawImg(gl,mGR.mTex_MenuBg, 0, 0);
		drawImgScale(gl,mGR.mTex_Plane,scale,scale, -0.4f-MoveX,-0.12f+MoveY);
		}
			
			drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.playx, 0.1f);			
			
			 drawImg(gl,mGR.mTex_Play[0], mGR.playx-0.09f, 0.1f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.morex, -0.4f);
			 
			 drawImg(gl,mGR.mTex_More[0], mGR.morex-0.09f, -0.4f);
			 
		// World buttons unlock at mClrLevel 7, 13, 19, 25 and 31; the first world (level 1) is
		// always open. Each world starts at one of those levels.
		if (M.GameScreen == M.GameLevel) {
				drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level1x, 0.1f);			
			   if(mGR.mClrLevel >= 7)
				  drawImg(gl,mGR.mTex_Level2, mGR.level1x-0.09f, 0.1f);
				 else 
					 drawImg(gl,mGR.mTex_WorldLock, mGR.level1x-0.09f, 0.1f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level2x, -0.35f);
			 if(mGR.mClrLevel >= 19)
				  drawImg(gl,mGR.mTex_Level4, mGR.level2x-0.09f, -0.35f);
				 else 
					 drawImg(gl,mGR.mTex_WorldLock, mGR.level2x-0.09f, -0.35f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level3x, 0.1f);
			 drawImg(gl,mGR.mTex_Level1, mGR.level3x-0.09f, 0.1f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level4x, -0.35f);
			  if(mGR.mClrLevel >= 13)
			 drawImg(gl,mGR.mTex_Level3, mGR.level4x-0.09f, -0.35f);
				 else
					 drawImg(gl,mGR.mTex_WorldLock, mGR.level4x-0.09f, -0.35f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level5x, -0.8f);
			 if(mGR.mClrLevel >= 25)
			 drawImg(gl,mGR.mTex_Level5, mGR.level5x-0.09f, -0.8f);
				 else 
					 drawImg(gl,mGR.mTex_WorldLock, mGR.level5x-0.09f, -0.8f);
			 
			 drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level6x, -0.8f);
			  if(mGR.mClrLevel >= 31)
				drawImg(gl,mGR.mTex_Level6, mGR.level6x-0.09f, -0.8f);
			  else
				  drawImg(gl,mGR.mTex_WorldLock, mGR.level6x-0.09f, -0.8f);
			  
			  drawImg(gl,mGR.mTex_Back, 0.9f, -0.9f);
			
			// Each world button slides right by playx1 per frame until it reaches its limitl*x
			// stop.
			if (mGR.level1x <= mGR.limitl1x)
				mGR.level1x += mGR.playx1 ;
			if (mGR.level2x <= mGR.limitl2x)
				mGR.level2x += mGR.playx1 ;
			if (mGR.level3x <= mGR.limitl3x)
				mGR.level3x += mGR.playx1 ;
			if (mGR.level4x <= mGR.limitl4x)
				mGR.level4x += mGR.playx1;
			if (mGR.level5x <= mGR.limitl5x)
				mGR.level5x += mGR.playx1 ;
			if (mGR.level6x <= mGR.limitl6x)
				mGR.level6x += mGR.playx1 ;
			
			// isMenu becomes true only when all six buttons have arrived. HandleLevel ignores
			// world taps until then.
			if (mGR.level1x >= mGR.limitl1x && mGR.level2x >= mGR.limitl2x && mGR.level3x >= mGR.limitl3x
					        && mGR.level4x >= mGR.limitl4x && mGR.level5x >=mGR.limitl5x && mGR.level6x >= mGR.limitl6x) {
				
				mGR.isMenu = true;
			}

			// Play and More slide right with the same step on every level-select frame.
			mGR.playx += mGR.playx1;
			mGR.morex += mGR.playx1 ;
		}
		
		// The high-score card slides in at half speed for 29 frames, holds until frame 85, then
		// slides out. The screen returns to the menu once the card passes x = 1.3.
		if (M.GameScreen == M.GameScore) {
			scCount++;
			drawImg(gl,mGR.mTex_FMenu[Flag%8], mGR.level5x, -0.6f);
			
			 drawImg(gl,mGR.mTex_HighScore,  mGR.level5x-0.11f, -0.61f);
			 String str = mGR.db.READ_Score() + "";
			 float dx = str.length() * mGR.getwidth(mGR.mTex_Font[0].getWidth()) / 2;
			 drawNumber2(gl,mGR.db.READ_Score(),  mGR.level5x-0.1f - dx, -0.66f);
			 
			 if(scCount < 30)
			 mGR.level5x += mGR.playx1/2f;
			 
			 if(scCount > 85){
				 mGR.level5x += mGR.playx1/2f; 
			 }
			 if(mGR.level5x > 1.3f){
				 M.GameScreen = M.GameMenu; 
			 }
		}
	}

	/**
	 * Event 1 highlights the touched button and event 2 acts on it. Event 2 then clears every
	 * highlight, so a highlight lasts only from event 1 to event 2.
	 */
	boolean HandleMenu(int event, int x, int y) {
		if (event == 1) {
			
			mGR.soundsel = 0;
			mGR.mSoundSel = mGR.mRateSel = mGR.mMusicSel = mGR.mHelpSel = mGR.mInfoSel = mGR.mMenuSel = mGR.mScoreSel = 0;
			
			// The gear toggles the strip. start is set to the end the strip animates away from, so
			// DrawMenu runs the full open or close.
			if (CircRectsOverlap1(0.8f, -0.73f,mGR.mTex_Setting.getWidth() / 2,mGR.mTex_Setting.getHeight() / 2, x , y, 0.01f)) {
				if (!mGR.isOpen) {
					mGR.isOpen = true;
					mGR.start = 0;
				} else {
					
					mGR.isOpen = false;
					mGR.start = mGR.stripOpen;
				}
				mGR.PlayClick();
			}

			if (CircRectsOverlap1(0.64f, -0.73f,mGR.mTex_Info[0].getWidth() / 2,mGR.mTex_Info[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.mInfoSel = 1;
				mGR.PlayClick();
				
			}
			if (CircRectsOverlap1(0.5f, -0.73f,mGR.mTex_Help[0].getWidth() / 2,mGR.mTex_Help[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.mHelpSel = 1;
				mGR.PlayClick();
				
			}

			if (CircRectsOverlap1(0.35f, -0.73f,mGR.mTex_Music[0].getWidth() / 2,mGR.mTex_Music[0].getHeight() / 2, x, y, 0.01f)) {
        
					mGR.mMusicSel = 1;
					mGR.soundsel = 1;
				
				mGR.PlayClick();
			}

			if (CircRectsOverlap1(0.20f, -0.73f,mGR.mTex_Music[0].getWidth() / 2,mGR.mTex_Music[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.mScoreSel = 1;
				mGR.PlayClick();
			}

			if (CircRectsOverlap1(0.12f, -0.73f,mGR.mTex_Sound[0].getWidth() / 2,mGR.mTex_Sound[0].getHeight() / 2, x, y, 0.01f)) {
				
			}
			if (CircRectsOverlap1(0.0f, -0.73f,mGR.mTex_High[0].getWidth() / 2,mGR.mTex_High[0].getHeight() / 2, x, y, 0.01f)) {
				
			}
			
		}

		if (event == 2) {
			mGR.soundsel = 0;
			
			if (CircRectsOverlap1(0.45f, 0.10f,mGR.mTex_Flag[0].getWidth() / 2,mGR.mTex_Flag[0].getHeight() / 2, x , y, 0.01f)) {
				
				M.GameScreen = M.GameLevel;
					
			}
			
			if (CircRectsOverlap1(0.3f, -0.35f,mGR.mTex_Flag[0].getWidth() / 2,mGR.mTex_Flag[0].getHeight() / 2, x , y, 0.01f)) 
			{
				mGR.MoreGames();
					
			}
			
			if (CircRectsOverlap1(0.64f, -0.73f,mGR.mTex_Info[0].getWidth() / 2,mGR.mTex_Info[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.mInfoSel = 1;				
				// The strip buttons act only while the strip is open. Their icons are hidden
				// otherwise, but the hit boxes still exist.
				if (mGR.isOpen) {					
					
					mGR.GameReset();
					M.GameScreen = M.GameAbtUs;
				}

			}
			if (CircRectsOverlap1(0.5f, -0.73f,mGR.mTex_Help[0].getWidth() / 2,mGR.mTex_Help[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.mHelpSel = 1;				
				if (mGR.isOpen) {					
					mGR.GameReset();
					M.GameScreen = M.GameHelp;
				}
			}

			if (CircRectsOverlap1(0.35f, -0.73f,mGR.mTex_Music[0].getWidth() / 2, mGR.mTex_Music[0].getHeight() / 2, x , y, 0.01f)) {
				if (mGR.isOpen) {
					
					M.BgsetValue  = !M.BgsetValue;
					
					}
				 }

			if (CircRectsOverlap1(0.20f, -0.73f,mGR.mTex_Music[0].getWidth() / 2,mGR.mTex_Music[0].getHeight() / 2, x , y, 0.01f)) 
			{
			    mGR.mScoreSel = 1;					
				scCount = 0;
				if (mGR.isOpen) 
				{
					mGR.isOpen = !mGR.isOpen;
					M.GameScreen = M.GameScore;
				}
			}

			if (CircRectsOverlap1(0.12f, -0.73f,mGR.mTex_Sound[0].getWidth() / 2,mGR.mTex_Sound[0].getHeight() / 2, x, y, 0.01f)) {
				
			}
			if (CircRectsOverlap1(0.0f, -0.73f,mGR.mTex_High[0].getWidth() / 2,mGR.mTex_High[0].getHeight() / 2, x, y, 0.01f)) {
				
			}

			mGR.mSoundSel = mGR.mRateSel = mGR.mMusicSel = mGR.mHelpSel = mGR.mInfoSel = mGR.mMenuSel = mGR.mScoreSel = 0;
		}

		return true;
	}
	
	boolean HandleLevel(int event, int x, int y) {


		// Every world button needs isMenu (all buttons in place) and its unlock level. It starts
		// that world's first level with 3 lives.
		if (event == 2) {
			
		
			if (CircRectsOverlap1(mGR.limitl1x, 0.10f,mGR.mTex_Flag[0].getWidth() / 2,mGR.mTex_Flag[0].getHeight() / 2, x , y, 0.05f) && mGR.isMenu&& mGR.mClrLevel >=7) {
				
				mGR.mLevel = 7;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			if (CircRectsOverlap1(mGR.limitl2x,- 0.35f,mGR.mTex_Flag[0].getWidth() / 2,
					mGR.mTex_Flag[0].getHeight() / 2, x, y, 0.05f) && mGR.isMenu && mGR.mClrLevel >= 19) {
				
				mGR.mLevel = 19;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			if (CircRectsOverlap1(mGR.limitl3x, 0.10f,mGR.mTex_Flag[0].getWidth() / 2,
					mGR.mTex_Flag[0].getHeight() / 2, x, y, 0.05f)&& mGR.isMenu) {
				
				mGR.mLevel = 1;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			if (CircRectsOverlap1(mGR.limitl4x, -0.35f,mGR.mTex_Flag[0].getWidth() / 2,
					mGR.mTex_Flag[0].getHeight() / 2, x, y, 0.05f) && mGR.isMenu && mGR.mClrLevel >= 13) {
				
				mGR.mLevel = 13;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			if (CircRectsOverlap1(mGR.limitl5x, -0.8f,mGR.mTex_Flag[0].getWidth() / 2,
					mGR.mTex_Flag[0].getHeight() / 2, x, y, 0.05f) && mGR.isMenu && mGR.mClrLevel >= 25) {
				
				mGR.mLevel = 25;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			if (CircRectsOverlap1(mGR.limitl6x, -0.8f,mGR.mTex_Flag[0].getWidth() / 2,
					mGR.mTex_Flag[0].getHeight() / 2, x, y, 0.05f)&& mGR.isMenu && mGR.mClrLevel >= 31) {
				
				mGR.mLevel = 31;
				M.GameScreen = M.GamePlay;
				mGR.mLife = 3;
				mGR.GameReset();				
			}
			
			
			 if (CircRectsOverlap1(0.9f, -0.9f,mGR.mTex_Back.getWidth() / 2,mGR.mTex_Back.getHeight() / 2, x, y, 0.05f))
			 {
				 M.GameScreen = M.GameMenu; 
			 }
		}

		return true;
	}
	
	/* game over handle */
	boolean HandleGameOver(int event, int x, int y) {
		// Event 1 highlights Menu or Continue and event 2 acts. Menu calls GameReset before going
		// to the main menu.
		if (event == 1) {
			
			
			mGR.mInfoSel = mGR.mHelpSel =  0;
			if (CircRectsOverlap1(0.6f, -0.1f,
					mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0]
							.getHeight() / 2, x, y, 0.05f)) {
				mGR.PlayClick();
				
				mGR.mHelpSel = 1;
			}
			if (CircRectsOverlap1(0.6f, - 0.28f,
					mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0]
							.getHeight() / 2, x, y, 0.05f)) {
				mGR.PlayClick();
				mGR.mInfoSel = 1;
			}
		}

		if (event == 2) {

			if (CircRectsOverlap1(0.6f, - 0.1f,
					mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0]
							.getHeight() / 2, x, y, 0.05f)) {
				mGR.GameReset();
				M.GameScreen = M.GameMenu;
			}
			if (CircRectsOverlap1(0.6f, - 0.28f,
					mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0]
							.getHeight() / 2, x, y, 0.05f)) {
				mGR.mLife = 3;
				
				// Continue restarts at the first level of the current world with 3 lives. For
				// example, dying on level 16 resumes at 13, and on 35 at 31.
				if(mGR.mLevel <= 6)
					mGR.mLevel = 1;
				    else if(mGR.mLevel <= 12)
				    	mGR.mLevel = 7;
				    else if(mGR.mLevel <= 18)
				    	mGR.mLevel = 13;
				    else if(mGR.mLevel <= 24)
				    	mGR.mLevel = 19;
				    else if(mGR.mLevel <= 30)
				    	mGR.mLevel = 25;
				    else if(mGR.mLevel <= 35)
				    	mGR.mLevel = 31;
				    	
				
				M.GameScreen = M.GamePlay;
				mGR.GameReset();
			}

			mGR.mInfoSel = mGR.mHelpSel = 0;
		}
		return true;
	}
	
	/* GAMEPAUSE handle */
	boolean HandlePause(int event, int x, int y) {
		
		// Event 1 highlights Menu, Continue or Sound. Event 2 acts, then clears all three
		// highlights.
		if (event == 1) {
			
			
			mGR.mInfoSel = mGR.mHelpSel =0 ;
			if (CircRectsOverlap1(0.6f, - 0.10f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.PlayClick();
				mGR.mHelpSel = 1;
			}
			if (CircRectsOverlap1(0.6f, - 0.28f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.PlayClick();
				mGR.mInfoSel = 1;
			}
			
			if (CircRectsOverlap1(0.6f, 0.25f,mGR.mTex_Sound[0].getWidth() / 2, mGR.mTex_Sound[0].getHeight() / 2, x, y, 0.01f)) {
				mGR.PlayClick();
				mGR.mPauseSoundsel = 1;
				
			}
		}
		if (event == 2) {
			// Menu from pause returns to the main menu without calling GameReset.
			if (CircRectsOverlap1(0.6f, - 0.1f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0].getHeight() / 2, x, y, 0.01f)) {
				M.GameScreen = M.GameMenu;
				
			}
			if (CircRectsOverlap1(0.6f, - 0.28f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0]
									.getHeight() / 2, x, y, 0.01f)) 
			{
				M.GameScreen = M.GamePlay;
				if (M.BgsetValue) {
					
					
				}
			}
			
			// Sound toggles M.BgsetValue, which also selects the sound icon pair drawn on the
			// pause board.
			if (CircRectsOverlap1(0.6f, 0.25f,mGR.mTex_Sound[0]
					.getWidth() / 2, mGR.mTex_Sound[0]
							.getHeight() / 2, x, y, 0.01f)) 
			{
				mGR.PlayClick();
				M.BgsetValue = !M.BgsetValue;
				
				
								
			}

			
			mGR.mInfoSel = mGR.mHelpSel = mGR.mPauseSoundsel = 0;
		}
		return true;
	}
	
	void DrawAdd(Graphics gl) 
	{		
		
	}
	boolean HandleADD(int event, int x, int y) 
	{
		
		return true;
	}
	
	/* LEVELCOMPLETE HANDLE */
	boolean HandleLevelComplete(int event, int x, int y) {
		
		
		// The Next Level hit box uses the back image scaled to three times its width and twice its
		// height, at (0.49, -0.55), with a 0.1 margin.
		if (event == 1) {
			
			mGR.mHelpSel =  0;
			 System.out.println("hi level");
			if (CircRectsOverlap1(0.49f,- 0.55f,mGR.mTex_Back.getWidth() / 2 * 6, mGR.mTex_Back.getHeight() / 2 * 4, x, y, 0.10f)) {
				
				mGR.mHelpSel = 1;
				mGR.PlayClick();
			}
				
		}
		if (event == 2) {
			if (CircRectsOverlap1(0.49f,- 0.55f,mGR.mTex_Back.getWidth() / 2 * 6, mGR.mTex_Back.getHeight() / 2 * 4, x, y, 0.1f)) {
				
				// Next level simply increments mLevel; level 35's completion never reaches here
				// because it goes to GameCongr8s.
				mGR.mLevel ++;
				M.GameScreen = M.GamePlay;
				mGR.GameReset();
			}
			
			mGR.mHelpSel = 0;
		}
		return true;
	}
		
		/* Congratulations screen handle */
	boolean HandleCong8s(int event, int x, int y) 
	{
		
		
		// The only button is Menu at (0.6, -0.55). Releasing over it calls GameReset and returns
		// to the main menu.
		if (event == 1) 
		{
			mGR.mHelpSel =  0;
			if (CircRectsOverlap1(0.6f,- 0.55f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0].getHeight() / 2, x, y, 0.10f)) {
				
				mGR.PlayClick();
				mGR.mHelpSel = 1;
			}			
		}
		if (event == 2) {
			if (CircRectsOverlap1(0.6f,- 0.55f,mGR.mTex_MenuB[0].getWidth() / 2, mGR.mTex_MenuB[0].getHeight() / 2, x, y, 0.10f)) 
			{
				mGR.GameReset();
				M.GameScreen = M.GameMenu;
			}
			
			mGR.mHelpSel = 0;
		}
		return true;
	}
	/* help or About or info */
	boolean HandleHelpOrAbt(int event, int x, int y) {
		// Only event 2 over the back button leaves help or credits. There is no highlight state.
		if (event == 2) {
			if (CircRectsOverlap1(0.9f, -0.9f, mGR.mTex_Back.getWidth() / 2, mGR.mTex_Back.getHeight() / 2, x, y, 0.10f)) {
				mGR.PlayClick();
				
				M.GameScreen = M.GameMenu;
				}
		}
		return true;
	}
   	
   	/* Collision tests */
   	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// Box test in normalized units: the circle counts as overlapping when each axis distance
		// is at most the half-extent plus the radius. For example, a box at 0 with half-width 0.1
		// and radius 0.02 matches when |x| ≤ 0.12. A negative radius shrinks the box.
		if ((Math.abs(centerX - CRX) <= (CRDX + radius))
				&& (Math.abs(centerY - CRY) <= (CRDY + radius))) {
			return true;
		}
		return false;
	}
   	
   	/**
   	 * Touch variant: the box centre is converted to pixels with XPos and YPos and compared with
   	 * pixel touch coordinates, so the half-extents and the radius are pixels. For example, with
   	 * M.mMaxX at 240, centre 0.8 maps to pixel 216.
   	 */
   	boolean CircRectsOverlap1(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		if ((Math.abs(centerX - XPos((float) CRX)) <= (CRDX + radius))
				&& (Math.abs(centerY - YPos((float) CRY)) <= (CRDY + radius))) {
			return true;
		}
		return false;
	}
	/**
	 * Recycles up to 5 star particles that have left the -1..1 square. Each restarts at (x, y)
	 * with a random horizontal speed within ±0.05, an upward speed up to 0.4, and a type from
	 * mRand.nextInt() % 4, which ranges from -3 to 3.
	 */
	void Start4Reset2( float x, float y) {
		int count = 0;
		for (int i = 0; i < mGR.mStarAni.length && count < 5; i++) {
			if (mGR.mStarAni[i].x > 1 || mGR.mStarAni[i].x < -1
					|| mGR.mStarAni[i].y > 1 || mGR.mStarAni[i].y < -1) {
				count++;
				mGR.mStarAni[i].set(x, y, 
						0.05f
								* (randomBoolean() ? mGR.mRand.nextFloat()
										: -mGR.mRand.nextFloat()),
						0.4f * mGR.mRand.nextFloat(), mGR.mRand.nextInt() % 4);
						
			}
		}
	}
   	
	
	/**
	 * Draws an integer digit by digit, starting at x and stepping right by a double font width.
	 * Characters outside the font table are skipped, so the '-' of a negative number is not drawn.
	 * For example, -12 shows as 12.
	 */
	void drawNumber(Graphics gl,int no, float x, float y) {
		float dx = mGR.getwidth(mGR.mTex_Font[0].getWidth() * 2);
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - '0';
			if (k < 0 || k >= mGR.mTex_Font.length) {
				continue;
			}
			drawImg(gl,mGR.mTex_Font[k], x + i * dx, y);

		}
	}
	
  /**
   * Same as drawNumber but with the second font. Spacing comes from that font's own width.
   */
  void drawNumber2(Graphics gl,int no, float x, float y) {
		
	  float dx = mGR.getwidth(mGR.mTex_Font2[0].getWidth() * 2);
		
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - '0';
			if (k < 0 || k >= mGR.mTex_Font2.length) {
				continue;
			}
			drawImg(gl,mGR.mTex_Font2[k],x + i * dx, y);

		}
	}
	
	 /**
	  * mRand.nextInt() % 45 ranges from -44 to 44, so the result lies between -43 and 45, returned
	  * as a float.
	  */
	 public float get_rand_speed() {
		    int m;
		    m=mGR.mRand.nextInt()%45;
		    m++;
		    return m;
		  }
	   
	   /**
	    * Gives the direction from (start_x, start_y) to (x1, y1) in degrees, building it from
	    * mMath.atan of a side ratio plus a quadrant offset of 0, 90, 180 or 270. For example, (1,
	    * 1) from the origin gives 45.
	    */
	   double GetAngle(double x1, double y1, double start_x,double start_y) {
			double p = 0, b = 0, mtemp = 0, angle = 0;
			// Equal coordinates count as the lower or left side, since the tests use strict
			// greater-than.
			double qx = (x1 > start_x) ? 1 : 0;
			double qy = (y1 > start_y) ? 1 : 0;
			if (qx== 1 && qy== 1) {
				p = x1 - start_x;
				b = start_y - y1;
				if (p < 0) {
					p *= -1;
				}
				if (b < 0) {
					b *= -1;
				}
				// A zero divisor leaves the angle at 0. For example, a point straight above the
				// start (x1 == start_x) falls into the next branch with b = 0 and returns 0.
				if (b != 0) {
					mtemp = (p / b);
					angle = mMath.atan(mtemp);
					angle = Math.toDegrees(angle);
				}
			} // if 1 end
			else if (qx== 0 && qy== 1) {
				p = start_y - y1;
				b = start_x - x1;
				if (p < 0) {
					p *= -1;
				}
				if (b < 0) {
					b *= -1;
				}
				if (b != 0) {
					mtemp = (p / b);
					angle = mMath.atan(mtemp);
					angle = Math.toDegrees(angle) + 270;
				}
	
			} // if 2 end
			else if (qx== 0 && qy== 0) {
				b = y1 - start_y;
				p = start_x - x1;
				if (p < 0) 
				{
					p *= -1;
				}
				if (b < 0) 
				{
					b *= -1;
				}
				if (b != 0) 
				{
					mtemp = (p / b);
					angle = mMath.atan(mtemp);
					angle = Math.toDegrees(angle) + 180;
				}
	
			} // if 3 end
			else if (qx== 1 && qy== 0) {
				b = x1 - start_x;
				p = y1 - start_y;
				if (p < 0) {
					p *= -1;
				}
				if (b < 0) {
					b *= -1;
				}
				if (b != 0) {
					mtemp = (p / b);
					angle = mMath.atan(mtemp);
					angle = Math.toDegrees(angle) + 90;
				}
	
			}
			return angle;
		}
	   
	   /**
	    * Tests whether the player crosses a vertical line segment. The x within ±0.04 is taken
	    * from circlex when moving right and from circleDx otherwise. The y must lie strictly
	    * between circley and circleDy, so callers pass the lower end first.
	    */
	   boolean CrossRing(float circlex, float circley, float circleDx,		
				float circleDy, float plyerx, float plyery) {

			if (mGR.mPlayer.vx > 0) {
				if (circlex + 0.04f > plyerx && plyerx > circlex - 0.04f
						&& circley < plyery && circleDy > plyery) {
					return true;
				}
			}

			else {
				if (circleDx - 0.04f<plyerx && plyerx<circleDx + 0.04f && circley < plyery
						&& circleDy > plyery) {
					return true;
				}
			} // else close

			return false;

		}
	
	   /**
	    * Tests whether the player crosses a horizontal segment: y within 0.04 of circley and x
	    * strictly between circlex and circleDx. The same window applies whatever the sign of vy.
	    */
	   boolean CrossRingV(float circlex, float circley, float circleDx,		
				float circleDy, float plyerx, float plyery) {
			if (mGR.mPlayer.vy > 0) {
				if (circley - 0.04f<plyery && circley + 0.04f> plyery && circlex < plyerx
						&& circleDx > plyerx) {

					return true;
				}

			}

			else {
				if (circley + 0.04f>plyery && circley - 0.04f<plyery && circlex < plyerx
						&& circleDx > plyerx) {
					return true;
				}
			} // else close
			return false;
		}

		/**
		 * Builds a rotated copy of the image on every call and draws it centred, so each rotated
		 * sprite costs a full pixel pass per frame.
		 */
		void drawImgRotate(Graphics gl, Image tex, float ang, float x, float y) {
			drawImg(gl, rotateImage(tex, ang), x, y);
		}
		
		
		/**
		 * Rotates by inverse mapping: each destination pixel is turned back about the image centre
		 * to find its source pixel. The result keeps the source size, so the corners of a rotated
		 * sprite are cut off. It allocates two width×height int arrays and a new image per call.
		 */
		public Image rotateImage(Image src, float angle) {
			int sw = src.getWidth();
			int sh = src.getHeight();
			int srcData[] = new int[sw * sh];
			src.getRGB(srcData, 0, sw, 0, 0, sw, sh);

			int dstData[] = new int[sw * sh];
			double rads = angle * Math.PI / 180;

			float sa = (float) Math.sin(rads);
			float ca = (float) Math.cos(rads);

			// Sine and cosine are scaled by 256 for integer math, and >> 8 undoes the scale. For
			// example, at 90 degrees ica is 0 and isa is 256, so srcx = my and srcy = -mx.
			int isa = (int) (256 * sa);
			int ica = (int) (256 * ca);

			int my = -(sh >> 1);
			for (int i = 0; i < sh; i++) {
				int mx = -(sw >> 1);
				for (int j = 0; j < sw; j++) {

					int srcx = (mx * ica + my * isa) >> 8;
					int srcy = (-mx * isa + my * ica) >> 8;

					srcx += sw >> 1;
					srcy += sh >> 1;

					// Out-of-range source coordinates are clamped to the nearest edge, so
					// uncovered corners repeat edge pixels instead of becoming transparent.
					if (srcx < 0)
						srcx = 0;
					if (srcy < 0)
						srcy = 0;
					if (srcx > sw - 1)
						srcx = sw - 1;
					if (srcy > sh - 1)
						srcy = sh - 1;
					dstData[j + i * sw] = srcData[srcx + srcy * sw];
					mx++;
				}
				my++;
			}
			// The true flag keeps the alpha channel of the copied pixels.
			return Image.createRGBImage(dstData, sw, sh, true);
		}
		
		/**
		 * Scales with rescaleImage on every call, then draws the result centred at (x, y).
		 */
		void drawImgScale(Graphics gl, Image tex,float Scalx,float Scaly, float x, float y) {
			drawImg(gl, rescaleImage(tex,Scalx,Scaly), x, y);
		}
		
		/**
		 * Nearest-neighbour scaling using integer steps plus remainder accumulators. For example,
		 * 10 pixels scaled to 12 gives XD 0 and XR 10; XE gains 10 per output pixel and advances
		 * the source whenever it reaches 12, so some columns repeat. A ratio that truncates either
		 * new size to 0 divides by zero.
		 */
		public static Image rescaleImage(Image original, double XRatio,
				double YRatio) {
			int originalWidth = original.getWidth();
			int originalHeight = original.getHeight();

			int newWidth = (int) (XRatio * originalWidth);
			int newHeight = (int) (YRatio * originalHeight);

			int[] rawInput = new int[originalHeight * originalWidth];
			original.getRGB(rawInput, 0, originalWidth, 0, 0,
					originalWidth, originalHeight);

			int[] rawOutput = new int[newWidth * newHeight];

			// YD compensates for the x loop by subtracting the original width
			int YD = (originalHeight / newHeight) * originalWidth
					- originalWidth;
			// YR and XR are the leftover fractions of a step, built up in YE and XE so that the
			// source advances one extra row or column each time they pass the new size.
			int YR = originalHeight % newHeight;
			int XD = originalWidth / newWidth;
			int XR = originalWidth % newWidth;
			int outOffset = 0;
			int inOffset = 0;

			int YE = 0;
			for (int y = newHeight, x; y > 0; y--) {
				int XE = 0;
				for (x = newWidth; x > 0; x--) {
					rawOutput[outOffset++] = rawInput[inOffset];
					inOffset += XD;
					XE += XR;
					if (XE >= newWidth) {
						XE -= newWidth;
						inOffset++;
					}
				}
				inOffset += YD;
				YE += YR;
				if (YE >= newHeight) {
					YE -= newHeight;
					inOffset += originalWidth;
				}
			}
			return Image.createRGBImage(rawOutput, newWidth, newHeight,
					true);
		}
	   
	   /**
	    * Draws an image centred on a normalized point. Both anchors are centre, so (0, 0) puts the
	    * image in the middle of the screen.
	    */
	   void drawImg(Graphics gl, Image img, float x, float y) {
	        gl.drawImage(img, XPos(x), YPos(y), Graphics.VCENTER
					| Graphics.HCENTER);
	    }
	   void drawImg1(Graphics gl, Image img, float x, float y) {
	        gl.drawImage(img, XPos(x)-700000, YPos(y)-70000, Graphics.VCENTER
					| Graphics.HCENTER);
	    }
	   /**
	    * Same centred drawing, but with coordinates already in pixels.
	    */
	   void drawImgInt(Graphics gl, Image img, int x, int y) {
        gl.drawImage(img, x, y, Graphics.VCENTER
				| Graphics.HCENTER);
	   }
	   
	    /**
	     * Maps -1..1 to 0..M.mMaxX. For example, with M.mMaxX at 240, x = 0.5 gives 180.
	     */
	    int XPos(float x){
	        return (int)(((1+x)*M.mMaxX/2));
	    }

	    /**
	     * Maps y = 1 to the top row and -1 to M.mMaxY, so positive y points up on screen.
	     */
	    int YPos(float y){
	        return (int)((1-y)*M.mMaxY/2);
	    }

	    /**
	     * A new Random is made on each call. abs(nextInt() % 2) is 0 or 1, and 0 returns false.
	     */
	    public boolean randomBoolean() {
	        Random rand = new Random();
	        int r = Math.abs(rand.nextInt() % 2);
	        if (r < 1) {
	            return false;
	        }
	        return true;
	    }
}
