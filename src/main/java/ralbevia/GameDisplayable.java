/*
 * Main game screen. Its worker thread (run) steps every delay milliseconds. Each step removes the
 * previous target and, one time in three, places a new one on a random covered cell. Keys 1 to 9
 * hit the matching cell, and the soft keys toggle a pause menu with an Exit item. paint ticks the
 * clock and switches to the SolvedDisplayable screen when time runs out or every cell is
 * uncovered. nextLevel shortens the clock and the delay.
 */
package ralbevia;

import de.pritavio.GameAPI.MenuItem;
import de.pritavio.GameAPI.MenuListener;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Vordergrund des Spiels
 */

public class GameDisplayable extends MyCanvas
    implements
    CommandListener,
    MenuListener  {
  
  static Playfield playfield; 
  static Random random = new Random();
    public static MenuItem exit;
    static Clock clock;
    public static int score=0;
    public static int level=0;
    /**
     * Milliseconds slept between loop steps; it shrinks by FAKTOR percent each level and keeps
     * shrinking after the level wraps.
     */
    public static int delay;
    
    public GameDisplayable() {

	// While this item is visible the game is paused; selecting it calls select().
	exit = new MenuItem("Exit",
			    0xffff00,
			    0x000099,
			    Font.SIZE_LARGE,
			    0);
	
	exit.setSelect(true);
	exit.setListener(this);
	
	// These are static, so a new game resets the values left over from the previous one, and
	// goes back to the first background, which nextLevel has replaced.
	score=0;
	level=0;
	delay = Config.STARTAPPEAR;
	try {
	    BoobsBuster.image = Image.createImage(Config.RESOURCE+Config.bgs[level]+".png");
	} catch (IOException iox) {
	    iox.printStackTrace();
	}

	playfield= new Playfield(BoobsBuster.image,
				 Config.NUMBERXELEMENT*Config.ELEMENTDIMENSIONX,
				 Config.NUMBERYELEMENT*Config.ELEMENTDIMENSIONY,
				 Config.COLORS[level]);

	// Starts with 180000 ms, shown as 3:00.
	clock = new Clock(Config.STARTDURATION);
	
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	
	startThread();
    }
  
    private void jbInit() throws Exception
    {
    }
    
    public void commandAction(Command command, Displayable displayable) {
	if (command.getCommandType()==Command.EXIT) {
	    BoobsBuster.quitApp();
	}
    }
    
    /**
     * Wraps to level 0 after the last background. The clock is rebuilt from STARTDURATION, so
     * every later level gets 144000 ms.
     */
    public void nextLevel() {
	// Old references are dropped before gc and the next load, so the two images do not have to be
	// held at once.
	BoobsBuster.image = null;
	playfield = null;

	level++;
	if (level>=Config.getBgNumbers()) level = 0;
	clock = new Clock(Config.STARTDURATION*Config.FAKTOR/100);
	delay=delay*Config.FAKTOR/100;

	try {
	    System.gc();
	    Thread.sleep(500);
	    BoobsBuster.image = Image.createImage
		(Config.RESOURCE+
		 Config.bgs[level]+
		 ".png");
	    
	    playfield= new Playfield(BoobsBuster.image,
				     Config.NUMBERXELEMENT*Config.ELEMENTDIMENSIONX,
				     Config.NUMBERYELEMENT*Config.ELEMENTDIMENSIONY,
				     Config.COLORS[level]);
	} catch (IOException iox) {
	    iox.printStackTrace();
	} catch (InterruptedException ie) {
	    ie.printStackTrace();
	}
    }
    
    public void paint(Graphics g) {
	
	// background
	g.setColor(Config.BGR,Config.BGG,Config.BGB);
	g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
	
	playfield.paint(g);

	if (Config.ALIGNMENT==Graphics.VCENTER) {
	    g.drawImage(BoobsBuster.panelImage, 0,
			Config.SCREENHEIGHT,
			Graphics.BOTTOM|Graphics.LEFT);
	    
	} else {
	    g.drawImage(BoobsBuster.panelImage,
			Config.SCREENWIDTH,
			Config.SCREENHEIGHT,
			Graphics.BOTTOM|Graphics.RIGHT);
	    
	}
	
	  g.setColor(255,255,255);
	  // The clock only advances when paint runs; each tick subtracts the time since the previous
	  // tick.
	  clock.tick();

	  // Running out of time shows the game over screen; if the field is also solved in the same
	  // paint, the next level screen replaces it.
	  if (clock.zero()) {
	      // Clearing the runner ends the run loop at its next check.
	      stopThread();
	      BoobsBuster.solvedDisplay = new SolvedDisplayable(BoobsBuster.image,SolvedDisplayable.GAMEOVER);
	      BoobsBuster.solvedDisplay.startThread();
	      BoobsBuster.display.setCurrent(BoobsBuster.solvedDisplay);
	  }

	  
	  if (playfield.solved()) {
	      stopThread();
	      BoobsBuster.solvedDisplay = new SolvedDisplayable(BoobsBuster.image,SolvedDisplayable.NEXTLEVEL);
	      BoobsBuster.solvedDisplay.startThread();
	      BoobsBuster.display.setCurrent(BoobsBuster.solvedDisplay);
	  }
	  	  
	  g.setFont(Font.getFont(Font.FACE_SYSTEM, 
	  			 Config.FONTSTYLE, 
				 Config.FONTSIZE));
	  
	  Config.paintScore(g, score);
	  Config.paintClock(g, clock);
	  
	  if (exit.isVisible()) {
	      // With the default sizes, this puts the item at x = 126/2-12 = 51 and y = 99/2-9 = 40.
	      exit.paint(g,
			 Config.NUMBERXELEMENT*Config.ELEMENTDIMENSIONX/2-12,
			 Config.NUMBERYELEMENT*Config.ELEMENTDIMENSIONY/2-Config.FONTHEIGHT/2
			 );
	  }
    }

    
    private void appear() {
	// The >>>1 clears the sign bit, so the modulo never gives a negative index.
	int rx = (random.nextInt()>>>1)%Config.NUMBERXELEMENT;
	int ry = (random.nextInt()>>>1)%Config.NUMBERYELEMENT;
	// The type is 1 to 3, matching the constants in Boobs.
	int t = (random.nextInt()>>>1)%3+1;
	
	// Picks again until a hidden cell is found; once all nine are uncovered (the last hit can come
	// between two steps) no target appears.
	while (!playfield.isHidden(rx,ry)) {
	    if (playfield.solved()) return;
	    rx = (random.nextInt()>>>1)%Config.NUMBERXELEMENT;
	    ry = (random.nextInt()>>>1)%Config.NUMBERYELEMENT;
	}
	Config.soundAppear();
	playfield.appear(rx,ry,t);
    }
    
    /**
     * run soll das Erscheinen der g"uuuuuuuuuuuuuuuuubSSSSSSticken Beulen
     */
    public void run() {
	// The loop ends when stopThread or a later startThread makes runner differ from this thread.
	Thread thisThread = Thread.currentThread();
	
	while (super.runner == thisThread) {
	    
	    int r = (random.nextInt()>>>1)%3;
	    // The old target is removed first, so at most one target is on the field.
	    playfield.disappear();
	    
	    if (r == 0) {
		appear();
	    }
	    repaint();
	    try {
		Thread.sleep(delay);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }
	}
    }
    
    /**
     * Soft keys toggle the pause menu. While the thread runs, keys 1 to 9 hit cells in row order.
     * While paused, fire or 5 selects Exit.
     */
    public void keyPressed(int keyCode) {
    	getGameAction(keyCode);
   

   	if ((keyCode == Config.SOFTKEY1) || (keyCode == Config.SOFTKEY2)) {
	    exit.setVisible(!exit.isVisible());
	    if (exit.isVisible()) {
		stopThread();
	    } else {
		startThread();
		// Resets the clock baseline, so the time spent paused is not taken off the remaining time.
		clock.start();
	    }
	    repaint();
	} else if (this.runner != null) {
      switch(keyCode)
      {
	// KEY1 is the top left cell (0,0), and KEY6 is the right cell of the middle row (2,1).
	case Config.KEY1: playfield.hit(0,0);
	    break;
	case Config.KEY2: playfield.hit(1,0);
	    break;
	case Config.KEY3: playfield.hit(2,0);
	    break;
	case Config.KEY4: playfield.hit(0,1);
	    break;
	case Config.KEY5: playfield.hit(1,1);
	    break;
	case Config.KEY6: playfield.hit(2,1);
	    break;
	case Config.KEY7: playfield.hit(0,2);
	    break;
	case Config.KEY8: playfield.hit(1,2);
	    break;
	case Config.KEY9: playfield.hit(2,2);
	    break;
      }
    } else {
      // When paused, fire or key 5 selects Exit, which ends the game on the game over screen.
      if ((keyCode == Config.FIRE) || (keyCode == Canvas.KEY_NUM5)) {
	  exit.perform();
      }
    }
  }

    public void select(MenuItem mi) {
	// Exit ends the current game on the game over screen.
	BoobsBuster.solvedDisplay = new SolvedDisplayable(BoobsBuster.image,SolvedDisplayable.GAMEOVER);
	BoobsBuster.solvedDisplay.startThread();
	BoobsBuster.display.setCurrent(BoobsBuster.solvedDisplay);
    }
}
