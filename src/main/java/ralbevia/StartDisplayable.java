/*
 * The title screen: a title image with a four-entry text menu of Start, Highscore, Slideshow and
 * Exit. UP and DOWN move the selection through Menu, and FIRE makes Menu call back select, which
 * opens the game, a high-score table or a slideshow, or quits. toggle blocks repeated FIRE until a
 * later screen clears it, and the high-score table returns here through scoreFinished.
 */
package ralbevia;

import de.pritavio.GameAPI.DisplayScore;
import de.pritavio.GameAPI.Menu;
import de.pritavio.GameAPI.MenuItem;
import de.pritavio.GameAPI.MenuListener;
import de.pritavio.GameAPI.ScoreDisplayListener;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StartDisplayable extends MyCanvas implements CommandListener, MenuListener, ScoreDisplayListener
{
  public static final int START = 1;
  public static final int HIGHSCORE = 2;
  public static final int SLIDESHOW = 3;
  public static final int EXIT  = 4;

  SlideDisplayable sd;
  public boolean toggle=false;   // So wird vermieden, dass jemand bei Drücken der Fire Taste mehrmals auf die
                                 //Auswahltaste im Menu geht
                                 
  public Image image;
  
  Menu m;
  MenuItem start;
  MenuItem highscore;
  MenuItem slideshow;
  MenuItem exit;
  
  public StartDisplayable()
  {
    try 
    {
      jbInit();
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
    
  }
  
  private void jbInit() throws Exception
  {
    //Menu Aufbauen
    m = new Menu(Config.MENUYOFFSET, Config.MENUSTART);
    m.setListener(this);
    
    image = Image.createImage(Config.RESOURCE+"titel.png");
    
    // Each entry is yellow when selected and 0x6A0A60 when not; Start, added first, begins
    // selected.
    start = new MenuItem("Start",0xffff00,0x6A0A60,Config.FONTSIZE,1);
    highscore = new MenuItem("Highscore",0xffff00,0x6A0A60,Config.FONTSIZE,1);
    slideshow = new MenuItem("Slideshow",0xffff00,0x6A0A60,Config.FONTSIZE,1);
    exit = new MenuItem("Exit",0xffff00,0x6A0A60,Config.FONTSIZE,1);
    m.add(start);
    m.add(highscore);
    m.add(slideshow);
    m.add(exit);
  }
  
  public void keyPressed(int keyCode)
  {
    int action = getGameAction(keyCode);
    
    switch (action) {
    case UP:
      m.up();
      repaint();
      break;
    case DOWN:
      m.down();
      repaint();
      break;
    case FIRE:
      // toggle is cleared again by the slideshow and game-over screens and by the Highscore branch
      // below.
      if (!toggle)
      {
        toggle=true;
        m.select();
      }
      break;
    }
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
  }

    protected void paint(Graphics g)
    {    
      g.drawImage(image,Config.SCREENWIDTH / 2,Config.SCREENHEIGHT / 2,Graphics.VCENTER|Graphics.HCENTER);    
      // Uses the fixed start position Config.MENUSTART rather than Menu's own vertical centring.
      m.paint(g,Config.MENUSTART);
    }

    public void run()
    {
      
    }

   /**
    * Dispatches by identity against the four stored items; the garbage collection and half-second
    * pause run first for every choice.
    */
   public void select(MenuItem mi)
    {
      System.gc();
      try
      {
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
      }
      if (mi == start)
      {
        BoobsBuster.gameDisplayable = new GameDisplayable();
        BoobsBuster.display.setCurrent(BoobsBuster.gameDisplayable);
      }
      else if (mi == highscore)
      {
        BoobsBuster.scoreDisplay = new DisplayScore(BoobsBuster.scoreList, Config.FONTHEIGHT,"Highscores",Config.SHORTDISPLAYHEIGHT);
        // The table reports back to the static start display, whose scoreFinished makes it current
        // again.
        BoobsBuster.scoreDisplay.setListener(BoobsBuster.startDisplay);
          BoobsBuster.display.setCurrent(BoobsBuster.scoreDisplay);
        // Cleared at once here, because the table returns straight to this menu.
        toggle = false;
      }
      else if (mi == slideshow)
      {
        // The old slideshow is released and given a second to be collected before a new one loads
        // its first picture.
        sd = null;
        System.gc();
        try
        {
          Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
        }
        sd = new SlideDisplayable();
          BoobsBuster.display.setCurrent(sd);
      }
      else if (mi == exit)
      {
        BoobsBuster.quitApp();
      }
    }

    public void scoreFinished()
    {
      BoobsBuster.display.setCurrent(this);
    }

}
