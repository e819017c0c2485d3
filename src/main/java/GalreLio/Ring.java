package GalreLio;

/**
 * One placed object: the player, a ring, the hidden ring, the bomb, a brick or any obstacle.
 * x and y are in the -1..1 screen units Group draws in; vx and vy are the swing of moving
 * objects (or the velocity of the player and of star particles). imgNo ties objects together:
 * a red bomb or a red ring acts on the objects that share it.
 */
public class Ring {
	float x, y, vx, vy;
	boolean isTouch, isBlast, isRed;
	int imgNo;

	/**
	 * isTouch, isBlast and isRed are left as they were; main.Put clears them.
	 */
	void set(float x, float y, float vx, float vy, int imgNo) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
		this.imgNo = imgNo;
	}
}
