/*
 * Drives a running level through the emulator to check pausing: a tap on the pause spot must
 * switch the screen to the pause state, freeze the player and lead back to play or the menu. The
 * sound toggle must flip the flag and the music with it. A paused game must also stay paused while
 * a blast finishes. The music and quiet checks poll musicPlaying.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PauseTest extends Emulator {

	static final Check music = new Check() {
		public boolean ok() {
			return musicPlaying();
		}
	};

	// MicroEmulator's Player closes its clip when it stops, so each test that stops the music
	// runs in a JVM of its own (HostPauseTest).
	static final Check quiet = new Check() {
		public boolean ok() {
			return !musicPlaying();
		}
	};

	@Test
	public void pauseButtonShowsPauseWithMenuContinueAndTheSoundToggle() throws Exception {
		startLevel(1);
		game.mPlayer.y = 0;
		release();
		// Waiting for the music first means the later quiet check shows the toggle stopped it, not
		// that it never started.
		waitFor("the music", music, 3000);
		tap(0.92f, 0.73f);
		assertEquals(M.GamePause, M.GameScreen);
		float x = game.mPlayer.x;
		Thread.sleep(200);
		// Two samples of x taken 200 ms apart must match exactly, since the delta is 0.
		assertEquals("the world stands still", x, game.mPlayer.x, 0);
		tap(0.6f, 0.25f);
		assertFalse(M.BgsetValue);
		waitFor("the music to stop", quiet, 3000);
		// The same spot toggles back, so BgsetValue returns to true.
		tap(0.6f, 0.25f);
		assertEquals(true, M.BgsetValue);
		tap(0.6f, -0.28f);
		assertEquals(M.GamePlay, M.GameScreen);
		tap(0.92f, 0.73f);
		assertEquals(M.GamePause, M.GameScreen);
		tap(0.6f, -0.1f);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void theGameStaysPausedWhileABlownBarrelsDebrisFlies() throws Exception {
		startLevel(35);
		through(game.mBomb, touched(game.mBomb));
		tap(0.92f, 0.73f);
		// The pause is tapped first, then the test waits for the first barrel's blast flag, which
		// must not take the game out of pause.
		waitFor("the debris gone", new Check() {
			public boolean ok() {
				return game.mBarrel[0].isBlast;
			}
		}, 3000);
		Thread.sleep(200);
		assertEquals(M.GamePause, M.GameScreen);
	}
}
