/*
 * Checks steering, fuel and pickups in the running emulator. Each test starts a held level, places
 * the plane, releases the frames and waits for the state that Group's frame logic changes.
 * climbing needs ang to move 0.3 radians past a starting angle, so small drift does not pass.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

public class FlyTest extends Emulator {

	static Check climbing(final boolean up, final float from) {
		return new Check() {
			public boolean ok() {
				return up ? game.ang > from + 0.3f : game.ang < from - 0.3f;
			}
		};
	}

	@Test
	public void leftClimbsRightDivesAndLettingGoFliesStraight() throws Exception {
		startLevel(1);
		game.mPlayer.y = 0;
		release();
		press(-0.8f, -0.8f);
		waitFor("a climb", climbing(true, 0), 2000);
		up(-0.8f, -0.8f);
		float ang = game.ang, y = game.mPlayer.y;
		Thread.sleep(200);
		// Letting go keeps the angle it reached, and because that angle is a climb the plane keeps
		// rising.
		assertEquals("straight on", ang, game.ang, 0.001f);
		assertTrue(game.mPlayer.y > y);
		press(0.8f, -0.8f);
		waitFor("a dive", climbing(false, ang), 2000);
		up(0.8f, -0.8f);
		ang = game.ang;
		game.keyPressed(game.getKeyCode(Canvas.LEFT));
		waitFor("a climb on LEFT", climbing(true, ang), 2000);
		game.keyReleased(game.getKeyCode(Canvas.LEFT));
		ang = game.ang;
		game.keyPressed(game.getKeyCode(Canvas.RIGHT));
		waitFor("a dive on RIGHT", climbing(false, ang), 2000);
		game.keyReleased(game.getKeyCode(Canvas.RIGHT));
		// After every release, neither turn flag is left set.
		assertFalse(game.isTouchUp || game.isTouchDown);
	}

	@Test
	public void fuelDrainsAndItsGaugeBlinksUnderTwenty() throws Exception {
		startLevel(1);
		game.mPlayer.y = 0;
		release();
		waitFor("fuel to drain", new Check() {
			public boolean ok() {
				return game.mFullFule < 59;
			}
		}, 2000);
		// While fuel is above 20 the gauge does not blink. At 19 the blink counter must reach 10
		// and then fall again, so it cycles.
		assertEquals("no blink over 20", 0, game.mGroup.blinkShown);
		game.mFullFule = 19;
		waitFor("the gauge hidden", new Check() {
			public boolean ok() {
				return game.mGroup.blinkShown == 10;
			}
		}, 2000);
		waitFor("the gauge shown again", new Check() {
			public boolean ok() {
				return game.mGroup.blinkShown < 10;
			}
		}, 2000);
	}

	@Test
	public void aFuelCanRefillsOnce() throws Exception {
		startLevel(1);
		game.mFullFule = 30;
		through(game.mFule[0], touched(game.mFule[0]));
		Thread.sleep(300);
		// 30 plus a refill of 20, allowing 1.5 for the fuel drained during the wait.
		assertEquals(50, game.mFullFule, 1.5f);
	}

	@Test
	public void coinsAndRingsScoreOnceEach() throws Exception {
		final boolean played[] = new boolean[1];
		// Any event from the coin player counts as the sound being played.
		game.soundplay[4].addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player p, String event, Object data) {
				played[0] = true;
			}
		});
		startLevel(1);
		through(game.mCoins[0], touched(game.mCoins[0]));
		assertEquals(game.CoinPoint, game.mScore);
		waitFor("the coin sound", new Check() {
			public boolean ok() {
				return played[0];
			}
		}, 2000);
		// Flying through the same ring twice must leave the score at one coin plus one ring.
		for (int pass = 0; pass < 2; pass++) {
			final Ring ring = game.mRingH[0];
			through(ring, new Check() {
				public boolean ok() {
					return game.mPlayer.x > ring.x + 0.1f;
				}
			});
			assertTrue(ring.isTouch);
			assertEquals(game.CoinPoint + game.RingPoint, game.mScore);
		}
	}

	@Test
	public void aFlatRingIsPassedByDivingCloseToEitherRim() throws Exception {
		float rim = game.getwidthF(game.mTex_RingRU.getWidth() / 1.4f);
		for (int side = -1; side <= 1; side += 2) {
			// Level 4 has n = 2 + 4/4 = 3 slots, and slot 2 is the first flat ring; level 1 has
			// only two slots. Below level 16 the ring does not swing.
			startLevel(4);
			Ring ring = game.mRingV[0];
			aim(ring.x, ring.y + 0.2f);
			// straight down, 0.045 inside the centre of one rim
			game.mPlayer.x = ring.x + side * (rim - 0.045f);
			game.ang = (float) -Math.PI / 2;
			release();
			waitFor("the flat ring passed", touched(ring), 3000);
			hold();
			assertEquals("no crash on side " + side, M.GamePlay, M.GameScreen);
		}
	}
}
