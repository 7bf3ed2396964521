/*
 * Shown between levels or at game over: it draws a centred picture with a bobbing next-level or
 * game-over banner over it and a "Press Fire !" prompt, and its thread repaints it about every 50
 * ms. The first FIRE stops the thread and leads either to the next level or, after game over, to
 * score entry or the start menu, depending on whether the score ranks.
 */
package ralbevia;

import de.pritavio.GameAPI.MovingImage;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SolvedDisplayable extends MyCanvas implements CommandListener
{
  public static final int NEXTLEVEL = 1;
  public static final int GAMEOVER  = 2;

  private boolean toggle=false;
  private Image   offscreen = null;
  private Graphics saved;
  Image image;
  int type;
  
  MovingImage moim;
  
  /**
   * kind is compared with NEXTLEVEL and GAMEOVER; it picks the banner image in jbInit and the
   * branch taken on FIRE.
   */
  public SolvedDisplayable(Image img,int kind)
  {
    type = kind;
    image=img;
    toggle=false;
    try
    {
      jbInit();
      System.gc();
      Thread.sleep(200);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
  }
  
  private void jbInit() throws Exception
  {
    try
    {
      if (type == NEXTLEVEL)
        moim = new MovingImage(Image.createImage(Config.RESOURCE+"nextlevel.png"),1);
      else
        moim = new MovingImage(Image.createImage(Config.RESOURCE+"gameover.png"),1);
    }
    catch (IOException e) {
      
    }
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
  }

  protected void paint(Graphics g)
  {   
    // If an offscreen image is present, everything is drawn into it and then copied to the screen
    // in one step; otherwise g draws straight to the screen.
    saved = g;  
    if (offscreen != null)
      g = offscreen.getGraphics();
    g.setColor(0,0,0);
    g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
    
    g.drawImage(image,Config.SCREENWIDTH / 2,Config.SCREENHEIGHT / 2,Graphics.HCENTER|Graphics.VCENTER);
    // Each paint advances the banner's bobbing frame, so the animation speed follows the repaint
    // rate.
    moim.paint(g,Config.SCREENWIDTH / 2,Config.SCREENHEIGHT / 2);
    
    g.setFont(Font.getFont(                                                                                  
           Font.FACE_SYSTEM, Font.STYLE_BOLD, Config.FONTSIZE));  
         
    // The prompt is drawn in black one pixel down and right, then in yellow, which gives a shadow.
    g.setColor(0,0,0);
    g.drawString("Press Fire !",Config.SCREENWIDTH / 2 + 1,1,Graphics.HCENTER|Graphics.TOP);
          g.setColor(255,255,0);
    g.drawString("Press Fire !",Config.SCREENWIDTH / 2,0,Graphics.HCENTER|Graphics.TOP);
    if (g != saved)
      saved.drawImage(offscreen,0,0,Graphics.TOP|Graphics.LEFT);
    
  }

    public void run()
    {
      Thread thisThread = Thread.currentThread();

      // Requests a repaint, waits 50 ms and requests another, for as long as this thread is the
      // runner.
      while (runner == thisThread) {
        repaint();
        try 
        {
          Thread.sleep(50);
          repaint();
          
        } 
        catch (InterruptedException e) {
          e.printStackTrace();          
        }
      } 
    }

    public void keyPressed(int keyCode)
    {
      int action = getGameAction(keyCode);
      // toggle is never cleared here, so only the first FIRE on this screen acts.
      if (!toggle)
      {
        switch (action)
        {
          case FIRE:
            toggle=true;
            stopThread();
            if (type == NEXTLEVEL)
            {
              // The game screen is advanced and its thread restarted before it becomes current.
              BoobsBuster.gameDisplayable.nextLevel();
              BoobsBuster.gameDisplayable.startThread();
              BoobsBuster.display.setCurrent(BoobsBuster.gameDisplayable);
            }
            else if (type == GAMEOVER)
            {
              // inList returns -1 when the score does not enter the table; otherwise the rank is
              // passed on plus one, so rank 0 becomes 1.
              int rank = BoobsBuster.scoreList.inList(GameDisplayable.score);
              if (rank == -1)
              { 
                // Clearing the start menu's toggle lets it take FIRE again.
                BoobsBuster.startDisplay.toggle = false;
                BoobsBuster.display.setCurrent(BoobsBuster.startDisplay);
              }
              else
              { 
                NewScoreDisplay nsd = new NewScoreDisplay(rank+1);
                BoobsBuster.display.setCurrent(nsd);
              }
            }
            break;
        }         
      }
    }

}
