/*
 * Shared helpers for the screen tests: waitFor polls the current Displayable, press calls its
 * keyPressed by reflection and choose combines presses to pick an item of the start menu.
 */
package ralbevia;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test class in MicroEmulator's headless runner, and drives its screens.
 */
public abstract class MIDletTest
{
  /**
   * Key codes that the tests press to move a menu selection up and down.
   */
  public static final int UP = -1;
  public static final int DOWN = -2;

  @BeforeClass
  public static void startMIDlet() throws Exception
  {
    Headless.main(new String[] {"--appclassloader", "system", "ralbevia.BoobsBuster"});
    waitFor(StartDisplayable.class);
  }

  public static Displayable current()
  {
    // Gives null until the MIDlet has set display, so waitFor can poll during startup.
    return BoobsBuster.display == null ? null : BoobsBuster.display.getCurrent();
  }

  public static Displayable waitFor(Class screen) throws InterruptedException
  {
    // Polls every 50 ms, up to 200 times (about 10 s); after that the assert fails and names the
    // screen that is shown.
    for (int i = 0; i < 200 && !screen.isInstance(current()); i++)
      Thread.sleep(50);
    assertTrue("shows " + screen.getName() + ", not " + current(), screen.isInstance(current()));
    return current();
  }

  public static void press(int keyCode) throws Exception
  {
    // Calls keyPressed on the test's own thread, so the key has been handled when press returns.
    current().getClass().getMethod("keyPressed", new Class[] {int.class})
      .invoke(current(), new Object[] {new Integer(keyCode)});
  }

  /**
   * Picks StartDisplayable.START, HIGHSCORE, SLIDESHOW or EXIT from the start menu.
   */
  public static void choose(int item) throws Exception
  {
    // Three UPs reach the top of the menu from any item, and item - 1 DOWNs follow, so item counts
    // from 1.
    for (int i = 0; i < 3; i++)
      press(UP);
    for (int i = 1; i < item; i++)
      press(DOWN);
    press(Config.FIRE);
  }
}
