package de.pritavio.GameAPI;

import javax.microedition.lcdui.Graphics;

/**
 * One entry of a ScoreList.
 */
public class Score
{
  int points;
  String name;

  public Score(int points, String name)
  {
    this.points = points;
    this.name = name;
  }

  /**
   * Draws the rank and name from the left and the points at the right, before the 10 pixels that
   * DisplayScore keeps for its arrows.
   */
  public void paint(Graphics g, int y, int index)
  {
    g.drawString((index + 1) + ". " + name, 2, y, Graphics.TOP|Graphics.LEFT);
    // The 12 pixels are the 10 for the arrows plus a margin of 2, matching the name's left inset.
    g.drawString(Integer.toString(points), g.getClipWidth() - 12, y, Graphics.TOP|Graphics.RIGHT);
  }
}
