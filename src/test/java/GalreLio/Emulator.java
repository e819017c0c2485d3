package GalreLio;

import javax.microedition.midlet.MIDlet;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/** Starts the game once in headless MicroEmulator (each test class runs in its own JVM). */
public abstract class Emulator {
	static GalreLio_2 midlet;
	static main game;
	static int firstScreen;

	interface Check {
		boolean ok();
	}

	@BeforeClass
	public static void startGame() throws Exception {
		// With "--rms memory" the record store lives only in this JVM. Each test class therefore
		// starts with score 0 and level 1.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "GalreLio.GalreLio_2" });
		midlet = (GalreLio_2) MIDletBridge.getCurrentMIDlet();
		game = midlet.game;
		// This is read straight after startup, before the logo has had time to give way to the
		// menu.
		firstScreen = M.GameScreen;
	}

	static MIDlet current() {
		return MIDletBridge.getCurrentMIDlet();
	}

	/** Waits, letting the frames run, until the check holds. */
	static void waitFor(String what, Check c, int ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!c.ok()) {
			// The check is polled every 10 ms. The assert fails the test once the deadline has
			// passed.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	static void waitScreen(final int screen) throws InterruptedException {
		waitFor("screen " + screen + " (at " + M.GameScreen + ")", new Check() {
			public boolean ok() {
				return M.GameScreen == screen;
			}
		}, 15000);
	}

	/** Waits on level select until the worlds have slid in and their flags can be pressed. */
	static void waitWorlds() throws InterruptedException {
		waitFor("worlds in place", new Check() {
			public boolean ok() {
				return game.isMenu;
			}
		}, 5000);
	}

	/** Stops the frames through the game's own DelayCnt, so a test can set up a scene. */
	static void hold() throws InterruptedException {
		// A million frames is about 11 hours at 25 a second. The 120 ms sleep lets any frame
		// already running finish.
		game.DelayCnt = 1000000;
		Thread.sleep(120);
	}

	static void release() throws InterruptedException {
		// The frame thread's DelayCnt-- is a read-modify-write, so it can write back a positive
		// value just after the zero. The loop repeats until the zero holds.
		while (game.DelayCnt > 0) {
			game.DelayCnt = 0;
			Thread.sleep(50);
		}
	}

	/** The background music (the one-second clip) is playing on the sound device. */
	static boolean musicPlaying() {
		Line lines[] = AudioSystem.getMixer(null).getSourceLines();
		for (int i = 0; i < lines.length; i++)
			if (((Clip) lines[i]).getFrameLength() == 8000 && ((Clip) lines[i]).isRunning())
				return true;
		return false;
	}

	/** Presses and releases at a point given in Group's -1..1 units. */
	static void tap(float x, float y) {
		press(x, y);
		up(x, y);
	}

	static void press(float x, float y) {
		game.pointerPressed(px(x), py(y));
	}

	static void up(float x, float y) {
		game.pointerReleased(px(x), py(y));
	}

	static int px(float x) {
		// The screen is 800 by 480 pixels, and y is flipped. For example, tap(0.8f, -0.73f) lands
		// at (720, 415).
		return (int) ((1 + x) * 400);
	}

	static int py(float y) {
		return (int) ((1 - y) * 240);
	}

	/** Starts level L on the play screen, held still. */
	static void startLevel(int L) throws InterruptedException {
		// Holding first stops a frame from running on a half-reset level. The level stays held,
		// and the caller releases it.
		hold();
		game.mLevel = L;
		game.mLife = 3;
		game.GameReset();
		M.GameScreen = M.GamePlay;
	}

	/**
	 * Puts the plane just left of a point of the level, flying right at it: the level is moved
	 * along so that the point lies by the plane at x -0.3.
	 */
	static void aim(float x, float y) {
		// Every object kind moves by the same dx, so the layout stays intact. The point ends at x
		// -0.24, 0.06 ahead of the plane.
		float dx = -0.24f - x;
		Ring all[][] = { game.mRingH, game.mRingV, game.mBallon, game.mStone, game.mTank, game.mTree,
				game.mCoins, game.mFule, game.mShip, game.mBarrel, { game.mHideRing, game.mBomb } };
		for (int i = 0; i < all.length; i++)
			for (int j = 0; j < all[i].length; j++)
				all[i][j].x += dx;
		game.mPlayer.x = -0.3f;
		game.mPlayer.y = y;
		game.ang = 0;
	}

	/** Flies the plane through a point and waits until the check holds. */
	static void through(Ring r, Check c) throws InterruptedException {
		hold();
		// The 0.02 puts the object's x at -0.22, 0.08 ahead of the plane.
		aim(r.x + 0.02f, r.y);
		release();
		waitFor("the plane through " + r.x + "," + r.y, c, 3000);
	}

	static Check touched(final Ring r) {
		return new Check() {
			public boolean ok() {
				return r.isTouch || r.isBlast;
			}
		};
	}
}
