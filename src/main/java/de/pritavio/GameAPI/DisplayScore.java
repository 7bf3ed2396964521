/*
 * Shows a scrollable high-score table on a canvas: a blue title bar, then rows from the score list
 * starting at aktIndex, shaded alternately light grey (200) and darker grey (140), with each row
 * drawn by its Score. paint works out how many rows fit and sets upEnabled and downEnabled.
 * keyPressed reads those flags to move aktIndex by one and repaint, so scrolling depends on the
 * most recent paint. Choosing the OK command, which has type BACK, tells the registered
 * ScoreDisplayListener that the table is done.
 */
package de.pritavio.GameAPI;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DisplayScore extends Canvas 
{
  // Farben für die Liste
  private static int c1r = 200;
  private static int c1g = 200;
  private static int c1b = 200;
  private static int c2r = 140;
  private static int c2g = 140;
  private static int c2b = 140;
  
  private Command ok = new Command("OK", Command.BACK, 1);

  // Hoch und Runter Auswahlen
  private int aktIndex = 0;
  private Image upImage;
  private Image downImage;
  
  /**
   * Set by paint and read by keyPressed, so a key scrolls only in a direction whose arrow the last
   * paint drew.
   */
  private boolean downEnabled = false;
  private boolean upEnabled = false;
  
  private ScoreDisplayListener listener;  
  private ScoreList scoreList;
  private String listName;
  private int height;
  private int displayheight;
  private Font font;
  
  /**
   * Draws with scoreFont; the other constructor leaves font null, so paint then keeps the
   * Graphics' current font.
   */
  public DisplayScore(ScoreList sl, int fontHeight, String title, int displayHeight,Font scoreFont)
  {
    font = scoreFont;
    scoreList = sl;
    listName = title;
    height = fontHeight;
    displayheight = displayHeight;
    this.setCommandListener(
      new CommandListener()
      {
        public void commandAction(Command c, Displayable d)
        {
          this_commandPerformed(c,d);
        }
      }
    );
    // Any failure while adding the command or loading the arrow images is only printed, and the
    // canvas is still built.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public DisplayScore(ScoreList sl, int fontHeight, String title, int displayHeight)
  {  
    scoreList = sl;
    listName = title;
    height = fontHeight;
    displayheight = displayHeight;
    this.setCommandListener(
      new CommandListener()
      {
        public void commandAction(Command c, Displayable d)
        {
          this_commandPerformed(c,d);
        }
      }
    );
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Loads both arrow images from the application's resources; createImage throws if a path is
   * missing, and the constructors catch that.
   */
  private void jbInit() throws Exception
  {
    this.addCommand(ok);
    upImage = Image.createImage("/de/pritavio/GameAPI/up.png");
    downImage = Image.createImage("/de/pritavio/GameAPI/down.png");
  }
  
  public void this_commandPerformed(Command c, Displayable d)
  {
    // Only BACK commands count, and ok is the only command added here, so choosing OK ends the
    // display; with no listener set nothing happens.
    if (c.getCommandType() == Command.BACK)
    {
      if (listener != null)
      {
        listener.scoreFinished();
      }
    }
  }

  public void setListener(ScoreDisplayListener sdl)
  {
    listener = sdl;
  }
  
  protected void paint(Graphics g)
  {
    if (font != null)
      g.setFont(font);
    g.setColor(255,255,255);
    g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
    g.setColor(0,0,255);
    g.fillRect(0,0,g.getClipWidth(),height);
    g.setColor(255,255,255);
    g.drawString(listName,g.getClipWidth()/2, 1, g.HCENTER|g.TOP);
    // Rows start just under the title bar, and a row is drawn only while its top stays within
    // displayheight: with height 12 and displayheight 100, rows begin at 13, 25, ... 85, then y
    // becomes 97, which is above 88, so seven rows show.
    int y = height + 1;
    int i;
    boolean toggle = true;
    for (i = aktIndex; i < scoreList.scoreVector.size(); i++)
    {  
      Score tmpScore = (Score) scoreList.scoreVector.elementAt(i);
      if (toggle)
      {
        g.setColor(c1r,c1g,c1b);
      }
      else 
      {
        g.setColor(c2r,c2g,c2b);
      }
      // Rows stop 10 pixels short of the right edge, leaving the strip where the arrow images are
      // drawn.
      g.fillRect(0,y,g.getClipWidth()-10,height);
      g.setColor(0,0,0);
      toggle = !toggle;
      // The Score gets the row's y less 2 and its absolute position i in the list, not its row
      // number on screen.
      tmpScore.paint(g,y-2,i);
      y += height;
      if (y > (displayheight - height))
        break;
    }
    
    // The up arrow shows whenever rows are scrolled off above.
    if (aktIndex > 0)
    {
      g.drawImage(upImage,g.getClipWidth()-10,g.getClipHeight()/2-10, Graphics.LEFT|Graphics.TOP);
      upEnabled = true;
    }
    else
    {  
      upEnabled = false;
    }
    // After a break, i is the index of the last drawn row, and if the loop ran out, i equals the
    // list size; with 10 scores and rows 0..4 drawn, 10 > 5 shows the down arrow, while a fully
    // shown list never does.
    if (scoreList.scoreVector.size() > i+1)
    {
      g.drawImage(downImage,g.getClipWidth()-10,g.getClipHeight()/2+10, Graphics.LEFT|Graphics.TOP);
      downEnabled = true;
    }
    else
    {
      downEnabled = false;
    }
  }
  
  public void keyPressed(int keyCode)
  {
    // Only the UP and DOWN game actions are handled; each moves the first shown row by one and
    // repaints, which recomputes the arrow flags.
    int action = getGameAction(keyCode);
    
    switch (action) 
    {
      case UP:
        if (upEnabled)
        {
          if (aktIndex >0)
          {
            aktIndex--;
            repaint();
          }
        }
        break;
        
      case DOWN:
        if (downEnabled)
        {
          if (aktIndex < scoreList.scoreVector.size())
          {
            aktIndex++;
            repaint();
          }
        }
        break;
    }
  }
}
