/*
 * Runs a slideshow of background images. A thread started through MyCanvas repaints, loads the
 * next picture and waits four seconds, over and over. Any key stops the thread and returns to the
 * start menu.
 */
package ralbevia;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SlideDisplayable extends MyCanvas
{
  private static final int DELAY = 4000;
  private int counter = 0;
  private Image image;
  
  public SlideDisplayable()
  {
    // The first picture is loaded before the thread starts, so paint has an image to draw.
    readImage();
    try {
      jbInit();
      startThread();
    } catch(Exception e) {
      e.printStackTrace();
    }  
    startThread();
  }
  
    public void keyPressed(int keyCode)
    {
      stopThread();
      // Clearing toggle lets the start menu accept the fire key again.
      BoobsBuster.startDisplay.toggle = false;
      BoobsBuster.display.setCurrent(
                                     BoobsBuster.startDisplay
                                    );
    }
  
    private void jbInit() throws Exception
    {      
    }
    
    protected void paint(Graphics g)
    {
      g.setColor(255,255,255);
      g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
      // The picture is centred horizontally and aligned to the bottom of the screen on a white
      // background.
      g.drawImage(image,Config.SCREENWIDTH / 2,Config.SCREENHEIGHT,Graphics.HCENTER|Graphics.BOTTOM);
    }

    private void readImage()
    {
      try
      {
        // counter cycles through the backgrounds Config lists, for example 0, 1, 2, 0 with three
        // of them; a garbage collection and a half-second pause follow each load.
        image = Image.createImage (Config.RESOURCE+Config.getBg(counter)+".png");
        counter++;
        if (counter >= Config.getBgNumbers())
        {
          counter = 0;
        }
        System.gc();
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
      
    }
    
    public void run()
    {
      Thread thisThread = Thread.currentThread();

      // The loop ends once runner no longer refers to this thread.
      while (runner == thisThread) {
        try
        {
          repaint();
          readImage();
          Thread.sleep(DELAY);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace(); 
        }
       
      }      
      
    }

    
}
