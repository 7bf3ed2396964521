/*
 * Countdown timer that also limits the game time. The remaining milliseconds are held in a Date.
 * tick subtracts the time passed since the last tick or start and sets zero once the rest would
 * drop below 0. paint draws the minute and second fields.
 */
package ralbevia;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;

/**
 * Clock in unserem Spiel, dient auch als Zeitbegrenzung
 */
public class Clock {
    Date d;
    Calendar c;
    String s;
    long actual;
    boolean zero = false;

    public Clock(long start) {
	d = new Date(start);
	c = Calendar.getInstance();
	c.setTime(d);
	actual = System.currentTimeMillis();
    }
    
    public void paint(Graphics g,
		      int x,
		      int y,
		      int alignment) {
	int sek = c.get(Calendar.SECOND);
	
        // Seconds below 10 get a leading zero, so that 2 minutes 5 seconds shows as 2:05 and not
        // 2:5.
        if (sek >= 10) {
	    s=
		c.get(Calendar.MINUTE)+":"+
		c.get(Calendar.SECOND);
	} else {
	    s=
		c.get(Calendar.MINUTE)+":0"+
		c.get(Calendar.SECOND);
	}
	
	g.drawString(s,
		     x, y, 
		     alignment);
    }
 
    public boolean zero() {
	return zero;
    }
    
    public void tick() {
	if (d.getTime()-
	    (System.currentTimeMillis()-actual)
	    <0) {
	    zero = true;
	}
	// After this the remaining time may be negative; zero() stays true from then on.
	d.setTime(d.getTime()-(System.currentTimeMillis()-actual));
	c.setTime(d);
	actual = System.currentTimeMillis();
    }

    /**
     * Resets the baseline, so time spent before this call (for example while paused) is not
     * subtracted at the next tick.
     */
    public void start() {
	actual = System.currentTimeMillis();
    }
}
