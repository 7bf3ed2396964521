/*
 * Entry point of the application, and holder of the state that the other screens share through
 * static fields: the display, the screens, the images, the score stores and the current user name.
 * The constructor loads the background, panel and three target images, and reads the stored user
 * name. It then builds the start screen. startApp fetches the display and shows that start screen,
 * and quitApp ends the application through the saved instance.
 */
package ralbevia;

import de.pritavio.GameAPI.DBManager;
import de.pritavio.GameAPI.DisplayScore;
import de.pritavio.GameAPI.ScoreList;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * BoobsBuster besteht aus einer 3x3 Tabelle und versteckten Titten mit
 * Hand, die immer wieder rauskommen. Man soll die Tit treffen !!
 */

public class BoobsBuster extends MIDlet implements SplashListener {
    /**
     * The static quitApp needs this saved instance to reach destroyApp and notifyDestroyed.
     */
    static BoobsBuster instance;
    static Display display;
    static public GameDisplayable gameDisplayable;
    static public SolvedDisplayable solvedDisplay;
    static public StartDisplayable startDisplay;
    static public DisplayScore scoreDisplay;
    static public DBManager dbm = new DBManager("bg-user1");
    static public ScoreList scoreList = new ScoreList("bg-s4");
    static public String user = "noname";
    
    public SplashScreen splashScreen;
    
    static public Image im1;
    static public Image im2;
    static public Image im3;
    static public Image image;
    static public Image panelImage;

    public BoobsBuster() {
	instance = this;
    
	try {
	    // An IOException is only printed, so an image that fails to load leaves its field null.
	    image = Image.createImage(Config.RESOURCE+"bg1.png");
	    panelImage = Image.createImage(Config.RESOURCE+"panel.png");
	    im1 = Image.createImage(Config.RESOURCE+"smiley.png");
	    im2 = Image.createImage(Config.RESOURCE+"smiley2.png");
	    im3 = Image.createImage(Config.RESOURCE+"smiley3.png");
	} catch (IOException iox) {
	    iox.printStackTrace();
	}
    
	// Get the user Name
	Vector v = dbm.read();
	// On first run the store is empty, so the default name is appended; later runs read that first
	// entry back as the user.
	if (v.size() == 0) {
	    dbm.append(user);
	} else {
	    user = (String)v.firstElement();
	}
	
	startDisplay = new StartDisplayable();
	System.gc();

	
	try {
	    Thread.sleep(1000);
	} catch (InterruptedException ie) {
	    ie.printStackTrace();
	}
    }

    public void startApp() {
	display = Display.getDisplay(this);
	    
	// Each call to startApp, including one after a pause, shows the start screen again.
	splashFinished();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    static public void quitApp() {
	instance.destroyApp(true);
	instance.notifyDestroyed();
	instance = null;
    }

    public void splashFinished() {
	splashScreen =null;
	Display.getDisplay(this).setCurrent(startDisplay);
    }
}
