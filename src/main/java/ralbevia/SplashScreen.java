/*
 * Shows a centred image for 1.5 seconds, on red on colour displays and on white otherwise, then
 * reports to its SplashListener.
 */
package ralbevia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends MyCanvas
{
  Image splash;
  SplashListener listener;
  
  public SplashScreen(Image splashImage)
  {
    splash = splashImage;
  }
  
  /**
   * Makes this canvas current and starts its thread, which waits, stops and calls the listener
   * without a null check, so setListener must come first.
   */
  public void display()
  {
    BoobsBuster.display.setCurrent(this);
    startThread();
  } 
  
  public void setListener (SplashListener newListener)
  {
    listener = newListener;
  }
  
  protected void paint(Graphics g)
  {   
     if (BoobsBuster.display.isColor())
     {   
       g.setColor(255,0,0);
     }
     else
     {   
       g.setColor(255,255,255);
     }
     g.fillRect(0,0,Config.SCREENWIDTH,Config.SCREENHEIGHT);
  
     g.drawImage(splash,Config.SCREENWIDTH / 2, Config.SCREENHEIGHT / 2,Graphics.HCENTER|Graphics.VCENTER);
  }
  
  public void run()
  {
    Thread thisThread = Thread.currentThread();
    
    while (runner == thisThread) 
    {
      repaint();
      try
      {
        Thread.sleep(1500);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      // stopThread is called before the listener is told.
      stopThread();
      listener.splashFinished();
    }
  }
  
}
