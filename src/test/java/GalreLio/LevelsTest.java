package GalreLio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelsTest extends Emulator {

	/**
	 * A simple pilot on the left and right buttons: it heads for the middle of the next ring it
	 * has not passed, diving through flat rings, then for the exit ring; in a bonus level it
	 * follows the coins.
	 */
	static void steer() {
		Ring p = game.mPlayer;
		// tx 9 is past every x GameReset lays out (the exit ring sits at 5.3), so it means no
		// target has been found yet.
		float tx = 9, ty = 0.15f, dive = 0;
		for (int i = 0; i < game.mTotalRingH; i++) {
			Ring r = game.mRingH[i];
			if (!r.isTouch && r.x < tx) {
				tx = r.x;
				ty = r.y;
				dive = 0;
			}
		}
		for (int i = 0; i < game.mTotalRingV; i++) {
			Ring r = game.mRingV[i];
			if (r.isTouch && r.x + 0.3f > p.x && r.x < tx) {
				// just through a flat ring: stay under it until clear of its far rim
				tx = r.x;
				ty = r.y - 0.2f;
				dive = 0;
			} else if (!r.isTouch && r.x < tx) {
				tx = r.x;
				ty = r.y + 0.25f;
				dive = 1;
			}
		}
		for (int i = 0; game.isBounsLevel && i < game.mTotalCoin; i++) {
			Ring r = game.mCoins[i];
			if (!r.isBlast && r.x > p.x - 0.02f && r.x < tx) {
				tx = r.x;
				ty = r.y;
			}
		}
		if (tx == 9) {
			tx = game.mHideRing.x;
			ty = game.mHideRing.y;
		}
		// The wanted angle is 5 radians per unit of height gap, capped at ±0.7. For example, a
		// target 0.1 above gives 0.5.
		float want = Math.max(-0.7f, Math.min(0.7f, (ty - p.y) * 5));
		// Within 0.22 of a flat ring the pilot dives steeply, at -1.2 radians.
		if (dive == 1 && tx - p.x < 0.22f)
			want = -1.2f;
		// A 0.1 dead band keeps the pilot from pressing both buttons at once.
		game.isTouchUp = game.ang < want - 0.1f;
		game.isTouchDown = game.ang > want + 0.1f;
	}

	/** Flies level L with the pilot through Group's own frame logic; true when it is won. */
	static boolean fly(int L) {
		game.mLevel = L;
		game.GameReset();
		M.GameScreen = M.GamePlay;
		// 3000 frames is 120 s of game time. The frames run on the test thread while the frame
		// loop is held.
		for (int f = 0; f < 3000 && M.GameScreen == M.GamePlay; f++) {
			steer();
			game.mGroup.gameLogic();
			game.mGroup.setPosObj();
		}
		return M.GameScreen == M.GameWin || M.GameScreen == M.GameCongr8s;
	}

	@Test
	public void everyLevelCanBeWonWithTheFuelItGives() throws Exception {
		hold();
		String lost = "";
		for (int L = 1; L <= 35; L++)
			if (!fly(L))
				lost += " " + L;
		assertEquals("levels not won:", "", lost);
		// The loop ends on level 35, so this checks that the last level leads to the
		// congratulations screen.
		assertEquals("level 35 ends on the congratulations screen", M.GameCongr8s, M.GameScreen);
	}
}
