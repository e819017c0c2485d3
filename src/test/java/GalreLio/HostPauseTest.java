/*
 * Calls pauseApp directly in mid-flight: play must turn to pause, a held climb must clear and the
 * music must stop. startApp must then keep the same game, still paused.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HostPauseTest extends Emulator {

	@Test
	public void theHostsPauseMovesPlayToPauseAndStopsTheSounds() throws Exception {
		startLevel(1);
		game.mPlayer.y = 0;
		release();
		waitFor("the music", PauseTest.music, 3000);
		game.isTouchUp = true;
		midlet.pauseApp();
		assertEquals(M.GamePause, M.GameScreen);
		assertFalse(game.isTouchUp);
		waitFor("the music to stop", PauseTest.quiet, 3000);
		midlet.startApp();
		assertSame(game, midlet.game);
		assertEquals(M.GamePause, M.GameScreen);
	}
}
