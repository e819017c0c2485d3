/*
 * Plays levels through to their win screens and checks the resulting score, the stored level and
 * score, the New Score badge and the screens that later taps reach. nothingStored resets both the
 * record store and the in-memory cleared level and high score, so a win counts as new progress.
 * The tests share the static game, and the won check polls for GameWin.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WinTest extends Emulator {

	static void nothingStored() {
		game.db.Updat_Level("1");
		game.db.Updat_Score("0");
		game.mClrLevel = 1;
		game.mHScore = 0;
	}

	static final Check won = new Check() {
		public boolean ok() {
			return M.GameScreen == M.GameWin;
		}
	};

	@Test
	public void passingEveryRingRevealsTheExitWhichWinsAndNextLevelStarts() throws Exception {
		startLevel(1);
		nothingStored();
		game.mPlayer.y = 0.1f;
		release();
		// Flying past the hidden ring before the other rings are passed must neither blast it nor
		// win.
		through(game.mHideRing, new Check() {
			public boolean ok() {
				return game.mPlayer.x > game.mHideRing.x + 0.1f;
			}
		});
		assertFalse("the exit is hidden while rings are left", game.mHideRing.isBlast || game.isGameWin);
		for (int i = 0; i < game.mTotalRingH; i++)
			through(game.mRingH[i], touched(game.mRingH[i]));
		assertTrue("the exit shows", game.mHideRing.isTouch);
		// The fuel bonus is read before the last flight and truncated; for example, an mFullFule
		// of 30 gives 30*100/60 = 50.
		int fuel = (int) (game.mFullFule * 100 / 60);
		through(game.mHideRing, won);
		Thread.sleep(200);
		// Expected score is ring points plus 5 per balloon plus the fuel bonus, matched within 5
		// below.
		int score = game.mGroup.mScore1 + game.mTBallon * 5 + fuel;
		assertEquals(2 * game.RingPoint, game.mGroup.mScore1);
		assertEquals(score, game.mScore, 5);
		assertEquals(game.mScore, game.db.READ_Score());
		// The stored level moves one past the level just won.
		assertEquals(2, game.db.READ_Level());
		// the New Score badge stays up once the new high score is saved
		Image screen = Image.createImage(800, 480);
		game.mGroup.draw(screen.getGraphics());
		int badge[] = new int[1], shown[] = new int[1];
		game.mTex_NewScore.getRGB(badge, 0, 1, 0, 0, 1, 1);
		// The top-left pixel of the badge texture must appear at (480, 384) of an 800x480 frame
		// drawn by the group.
		screen.getRGB(shown, 0, 1, 480, 384, 1, 1);
		assertEquals(badge[0], shown[0]);
		tap(0.49f, -0.55f);
		assertEquals(M.GamePlay, M.GameScreen);
		assertEquals(2, game.mLevel);
	}

	@Test
	public void winningTheLastLevelShowsCongratulationsWhoseMenuReturns() throws Exception {
		startLevel(35);
		for (int i = 0; i < game.mTotalRingH; i++)
			through(game.mRingH[i], touched(game.mRingH[i]));
		for (int i = 0; i < game.mTotalRingV; i++) {
			// a flat ring is passed diving straight down through it
			Ring r = game.mRingV[i];
			hold();
			aim(r.x, r.y + 0.06f);
			game.mPlayer.x = r.x;
			// An ang of -1.57 is about minus pi over 2, aiming straight down onto the ring.
			game.ang = -1.57f;
			release();
			waitFor("flat ring " + i, touched(r), 3000);
		}
		through(game.mHideRing, new Check() {
			public boolean ok() {
				return M.GameScreen == M.GameCongr8s;
			}
		});
		Thread.sleep(200);
		assertEquals(M.GameCongr8s, M.GameScreen);
		// Winning level 35 stores 36, one past it.
		assertEquals(36, game.db.READ_Level());
		tap(0.6f, -0.55f);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void aBonusLevelWinsOnAllCoinsOrWhenItsFuelRunsOut() throws Exception {
		startLevel(12);
		assertTrue(game.isBounsLevel);
		// A bonus level has no rings of any kind, so only coins or fuel can end it.
		assertEquals(0, game.mTotalRingH + game.mTotalRingV + game.mHRing);
		for (int i = 0; i < game.mTotalCoin; i++) {
			assertFalse(game.isGameWin);
			through(game.mCoins[i], new Check() {
				public boolean ok() {
					return game.mPlayer.x > -0.2f;
				}
			});
		}
		waitFor("level complete", won, 3000);
		// Level 6 with little fuel shows the other way out: running dry also wins.
		startLevel(6);
		game.mPlayer.y = 0.1f;
		game.mFullFule = 0.5f;
		release();
		waitFor("level complete", won, 5000);
	}

	@Test
	public void aClearedWorldsNextWorldStartsAlsoAfterTheGameStartsAgain() throws Exception {
		startLevel(6);
		nothingStored();
		game.mFullFule = 0.1f;
		release();
		waitFor("level complete", won, 5000);
		Thread.sleep(100);
		assertEquals(7, game.mClrLevel);
		// The first run uses the live game, and the second rebuilds it through startApp with
		// gamestart cleared, so game must be reassigned.
		for (int run = 0; run < 2; run++) {
			if (run == 1) {
				// the game started again reads the cleared level back from the record store
				midlet.gamestart = false;
				midlet.startApp();
				game = midlet.game;
				assertEquals(7, game.mClrLevel);
			}
			M.GameScreen = M.GameMenu;
			Thread.sleep(100);
			tap(0.45f, 0.1f);
			waitWorlds();
			// A tap at limitl4x hits world 3, which stays locked, so the level screen remains.
			tap(game.limitl4x, -0.35f);
			assertEquals("world 3 is still locked", M.GameLevel, M.GameScreen);
			tap(0.45f, 0.1f);
			assertEquals(M.GamePlay, M.GameScreen);
			assertEquals(7, game.mLevel);
		}
	}
}
