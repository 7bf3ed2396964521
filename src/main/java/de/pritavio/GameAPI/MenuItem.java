/*
 * A menu entry drawn either as a pair of images, one for the selected state and one for the
 * unselected state, or as bold system-font text with a black shadow in an active or inactive
 * colour. The constructor that ran decides the form, because paint checks whether selectedImage is
 * set. Menu sets the selection flag, and perform passes the item to the item's own listener.
 */
package de.pritavio.GameAPI;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuItem
{
  private Image selectedImage = null;
  private Image unselectedImage = null;
  private int type;
  
  private boolean isSelected;
  private MenuListener listener;
  private String text;
  private boolean visible = false;
  private int fontSize;
  private int colorActive;
  private int colorInactive;

  /**
   * Image form; type is only stored and returned by getType.
   */
  public MenuItem(Image selected, Image unselected, int itemType)
  {
    selectedImage=selected;
    unselectedImage=unselected;
    type=itemType;
  }
  
  /**
   * Text form; the colours are packed RGB ints as taken by Graphics.setColor(int), and size is
   * passed as the size argument of Font.getFont.
   */
  public MenuItem(String label, int activeColor, int inactiveColor, int size, int itemType)
  {
    type=itemType;
    colorActive = activeColor;
    colorInactive = inactiveColor;
    fontSize = size;
    text=label;
  }
  
  public int getType()
  {
    return type;
  }
  
  public boolean isVisible()
  {
    return visible;
  }
  
  public void setVisible(boolean state)
  {
    visible=state;
  }
  
  /**
   * Both sizes measure the selected image, so they describe image items.
   */
  public int getWidth()
  {
    return selectedImage.getWidth();
  }
  
  public int getHeight()
  {
    return selectedImage.getHeight();
  }
  
  public void setListener(MenuListener ml)
  {
    listener = ml;
  }
  
  public void setSelect(boolean state)
  {
    isSelected = state;
  }
  
  public void toggle()
  {
    isSelected = !isSelected;
  }
  
  /**
   * Needs setListener first; this listener belongs to the item and is separate from the Menu's
   * listener.
   */
  public void perform()
  {
    listener.select(this);
  }
  
  /**
   * Centres the item horizontally on the clip width with its top at y. Text is drawn twice, first
   * in black one pixel right and down, then in the item's colour, which gives a shadow.
   */
  public void paint(Graphics g, int y)
  {
    if (selectedImage != null)
    {
      if (isSelected)
        g.drawImage(selectedImage,g.getClipWidth()/2,y,g.TOP|g.HCENTER);
      else 
        g.drawImage(unselectedImage,g.getClipWidth()/2,y,g.TOP|g.HCENTER);      
    }
    else
    {
      if (isSelected)
      {
        g.setFont(Font.getFont(                                                                                  
               Font.FACE_SYSTEM, Font.STYLE_BOLD, fontSize));               
        g.setColor(0,0,0);
        g.drawString(text,g.getClipWidth()/2 + 1, y+1, g.TOP|g.HCENTER);
        g.setColor(colorActive);
        g.drawString(text,g.getClipWidth()/2, y, g.TOP|g.HCENTER);
      }
      else
      {
        g.setFont(Font.getFont(                                                                                  
               Font.FACE_SYSTEM, Font.STYLE_BOLD, fontSize));          
        g.setColor(0,0,0);
        g.drawString(text,g.getClipWidth()/2 + 1, y+1, g.TOP|g.HCENTER);
        
        g.setColor(colorInactive);
        g.drawString(text,g.getClipWidth()/2, y, g.TOP|g.HCENTER);
      }
    }
  }
  
  /**
   * Unlike paint(g, y), images are centred on (x, y) while text is anchored top-left at (x, y).
   */
  public void paint(Graphics g, int x, int y)
  {
    if (selectedImage != null)
    {
      if (isSelected)
        g.drawImage(selectedImage, x, y, Graphics.VCENTER|Graphics.HCENTER);
      else 
        g.drawImage(unselectedImage, x, y, Graphics.VCENTER|Graphics.HCENTER);      
    }
    else
    {
      if (isSelected)
      {
        g.setFont(Font.getFont(                                                                                  
               Font.FACE_SYSTEM, Font.STYLE_BOLD, fontSize));               
        g.setColor(0,0,0);
        g.drawString(text,x + 1, y+1, g.TOP|g.LEFT);
        g.setColor(colorActive);
        g.drawString(text,x, y, g.TOP|g.LEFT);
      }
      else
      {
        g.setFont(Font.getFont(                                                                                  
               Font.FACE_SYSTEM, Font.STYLE_BOLD, fontSize));          
        g.setColor(0,0,0);
        g.drawString(text,x + 1, y+1, g.TOP|g.LEFT);
        
        g.setColor(colorInactive);
        g.drawString(text,x, y, g.TOP|g.LEFT);
      }
    }
  }
  
}
