/*
 * Keeps an ordered list of MenuItems with one of them marked selected, moves that mark with up and
 * down, and hands the selected item to a MenuListener on select. The first item added becomes
 * selected, and index tracks the selected item's position for stepping. Items are painted one
 * below another, yOffset pixels apart.
 */
package de.pritavio.GameAPI;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Menu
{
  private Vector items;
  private MenuItem selectedItem;
  private int index;
  private int yOffset;
  private MenuListener listener;
  private boolean visible;
  private int MenuStart;
          
  public Menu(int offsetY, int startY)
  {
    items = new Vector();
    visible=false;
    yOffset=offsetY;
    MenuStart=startY;
  }

  public void setListener(MenuListener ml)
  {
    listener=ml;
  }
  
  public void add(MenuItem mi)
  {
    if (items.size() == 0)
    {
      selectedItem = mi;
      mi.setSelect(true);      
    }
    items.addElement(mi);
  }

  /**
   * setListener must have been called first; the listener decides what the chosen item does.
   */
  public void select()
  {
    listener.select(selectedItem);
  }
  
  public boolean isVisible()
  {
    return visible;
  }
  
  public void setVisible(boolean state)
  {
    visible = state;
  }
  
  public void up()
  {
    // The current item is deselected before elementAt, so stepping above the first item throws and
    // the catch reselects it; index changes only after the lookup succeeds, so it stays at 0.
    try
    {
      selectedItem.setSelect(false);
      selectedItem = (MenuItem) items.elementAt(index-1);
      index--;
      selectedItem.setSelect(true);
    }
    catch (ArrayIndexOutOfBoundsException aob)
    {
      selectedItem.setSelect(true);
    }
  }
  
  public void down()
  {
    // Works like up: stepping past the last item makes elementAt throw, and the current item stays
    // selected.
    try
    {
      selectedItem.setSelect(false);
      selectedItem = (MenuItem) items.elementAt(index+1);
      index++;
      selectedItem.setSelect(true);
    }
    catch (ArrayIndexOutOfBoundsException aob)
    {
      selectedItem.setSelect(true);
    }
  }
  
  public MenuItem getSelectedItem()
  {
    return selectedItem;
  }
  
  public void setSelectedItem(MenuItem mi)
  {
    if (selectedItem != null)
      selectedItem.setSelect(false);
    selectedItem = mi;
    mi.setSelect(true);
    // Keeps index in step so that later up and down calls move from this item.
    index = items.indexOf(mi);
  }
  
  public void paint(Graphics g)
  {
    int y;
    // Centres the list vertically: with a clip height of 200, four items and yOffset 20, y = 100 -
    // 2*20 = 60, so items sit at 60, 80, 100 and 120. The count is halved with integer division,
    // so three items shift by a single offset.
    y = g.getClipHeight() / 2;
    y -= (items.size() / 2) * yOffset;
    paint(g,y);
  }
  
  public void paint(Graphics g, int y)
  {
    for (int i=0;i<items.size();i++)
    {
      MenuItem tmpItem = (MenuItem) items.elementAt(i);
      tmpItem.paint(g,y);
      y+=yOffset;
    }
  }
  
  
}
