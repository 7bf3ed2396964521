/*
 * Holds the game's constants and adjustable statics: key codes, colours, grid and cell sizes,
 * screen and panel layout, timing and resource paths. It also has a few helpers. They play the
 * appear tone, draw the score and clock on the bottom panel, and look up background names by
 * level.
 */
package ralbevia;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Hier einige Konfigurationseinstellungen
 */
public class Config {
    
    public static final int RECHTS = 1;
    public static final int UNTEN = 2;

    // Key Codes
    public static final int KEY1 = 49;
    public static final int KEY2 = 50;
    public static final int KEY3 = 51;
    public static final int KEY4 = 52;
    public static final int KEY5 = 53;
    public static final int KEY6 = 54;
    public static final int KEY7 = 55;
    public static final int KEY8 = 56;
    public static final int KEY9 = 57;
    
    public static final int FIRE = -5;
    public static final int BGR = 49;
    public static final int BGG = 49;
    public static final int BGB = 156;
    public static final boolean SHAREWARE = false;
    public static final boolean SPLASHSCREEN = false;
    public static int RANKX=10;
    public static int RANKY=10;
    /**
     * With 42x33 pixel cells, this 3x3 grid makes a playfield of 126x99 pixels.
     */
    public static final int NUMBERXELEMENT = 3;
    public static final int NUMBERYELEMENT = 3;
    public static final boolean GENERIC =false;
    public static String RESOURCE="/";
    
    public static int SCREENWIDTH=128;
    public static int SCREENHEIGHT=128;
    public static int PANELHEIGHT = 28;
    public static int FONTHEIGHT= 18;
    public static int HELPFONTHEIGHT= 14;
    public static int MENUSTART=2;
    public static int MENUYOFFSET=11;
    
    /**
     * The level index picks a name, to which GameDisplayable adds ".png". The length of this array
     * is the number of levels before the level wraps back to 0.
     */
    public static String[] bgs ={ "bg1",
				  "bg2",
				  "bg3"
    };
    
    
    public static final int SHORTDISPLAYHEIGHT=91;
    public static final int SOFTKEY1 = -6;
    public static final int SOFTKEY2 = -7;

    public static int ELEMENTDIMENSIONX=42;
    public static int ELEMENTDIMENSIONY=33;
    public static int ALIGNMENT=Graphics.VCENTER;
    public static int FONTSTYLE=Font.STYLE_BOLD;
    public static int FONTSIZE=Font.SIZE_SMALL;  
    /**
     * Game time in milliseconds: 180000 is three minutes.
     */
    public static long STARTDURATION=180000;
    /**
     * First delay in milliseconds between two steps of the target loop.
     */
    public static int STARTAPPEAR=850;
    /**
     * Percentage applied per level. The delay goes 850, 680, 544, while each new clock gets
     * 180000*80/100 = 144000 ms.
     */
    public static int FAKTOR=80;
    /**
     * Tile colour indexed by level. Only indexes 0 to 2 are reached while there are three
     * backgrounds.
     */
    public static int[] COLORS={
	0x0113ff,
	0x01ff1f,
	0xff011f,
	0xff01c0
    };

    public static void soundAppear() {
	// Plays a short tone once, using the Nokia Sound API.
	Sound s = new Sound(500,50); 
	s.setGain(100);
	s.play(1);
    }

    public static void soundHit() {
    }
    
    public static void paintScore(Graphics g, int s) {
	// The score is anchored at its bottom right, 2 pixels above the bottom edge of the screen.
	g.drawString(Integer.toString(s),
		     Config.SCREENWIDTH,
		     Config.SCREENHEIGHT-2,
		     Graphics.BOTTOM|Graphics.RIGHT);
    }

    public static void paintClock(Graphics g, Clock c) {
	// The clock is anchored bottom left at x=15, at the same height as the score.
	c.paint(g,15,Config.SCREENHEIGHT-2, Graphics.BOTTOM|Graphics.LEFT);
    }
    
    public Config(Canvas c) {
}

    static public String getBg(int p) {
	return bgs[p];
    }

    static public int getBgNumbers() {
	return bgs.length;
    }
}
