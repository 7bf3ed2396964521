/*
 * Stand-in for the Nokia UI API's FullCanvas, which no package registry serves: only what the game
 * uses of it, on MIDP 2.0's own full screen mode.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * A Canvas that covers the whole screen, so the soft keys reach keyPressed as raw key codes.
 */
public abstract class FullCanvas extends Canvas
{
  protected FullCanvas()
  {
    setFullScreenMode(true);
  }
}
