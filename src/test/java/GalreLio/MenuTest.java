/*
 * Works the menu, the settings strip and level select with taps in Group's units, each test
 * starting from the menu screen. openStrip taps the gear only while isOpen is false, then waits
 * for start to reach stripOpen, so it works whatever an earlier test left.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class MenuTest extends Emulator {

	@Before
	public void toMenu() throws InterruptedException {
		waitScreen(M.GameMenu);
	}

	void openStrip() throws InterruptedException {
		if (!game.isOpen)
			tap(0.8f, -0.73f);
		waitFor("strip open", new Check() {
			public boolean ok() {
				return game.start == game.stripOpen;
			}
		}, 3000);
	}

	@Test
	public void logoShowsThenMenu() throws Exception {
		// firstScreen was taken as the emulator started, so the logo came first.
		assertEquals(M.GameLogo, firstScreen);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void gearOpensAndClosesTheSettingsStrip() throws Exception {
		openStrip();
		tap(0.8f, -0.73f);
		assertFalse(game.isOpen);
		waitFor("strip closed", new Check() {
			public boolean ok() {
				return game.start == 0;
			}
		}, 3000);
		float gear = game.mGroup.Srotate;
		Thread.sleep(200);
		assertEquals("the strip stays closed", 0, game.start);
		// Once the strip has closed, the gear's rotation stops changing.
		assertEquals("the gear stops", gear, game.mGroup.Srotate, 0);
		// a closed strip does not act
		tap(0.5f, -0.73f);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void helpAndAboutOpenAndBackReturns() throws Exception {
		openStrip();
		tap(0.5f, -0.73f);
		assertEquals(M.GameHelp, M.GameScreen);
		tap(0.9f, -0.9f);
		assertEquals(M.GameMenu, M.GameScreen);
		tap(0.64f, -0.73f);
		assertEquals(M.GameAbtUs, M.GameScreen);
		tap(0.9f, -0.9f);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void musicButtonFlipsTheMusicSetting() throws Exception {
		openStrip();
		boolean was = M.BgsetValue;
		tap(0.35f, -0.73f);
		assertEquals(!was, M.BgsetValue);
		// A second tap restores the setting for later tests.
		tap(0.35f, -0.73f);
		assertEquals(was, M.BgsetValue);
	}

	@Test
	public void highScoreSlidesInTheStoredScoreThenMenuReturns() throws Exception {
		// Stored through the store before the screen opens, so the screen shows this value.
		game.db.Updat_Score("1234");
		assertEquals(1234, game.db.READ_Score());
		openStrip();
		tap(0.2f, -0.73f);
		assertEquals(M.GameScore, M.GameScreen);
		waitFor("the score panel on screen", new Check() {
			public boolean ok() {
				// level5x is watched as the score panel's position; the screen then returns to the
				// menu without a tap.
				return game.level5x > -0.6f;
			}
		}, 3000);
		waitScreen(M.GameMenu);
	}

	@Test
	public void playOpensLevelSelectWhereWorldOneStartsAndLockedWorldsDoNot() throws Exception {
		// The emulator's memory store starts empty, and Open fills it with 0 and 1, so only world
		// 1 is open.
		assertEquals(1, game.mClrLevel);
		tap(0.45f, 0.1f);
		assertEquals(M.GameLevel, M.GameScreen);
		tap(game.limitl3x, 0.1f);
		// Taps are ignored while the worlds slide in, until isMenu is set.
		assertEquals("no start before the worlds slide in", M.GameLevel, M.GameScreen);
		waitWorlds();
		// Flag positions of worlds 2 to 6, which are locked here.
		float flags[][] = { { 0.45f, 0.1f }, { game.limitl4x, -0.35f }, { game.limitl2x, -0.35f },
				{ game.limitl5x, -0.8f }, { game.limitl6x, -0.8f } };
		for (int i = 0; i < flags.length; i++) {
			tap(flags[i][0], flags[i][1]);
			assertEquals("locked world " + (i + 2), M.GameLevel, M.GameScreen);
		}
		tap(0.9f, -0.9f);
		assertEquals(M.GameMenu, M.GameScreen);
		tap(0.45f, 0.1f);
		waitWorlds();
		tap(game.limitl3x, 0.1f);
		assertEquals(M.GamePlay, M.GameScreen);
		assertEquals(1, game.mLevel);
		assertEquals(3, game.mLife);
		hold();
		// The menu is set while the frames are held, so the next test's setup finds it.
		M.GameScreen = M.GameMenu;
		release();
	}

	@Test
	public void moreGamesHandsTheLinkToTheHost() throws Exception {
		final String asked[] = new String[1];
		// The headless emulator reports a platformRequest as a host message, and the test keeps
		// its text.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				asked[0] = text;
			}
		});
		tap(0.3f, -0.35f);
		waitFor("the host's message", new Check() {
			public boolean ok() {
				return asked[0] != null;
			}
		}, 3000);
		assertTrue(asked[0], asked[0].endsWith(M.MARKETLINK));
	}
}
