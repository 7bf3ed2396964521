/*
 * Draws an image that bobs up and down as it is painted again and again, by adding one of twelve
 * vertical offsets per call and looping through them.
 */
package de.pritavio.GameAPI;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Ein einfaches Bild, das sich bewegen l&auml;&szlig;t
 */

public class MovingImage
{
  /**
   * One full cycle of offsets, rising to 5 pixels, falling to -5, and returning towards 0.
   */
  private int[] deltay={0,2,4,5,4,2,0,-2,-4,-5,-4,-2};
  int offset;
  Image image;  

  /**
   * startFrame is the index of the first frame, so it must be in 0..11.
   */
  public MovingImage(Image img, int startFrame)
  {
    image = img;
    offset = startFrame;
  }

  public int getWidth()
  {
    return image.getWidth();
  }

  /**
   * Builds the image itself: a white fill, red text centred at the top, and a bevel with light top
   * and left edges and dark right and bottom edges.
   */
  public MovingImage(String text,int width, int height,int startFrame)
  {
    offset = startFrame;
    image = Image.createImage( width,  height);
    Graphics g = image.getGraphics();
    g.setColor(255,255,255);
    g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
    g.setColor(255,0,0);
    g.drawString(text,width / 2,0,g.HCENTER|g.TOP);

   
    g.setColor(192,192,192);
    g.drawLine(0,0,g.getClipWidth(),0);
    g.drawLine(0,0,0,g.getClipHeight());
    g.setColor(32,32,32);
    g.drawLine(g.getClipWidth()-1,0,g.getClipWidth()-1,g.getClipHeight()-1);
    g.drawLine(g.getClipWidth()-1,g.getClipHeight()-1,0,g.getClipHeight()-1);
  }

   public void paint(Graphics g,int x, int y)
   {
     // Each paint uses the current frame and then advances it: from offset 3 the image is drawn 5
     // pixels lower and offset becomes 4, and after offset 11 it wraps to 0.
     y=y+deltay[offset++];
     if (offset == deltay.length)
       offset = 0;
     g.drawImage(image,x,y,Graphics.VCENTER|Graphics.HCENTER);   
   }

}
