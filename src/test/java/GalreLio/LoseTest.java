/*
 * Drives the plane into trouble and checks lives, restarts and game over in the emulator. Each
 * crash test waits for M.Going2Crash, then for one life fewer with play resumed.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoseTest extends Emulator {

	static void waitLives(final int lives) throws InterruptedException {
		waitFor(lives + " lives", new Check() {
			public boolean ok() {
				// Needs play to have resumed, so the crash screen alone does not pass.
				return game.mLife == lives && M.GameScreen == M.GamePlay;
			}
		}, 8000);
	}

	@Test
	public void everyObstacleFallsAndCrashesAndCostsALife() throws Exception {
		String kinds[] = { "stone", "tank", "tree", "ship", "balloon", "barrel", "ring rim" };
		for (int k = 0; k < kinds.length; k++) {
			// Level 35 has every kind of obstacle. Balloon 0 is the red one behind the red ring,
			// so balloon 1 is used, and assertFalse confirms it is not red.
			startLevel(35);
			Ring o[] = { game.mStone[0], game.mTank[0], game.mTree[0], game.mShip[0], game.mBallon[1],
					game.mBarrel[0], game.mRingH[0] };
			// the point each test aims at: trees and ships are tested off their centre, a barrel
			// column at its top barrels and a ring at its upper rim
			float dx[] = { 0, 0, -0.05f, -0.05f, 0, 0, 0.025f };
			float dy[] = { 0, 0, 0.05f, -0.05f, 0, 0.5f, 0.298f };
			assertFalse(kinds[k], o[k].isRed);
			aim(o[k].x + dx[k], o[k].y + dy[k]);
			// From level 8 the first ring swings up and down; stopping it keeps the aimed rim in
			// place.
			game.mRingH[0].vy = 0;
			release();
			waitScreen(M.Going2Crash);
			waitLives(2);
			assertEquals(kinds[k] + ": the level restarts", -0.5f, game.mPlayer.x, 0.05f);
		}
	}

	@Test
	public void runningOutOfFuelFalls() throws Exception {
		startLevel(1);
		game.mPlayer.y = 0;
		game.mFullFule = 0.2f;
		release();
		waitScreen(M.Going2Crash);
		waitLives(2);
		// A lost life refills the fuel to 60.
		assertEquals(60, game.mFullFule, 0.5f);
	}

	@Test
	public void theLastLifeShowsGameOverWithMenuAndContinue() throws Exception {
		for (int i = 0; i < 2; i++) {
			startLevel(5);
			game.mLife = 1;
			aim(game.mStone[0].x, game.mStone[0].y);
			release();
			waitScreen(M.GameOver);
			Thread.sleep(300);
			assertEquals(M.GameOver, M.GameScreen);
			if (i == 0) {
				// Game over's two buttons: Menu at (0.6, -0.1) and Continue at (0.6, -0.28).
				tap(0.6f, -0.1f);
				assertEquals(M.GameMenu, M.GameScreen);
			} else {
				tap(0.6f, -0.28f);
				assertEquals(M.GamePlay, M.GameScreen);
				assertEquals(1, game.mLevel);
				assertEquals(3, game.mLife);
			}
		}
	}

	@Test
	public void continueRestartsTheWorldsFirstLevel() throws Exception {
		int from[] = { 6, 7, 12, 18, 19, 24, 30, 35 };
		// Continue goes back to the first level of a six-level world, (L - 1) / 6 × 6 + 1: 12
		// gives 7 and 35 gives 31.
		int to[] = { 1, 7, 7, 13, 19, 19, 25, 31 };
		for (int i = 0; i < from.length; i++) {
			hold();
			game.mLevel = from[i];
			M.GameScreen = M.GameOver;
			tap(0.6f, -0.28f);
			assertEquals("continue from " + from[i], to[i], game.mLevel);
		}
		release();
	}

	@Test
	public void aRedBombBlowsOnlyWhatSharesItsImgNo() throws Exception {
		for (int L = 34; L <= 35; L++) {
			startLevel(L);
			// The bomb is red only in odd levels.
			assertEquals(L == 35, game.mBomb.isRed);
			through(game.mBomb, touched(game.mBomb));
			hold();
			Ring all[][] = { game.mBarrel, game.mBallon, game.mRingV, game.mRingH, game.mShip };
			int n[] = { game.mTotalBarrel, game.mTBallon, game.mTotalRingV, game.mTotalRingH, game.mTotalShip };
			int blown = 0;
			for (int i = 0; i < all.length; i++)
				for (int j = 0; j < n[i]; j++) {
					boolean shares = L == 35 && all[i][j].imgNo == 2;
					assertEquals("kind " + i + " #" + j + " in level " + L, shares, all[i][j].isTouch);
					blown += shares ? 1 : 0;
				}
			// At level 35 the red bomb should blow the six objects of imgNo 2, checked here as at
			// least five.
			assertTrue(L == 34 || blown >= 5);
			assertTrue(game.mRingV[0].isBlast == (L == 35));
		}
	}
}
