/*
 * Builds the game's canvas. The constructor reads the stored high score and cleared level, loads
 * every image and sound, and lays out the current level. run then repaints about every 40 ms, and
 * paint hands each frame to Group. Touch and key events also go to Group, except that a press and
 * a release both on the exit image in the menu end the MIDlet. GameReset rebuilds a level from
 * mLevel into fixed pools of Ring objects, and the mT and mTotal counters say how much of each
 * pool is in use.
 */
package GalreLio;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The game object: the full-screen canvas, the frame loop, every image, sound and stored value,
 * and the state of the level being flown. Group draws and handles input through it.
 */
public class main extends Canvas implements Runnable {

	GalreLio_2 mid;
	Group mGroup;
	DataBase db;
	Random mRand = new Random();

	/**
	 * Counted down by one per frame in run while above zero, so a value of n lapses after about n
	 * frames, or n × 40 ms.
	 */
	int DelayCnt = 0;

	//---Images---//
	Image mTex_Logo, mTex_Sky0, mTex_Sky1, mTex_Sky2, mTex_MenuBg, mTex_HelpText, mTex_Credit;
	Image mTex_Back, mTex_Plane, mTex_Strip, mTex_Setting, mTex_Flag[], mTex_Play[], mTex_More[];
	Image mImg_GameExit[], mTex_Info[], mTex_Help[], mTex_Music[], mTex_High[], mTex_Sound[];
	Image mTex_FMenu[], mTex_WorldLock, mTex_HighScore;
	Image mTex_Level1, mTex_Level2, mTex_Level3, mTex_Level4, mTex_Level5, mTex_Level6;
	Image mTex_Shadow, mTex_Rotter[], mTex_AirR, mTex_AirRU[], mTex_AirRD[], mTex_PRotaion[];
	Image mTex_PlaneBalst[], mImg_Circle;
	Image mTex_RingBL, mTex_RingBR, mTex_RL, mTex_RR, mTex_RingRL, mTex_RingRR;
	Image mTex_RingBU, mTex_RingBD, mTex_RU, mTex_RD, mTex_RingRU, mTex_RingRD;
	Image mTex_HideRing, mTex_Exit;
	Image mTex_Ballon, mTex_BallonR, mTex_BallonBlast[], mTex_Stone, mTex_Tank, mTex_Tree[];
	Image mTex_Coin[], mTex_Bomb, mTex_Fuel, mTex_Ship, mTex_Barrel, mTex_Piller, mTex_Brick[];
	Image mTex_level, mTex_Bar, mTex_Fill, mTex_Fill2, mTex_Life, mTex_Font[], mTex_Font2[];
	Image mTex_Left, mTex_Right, mTex_Pause, mTex_Board, mTex_GPause, mTex_MenuB[];
	Image mTex_Continue[], mTex_Levelcom, mTex_Item, mTex_BordScore, mTex_NextLevel[];
	Image mTex_NewScore, mTex_GameOver, mTex_congr;

	//---Sounds: background music, then blast, fall, cross and coin---//
	Player soundplay[] = new Player[5];
	Player clickPlayer;

	//---Menu state---//
	boolean isMenu, isOpen;
	/**
	 * start runs from 0 while the settings strip is closed up to stripOpen when it is fully open;
	 * the menu tests wait on these two values.
	 */
	int start, stripOpen = 8;
	int exitsel, soundsel;
	int mInfoSel, mHelpSel, mScoreSel, mSoundSel, mRateSel, mMusicSel, mMenuSel, mPauseSoundsel;
	float playx, morex, playx1 = 0.05f;
	float level1x, level2x, level3x, level4x, level5x, level6x;
	// Where each world's flag stops on level select: worlds 2, 4 and 6 on the right, worlds 1,
	// 3 and 5 on the left.
	float limitl1x = 0.45f, limitl2x = 0.45f, limitl6x = 0.45f;
	float limitl3x = -0.05f, limitl4x = -0.05f, limitl5x = -0.05f;

	//---Game state---//
	int mLevel = 1, mClrLevel = 1, mLife = 3;
	int mScore, mHScore;
	/**
	 * Points added to mScore for each ring passed and each coin taken; a ring flown through twice
	 * scores only once.
	 */
	int RingPoint = 10, CoinPoint = 5;
	/**
	 * Fuel left, set to 60 by GameReset.
	 */
	float mFullFule, ang;
	float ScrollX, ScrollY, Scroll_Sky1X, Scroll_Sky1Y, Scroll_Sky2X, Scroll_Sky2Y;
	float SmokeX[] = new float[200], SmokeY[] = new float[200];
	boolean isTouchUp, isTouchDown, isAni_Up, isAni_Down;
	boolean isGameWin, isBarrelHit, isBounsLevel, isMLeft = true, isMRight;
	int movecount;

	/**
	 * Fixed pools that GameReset fills from index 0. At level 35 it uses 10 ring slots (7 upright
	 * rings and 3 flat ones), 6 balloons, 6 trees, 4 stones, 3 tanks, 3 fuel cans, 2 ships, 2
	 * barrels and 9 coins, all within these sizes.
	 */
	Ring mPlayer = new Ring(), mHideRing = new Ring(), mBomb = new Ring();
	Ring mRingH[] = Rings(10), mRingV[] = Rings(4), mBallon[] = Rings(8), mStone[] = Rings(6);
	Ring mTank[] = Rings(4), mTree[] = Rings(8), mCoins[] = Rings(24), mFule[] = Rings(4);
	Ring mShip[] = Rings(4), mBarrel[] = Rings(4), mBricks[] = Rings(7), mStarAni[] = Rings(10);
	int mHRing, mTBomb, mTotalRingH, mTotalRingV, mTBallon, mTotalStone, mTotalTank;
	int mTotalTree, mTotalCoin, mTFule, mTotalShip, mTotalBarrel;

	/**
	 * The order matters: the store is read before the images load, and GameReset comes last
	 * because it needs the heights of mTex_Sky1 and mTex_Sky2.
	 */
	public main(GalreLio_2 m) {
		mid = m;
		setFullScreenMode(true);
		mGroup = new Group(this);
		db = new DataBase();
		mHScore = db.READ_Score();
		// Read returns 0 when a record cannot be read, so this clamps the cleared level to at
		// least world 1's first level.
		mClrLevel = Math.max(1, db.READ_Level());
		LoadImages();
		soundplay[0] = Sound("bg");
		soundplay[1] = Sound("blast");
		soundplay[2] = Sound("fall");
		soundplay[3] = Sound("cross");
		soundplay[4] = Sound("coin");
		clickPlayer = Sound("click");
		GameReset();
	}

	void LoadImages() {
		mTex_Logo = Img("Logo");
		mTex_Sky0 = Img("Sky0");
		mTex_Sky1 = Img("Sky1");
		mTex_Sky2 = Img("Sky2");
		mTex_MenuBg = Img("MenuBg");
		mTex_HelpText = Img("HelpText");
		mTex_Credit = Img("Credit");
		mTex_Back = Img("Back");
		mTex_Plane = Img("Plane");
		mTex_Strip = Img("Strip");
		mTex_Setting = Img("Setting");
		mTex_Flag = Img("Flag", 1);
		mTex_Play = Img("Play", 1);
		mTex_More = Img("More", 1);
		mImg_GameExit = Img("GameExit", 2);
		mTex_Info = Img("Info", 2);
		mTex_Help = Img("Help", 2);
		mTex_Music = Img("Music", 4);
		mTex_High = Img("High", 2);
		mTex_Sound = Img("Sound", 4);
		mTex_FMenu = Img("FMenu", 8);
		mTex_WorldLock = Img("WorldLock");
		mTex_HighScore = Img("HighScore");
		mTex_Level1 = Img("Level1");
		mTex_Level2 = Img("Level2");
		mTex_Level3 = Img("Level3");
		mTex_Level4 = Img("Level4");
		mTex_Level5 = Img("Level5");
		mTex_Level6 = Img("Level6");
		mTex_Shadow = Img("Shadow");
		mTex_Rotter = Img("Rotter", 2);
		mTex_AirR = Img("AirR");
		mTex_AirRU = Img("AirRU", 9);
		mTex_AirRD = Img("AirRD", 9);
		mTex_PRotaion = Img("PRotaion", 4);
		mTex_PlaneBalst = Img("PlaneBalst", 7);
		mImg_Circle = Img("Circle");
		mTex_RingBL = Img("RingBL");
		mTex_RingBR = Img("RingBR");
		mTex_RL = Img("RL");
		mTex_RR = Img("RR");
		mTex_RingRL = Img("RingRL");
		mTex_RingRR = Img("RingRR");
		mTex_RingBU = Img("RingBU");
		mTex_RingBD = Img("RingBD");
		mTex_RU = Img("RU");
		mTex_RD = Img("RD");
		mTex_RingRU = Img("RingRU");
		mTex_RingRD = Img("RingRD");
		mTex_HideRing = Img("HideRing");
		mTex_Exit = Img("Exit");
		mTex_Ballon = Img("Ballon");
		mTex_BallonR = Img("BallonR");
		mTex_BallonBlast = Img("BallonBlast", 13);
		mTex_Stone = Img("Stone");
		mTex_Tank = Img("Tank");
		mTex_Tree = Img("Tree", 2);
		mTex_Coin = Img("Coin", 10);
		mTex_Bomb = Img("Bomb");
		mTex_Fuel = Img("Fuel");
		mTex_Ship = Img("Ship");
		mTex_Barrel = Img("Barrel");
		mTex_Piller = Img("Piller");
		mTex_Brick = Img("Brick", 7);
		mTex_level = Img("level");
		mTex_Bar = Img("Bar");
		mTex_Fill = Img("Fill");
		mTex_Fill2 = Img("Fill2");
		mTex_Life = Img("Life");
		mTex_Font = Img("Font", 10);
		mTex_Font2 = Img("Font2_", 10);
		mTex_Left = Img("Left");
		mTex_Right = Img("Right");
		mTex_Pause = Img("Pause");
		mTex_Board = Img("Board");
		mTex_GPause = Img("GPause");
		mTex_MenuB = Img("MenuB", 2);
		mTex_Continue = Img("Continue", 2);
		mTex_Levelcom = Img("Levelcom");
		mTex_Item = Img("Item");
		mTex_BordScore = Img("BordScore");
		mTex_NextLevel = Img("NextLevel", 2);
		mTex_NewScore = Img("NewScore");
		mTex_GameOver = Img("GameOver");
		mTex_congr = Img("congr");
	}

	/**
	 * A missing resource is printed and gives null instead of an exception. GameReset and OnExit
	 * call getHeight and getWidth on their images, so those images must be present.
	 */
	Image Img(String name) {
		try {
			return Image.createImage("/" + name + ".png");
		} catch (Exception e) {
			System.out.println("no image " + name);
			return null;
		}
	}

	/**
	 * Loads numbered frames: Img("Font", 10) reads /Font0.png to /Font9.png, and "Font2_" gives
	 * /Font2_0.png and on.
	 */
	Image[] Img(String name, int n) {
		Image img[] = new Image[n];
		for (int i = 0; i < n; i++)
			img[i] = Img(name + i);
		return img;
	}

	/**
	 * realize and prefetch are done up front, so each later start has its media resources ready.
	 * On failure the player is null, and Play catches the NullPointerException that calling start
	 * on it gives.
	 */
	Player Sound(String name) {
		try {
			InputStream in = getClass().getResourceAsStream("/" + name + ".wav");
			Player p = Manager.createPlayer(in, "audio/x-wav");
			p.realize();
			p.prefetch();
			return p;
		} catch (Exception e) {
			System.out.println("no sound " + name + " " + e);
			return null;
		}
	}

	static Ring[] Rings(int n) {
		Ring r[] = new Ring[n];
		for (int i = 0; i < n; i++)
			r[i] = new Ring();
		return r;
	}

	/** Half an image's size in pixels, in the -1..1 units Group draws in. */
	float getwidth(int px) {
		return px / M.mMaxX;
	}

	/**
	 * Float versions for fractional pixel sizes, such as an image width divided by 1.4.
	 */
	float getwidthF(float px) {
		return px / M.mMaxX;
	}

	float getheight(int px) {
		return px / M.mMaxY;
	}

	float getheightF(float px) {
		return px / M.mMaxY;
	}

	/** The frame loop: about 25 frames a second. */
	public void run() {
		// Never returns. Each frame sleeps what is left of 40 ms: a 15 ms paint sleeps 25 ms,
		// while a 55 ms paint still sleeps 1 ms so the thread yields.
		while (true) {
			long time = System.currentTimeMillis();
			if (DelayCnt > 0)
				DelayCnt--;
			repaint();
			// Waits for paint to finish, so the time it takes is counted in the frame.
			serviceRepaints();
			time = 40 - (System.currentTimeMillis() - time);
			try {
				Thread.sleep(time > 1 ? time : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		mGroup.draw(g);
	}

	protected void pointerPressed(int x, int y) {
		// exitsel records that a press began on the exit image; Group still gets the press.
		if (M.GameScreen == M.GameMenu && OnExit(x, y))
			exitsel = 1;
		mGroup.TouchEvent(1, x, y);
	}

	protected void pointerReleased(int x, int y) {
		// Exit needs the press and the release both on the image while the menu shows. This is
		// read before Group handles the release, so it reflects the screen at the moment of
		// release.
		boolean exit = M.GameScreen == M.GameMenu && exitsel == 1 && OnExit(x, y);
		exitsel = 0;
		mGroup.TouchEvent(2, x, y);
		if (exit) {
			// notifyDestroyed does not call destroyApp, so the MIDlet's own cleanup is run first.
			mid.destroyApp(true);
			mid.notifyDestroyed();
		}
	}

	/** The exit image is drawn with its top left corner at (10, 10). */
	boolean OnExit(int x, int y) {
		// Hit area is the size of frame 0 of the exit image.
		return x >= 10 && y >= 10 && x < 10 + mImg_GameExit[0].getWidth()
				&& y < 10 + mImg_GameExit[0].getHeight();
	}

	protected void keyPressed(int key) {
		mGroup.keyPressed(key);
	}

	protected void keyReleased(int key) {
		mGroup.keyReleased(key);
	}

	//---Sounds---//
	void Play(Player p) {
		// Any failure to start, including a null player, is ignored so that a sound can never stop
		// a frame.
		try {
			p.start();
		} catch (Exception e) {
		}
	}

	/**
	 * With music off the loop is stopped. With it on, the loop count is set and the player started
	 * only when it is not already STARTED, so calling this repeatedly does not restart it, and
	 * setLoopCount is never called on a started player.
	 */
	public void PlayBG() {
		try {
			if (!M.BgsetValue)
				soundplay[0].stop();
			else if (soundplay[0].getState() != Player.STARTED) {
				soundplay[0].setLoopCount(-1);
				soundplay[0].start();
			}
		} catch (Exception e) {
		}
	}

	public void PlayBlast() {
		Play(soundplay[1]);
	}

	public void PlayFall() {
		Play(soundplay[2]);
	}

	public void PlayCross() {
		Play(soundplay[3]);
	}

	public void PlayCoin() {
		Play(soundplay[4]);
	}

	public void PlayClick() {
		Play(clickPlayer);
	}

	public void MoreGames() {
		try {
			// Hands the link to the host, and any refusal is ignored.
			mid.platformRequest(M.MARKETLINK);
		} catch (Exception e) {
		}
	}

	//---Levels---//
	Ring Put(Ring r, float x, float y, int imgNo, boolean isRed) {
		// Zero swing, and cleared touch and blast flags, make a reused pool entry behave as new.
		// The ring is returned so that the caller can set vx or vy in the same statement.
		r.set(x, y, 0, 0, imgNo);
		r.isRed = isRed;
		r.isTouch = false;
		r.isBlast = false;
		return r;
	}

	/**
	 * Starts level mLevel afresh: the plane, fuel, score, scrolls and flags go back to their
	 * start and the level is laid out. Levels 6, 12, 18, 24 and 30 are bonus levels of coins;
	 * the others have rings to pass and then the hidden exit ring, with more rings and
	 * obstacles as the number rises. x is measured ahead of the plane, which starts at -0.5;
	 * all of the level lies within the reach of one flight to the right edge.
	 */
	public void GameReset() {
		// The plane always restarts at (-0.5, 0.45), moving right at 0.02.
		Put(mPlayer, -0.5f, 0.45f, 0, false).vx = 0.02f;
		ang = 0;
		mFullFule = 60;
		mScore = 0;
		ScrollX = ScrollY = Scroll_Sky1X = Scroll_Sky2X = 0;
		// With getheight giving half an image's height, each sky layer's bottom edge starts at the
		// bottom of the screen, -1.
		Scroll_Sky1Y = -1f + getheight(mTex_Sky1.getHeight());
		Scroll_Sky2Y = -1f + getheight(mTex_Sky2.getHeight());
		isGameWin = isBarrelHit = false;
		isTouchUp = isTouchDown = isAni_Up = isAni_Down = false;
		isMLeft = true;
		isMRight = false;
		movecount = 0;
		// Zeroing the counters is enough to empty the pools; entries past a count keep stale
		// values but are not counted.
		mHRing = mTBomb = mTotalRingH = mTotalRingV = mTBallon = mTotalStone = mTotalTank = 0;
		mTotalTree = mTotalCoin = mTFule = mTotalShip = mTotalBarrel = 0;
		// The hidden ring and the bomb are cleared even for bonus levels, which return before
		// setting them.
		Put(mHideRing, 0, 0, 0, false);
		Put(mBomb, 0, 0, 0, false);
		int L = mLevel;
		isBounsLevel = L % 6 == 0 && L <= 30;
		if (isBounsLevel) {
			// At level 6 this gives n = 12 coins, 0.4 apart from x 0.6 to 5.0. Their heights
			// repeat 0, 0.15, 0.3, 0.15.
			int n = 10 + L / 3;
			for (int i = 0; i < n; i++)
				Put(mCoins[mTotalCoin++], 0.6f + i * 4.8f / n, 0.15f * (i % 4 == 3 ? 1 : i % 4), 0, false);
			// Bonus levels leave mHRing at 0, with no exit ring.
			return;
		}
		// Slots for the rings, each ring of imgNo s; every third one lies flat and is passed by
		// diving through it. The ring in slot 1 is red from level 4 and pops the red balloon
		// behind it.
		int n = 2 + L / 4;
		// Level 1 has n = 2 slots, 2.3 apart; level 35 has n = 10, 0.46 apart, both starting at x
		// 0.7.
		float step = 4.6f / n;
		for (int s = 0; s < n; s++) {
			float x = 0.7f + s * step;
			// Odd levels sit 0.05 higher, and the slots step 0, 0.15, 0.3 in height. A flat ring
			// goes 0.2 below its slot, at 0.1 or 0.15.
			float y = 0.05f * (L % 2) + 0.15f * (s % 3);
			if (s % 3 == 2) {
				// Flat rings swing sideways from level 16.
				Put(mRingV[mTotalRingV++], x, y - 0.2f, s, false).vx = L >= 16 ? 0.004f : 0;
			} else {
				// From level 8 the ring in slot 0 swings up and down.
				Put(mRingH[mTotalRingH++], x, y, s, s == 1 && L >= 4).vy = s == 0 && L >= 8 ? 0.005f : 0;
				if (s == 1 && L >= 4)
					Put(mBallon[mTBallon++], x + step * 0.35f, y, 1, true);
			}
			// Only the first 2 + L/5 slots get a coin: both slots at level 1, and 9 of 10 at level
			// 35.
			if (s < 2 + L / 5)
				Put(mCoins[mTotalCoin++], x + step * 0.75f, 0.175f, 0, false);
		}
		mHRing = 1;
		// The exit ring sits one step past the last slot, at 5.3 in level 1.
		Put(mHideRing, 0.7f + n * step, 0.175f, 0, false);
		// The bomb is red in odd levels and blows the barrels, balloons, rings and ships of
		// imgNo 2.
		if (L >= 7) {
			mTBomb = 1;
			// Placed half a step after slot 0. At level 35, imgNo 2 is shared by both barrels,
			// ship 0, balloons 2 and 4 and the first flat ring, six objects in all.
			Put(mBomb, 0.7f + step * 0.5f, 0.175f, 2, L % 2 == 1);
		}
		// One fuel can up to level 14, and one more every 15 levels, at 1.5, 3.5 and on steps; in
		// level 1 it is at 4.15.
		for (int i = 0; i < 1 + L / 15; i++)
			Put(mFule[mTFule++], 0.7f + (1.5f + 2 * i) * step, 0.175f, 0, false);
		for (int i = 0; L >= 5 && i < 1 + (L - 1) / 8; i++)
			Put(mBallon[mTBallon++], 0.7f + (0.5f + 2 * i) * step, 0.7f, 1 + i % 2, false).vy = L >= 20 ? 0.003f : 0;
		for (int i = 0; L >= 13 && i < 1 + L / 25; i++)
			Put(mShip[mTotalShip++], 0.7f + (2.5f + 3 * i) * step, 0.65f, 2 + i, false).vx = 0.004f;
		for (int i = 0; L >= 10 && i < 1 + L / 20; i++)
			Put(mBarrel[mTotalBarrel++], 0.7f + (0.5f + 3 * i) * step, -0.85f, 2, false);
		for (int i = 0; i < 1 + L / 6; i++)
			Put(mTree[mTotalTree++], 0.9f + (i + 0.5f) * 4.4f / (1 + L / 6), -0.5f, 0, false);
		for (int i = 0; L >= 2 && i < 1 + L / 10; i++)
			Put(mStone[mTotalStone++], 1.1f + (i + 0.5f) * 4f / (1 + L / 10), -0.6f, 0, false);
		for (int i = 0; L >= 7 && i < 1 + L / 15; i++)
			Put(mTank[mTotalTank++], 1.3f + (i + 0.5f) * 3.8f / (1 + L / 15), -0.72f, 0, false);
	}
}
