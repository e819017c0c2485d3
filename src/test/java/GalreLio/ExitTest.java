/*
 * Presses and releases inside the exit image on the menu at pixel (40, 40), then waits until the
 * emulator's current MIDlet is no longer the game's.
 */
package GalreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ExitTest extends Emulator {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		waitScreen(M.GameMenu);
		assertSame(midlet, current());
		game.pointerPressed(40, 40);
		assertEquals(1, game.exitsel);
		game.pointerReleased(40, 40);
		waitFor("the MIDlet to end", new Check() {
			public boolean ok() {
				return current() != midlet;
			}
		}, 5000);
	}
}
