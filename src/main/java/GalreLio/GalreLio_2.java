/*
 * Handles the MIDlet lifecycle: startApp creates the main canvas once, shows it and runs it on its
 * own thread, while pauseApp, during gameplay only, clears touch flags, stops five sounds and sets
 * the shared screen state in M to pause.
 */
package GalreLio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GalreLio_2 extends MIDlet {
	main game;
	public boolean gamestart;

	public GalreLio_2() {
	}
		  public void constructorMainApp() {
		 }

	public void startApp() {
		try {
			// The gamestart guard keeps a resume after pause from building a second game and
			// thread.
			if(!gamestart)
			{
				game = new main(this);
				Display.getDisplay(this).setCurrent(game);
				new Thread(game).start();
				gamestart = true;
			}
		} catch (Exception e) {
		}
	}

	public void pauseApp() {
		try
		{
			 if(M.GameScreen==M.GamePlay)
			{
				 game.isTouchUp = false;
					game.isTouchDown = false;
					
					game.soundplay[0].stop();
					game.soundplay[1].stop();
					game.soundplay[2].stop();
					game.soundplay[3].stop();

					game.soundplay[4].stop();
			M.GameScreen=M.GamePause;
			}
		}catch (Exception e) {
		}
	}

	protected void destroyMainApp(boolean unconditional) {
	}

	protected void destroyApp(boolean unconditional) {
		destroyMainApp(unconditional);
	}
}
