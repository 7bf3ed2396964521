/*
 * Plays the game through its start menu with key presses and checks scoring, the change of level,
 * the game over, name entry, the high score screen and the slideshow, mostly by reading
 * BoobsBuster's static fields. Before each test, any screen thread is stopped, the Config values
 * that tests change are restored and the start screen is shown. The helpers wait for a new target,
 * turn its position into the number key of its cell and read one pixel of an image.
 */
package ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.pritavio.GameAPI.DBManager;
import de.pritavio.GameAPI.DisplayScore;
import de.pritavio.GameAPI.Score;
import de.pritavio.GameAPI.ScoreList;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameTest extends MIDletTest
{
  @Before
  public void backToStart() throws Exception
  {
    // A game or solved screen from an earlier test is stopped here, so that its thread stops
    // running while this test works.
    if (BoobsBuster.gameDisplayable != null)
      BoobsBuster.gameDisplayable.stopThread();
    if (BoobsBuster.solvedDisplay != null)
      BoobsBuster.solvedDisplay.stopThread();
    // These Config fields are static and one test sets the duration to 300, so each test starts
    // from 180000 and 150 again.
    Config.STARTDURATION = 180000;
    Config.STARTAPPEAR = 150;
    BoobsBuster.startDisplay.toggle = false;
    BoobsBuster.display.setCurrent(BoobsBuster.startDisplay);
    waitFor(StartDisplayable.class);
  }

  /**
   * Waits for a target other than the last one.
   */
  private static Boobs nextTarget(Boobs last) throws Exception
  {
    Boobs target = Playfield.boobs;
    // Polls Playfield.boobs every 5 ms, up to 2000 times (about 10 s), until it is set and differs
    // from last; when that time runs out it returns null or last.
    for (int i = 0; i < 2000 && (target == null || target == last); i++)
    {
      Thread.sleep(5);
      target = Playfield.boobs;
    }
    return target;
  }

  private static int cellKey(Boobs target)
  {
    // Column x / ELEMENTDIMENSIONX plus three times row y / ELEMENTDIMENSIONY, counted from KEY1,
    // reads the 3x3 cells left to right and then down; column 2 of row 1 gives KEY1 + 5.
    return Config.KEY1 + target.x / Config.ELEMENTDIMENSIONX + 3 * (target.y / Config.ELEMENTDIMENSIONY);
  }

  private static int pixel(Image image, int x, int y)
  {
    int[] rgb = new int[1];
    image.getRGB(rgb, 0, 1, x, y, 1, 1);
    // Masks off the alpha byte, so a pixel compares as 0xRRGGBB.
    return rgb[0] & 0xffffff;
  }

  @Test
  public void startMenuMovesAndOpensTheGame() throws Exception
  {
    StartDisplayable start = BoobsBuster.startDisplay;
    // Up at the top keeps the selection there, wherever an earlier test left it.
    for (int i = 0; i < 3; i++)
      press(UP);
    assertSame(start.start, start.m.getSelectedItem());
    press(DOWN);
    assertSame(start.highscore, start.m.getSelectedItem());
    press(UP);
    assertSame(start.start, start.m.getSelectedItem());
    press(Config.FIRE);
    waitFor(GameDisplayable.class);
    assertEquals(0, GameDisplayable.level);
    assertNotNull(BoobsBuster.gameDisplayable.runner);
  }

  @Test
  public void onlyTheTargetsCellScoresItsPointsOnce() throws Exception
  {
    choose(StartDisplayable.START);
    waitFor(GameDisplayable.class);
    Boobs target = nextTarget(null);
    // The next cell index mod 9 is always a wrong cell, with 8 wrapping to 0, and pressing it must
    // score nothing.
    press(Config.KEY1 + (cellKey(target) - Config.KEY1 + 1) % 9);
    assertEquals(0, GameDisplayable.score);
    press(cellKey(target));
    int points = GameDisplayable.score;
    assertTrue("scored " + points, points == 10 || points == 20 || points == 30);
    // A second hit on the same target must not add its points again.
    press(cellKey(target));
    assertEquals(points, GameDisplayable.score);
  }

  @Test
  public void uncoveringAllCellsLeadsToTheNextLevel() throws Exception
  {
    choose(StartDisplayable.START);
    waitFor(GameDisplayable.class);
    Boobs target = null;
    // Each pass waits for a new target and hits it, for at most 100 targets, until the playfield
    // reports solved.
    for (int i = 0; i < 100 && !GameDisplayable.playfield.solved(); i++)
    {
      target = nextTarget(target);
      press(cellKey(target));
    }
    SolvedDisplayable solved = (SolvedDisplayable) waitFor(SolvedDisplayable.class);
    assertEquals(SolvedDisplayable.NEXTLEVEL, solved.type);

    press(Config.FIRE);
    waitFor(GameDisplayable.class);
    assertEquals(1, GameDisplayable.level);
    // Level 1 waits STARTAPPEAR * FAKTOR / 100 in integer arithmetic, with STARTAPPEAR reset to
    // 150 before the test.
    assertEquals(Config.STARTAPPEAR * Config.FAKTOR / 100, GameDisplayable.delay);
    // The top left pixel of the shown image must match /bg2.png, the level 1 background.
    assertEquals(pixel(Image.createImage("/bg2.png"), 0, 0), pixel(BoobsBuster.image, 0, 0));
    assertTrue(Playfield.elements[0][0].isHidden());

    // A new game starts again on the first level.
    backToStart();
    choose(StartDisplayable.START);
    waitFor(GameDisplayable.class);
    assertEquals(0, GameDisplayable.level);
    assertEquals(pixel(Image.createImage("/bg1.png"), 0, 0), pixel(BoobsBuster.image, 0, 0));
  }

  @Test
  public void timeOutEndsTheGameWithNameEntryOnlyForAScoreThatMakesTheList() throws Exception
  {
    // A 300 ms round ends on time with no key pressed, so the score stays 0.
    Config.STARTDURATION = 300;
    BoobsBuster.scoreList = new ScoreList("test-full");
    // Ten scores of 50 fill the list, so a score of 0 cannot enter and FIRE leads straight back to
    // the start screen; with the list "test-open" the test expects name entry instead.
    for (int i = 0; i < ScoreList.LENGTH; i++)
      BoobsBuster.scoreList.add(new Score(50, "best"));
    choose(StartDisplayable.START);
    SolvedDisplayable over = (SolvedDisplayable) waitFor(SolvedDisplayable.class);
    assertEquals(SolvedDisplayable.GAMEOVER, over.type);
    press(Config.FIRE);
    waitFor(StartDisplayable.class);

    BoobsBuster.scoreList = new ScoreList("test-open");
    choose(StartDisplayable.START);
    waitFor(SolvedDisplayable.class);
    press(Config.FIRE);
    waitFor(NewScoreDisplay.class);
  }

  @Test
  public void softKeysPauseAndResumeAndFireWhilePausedEndsTheGame() throws Exception
  {
    choose(StartDisplayable.START);
    GameDisplayable game = (GameDisplayable) waitFor(GameDisplayable.class);
    press(Config.SOFTKEY1);
    assertTrue(GameDisplayable.exit.isVisible());
    assertNull(game.runner);
    // The remaining time is read while the game is paused.
    long left = GameDisplayable.clock.d.getTime();
    Thread.sleep(1500);

    press(Config.SOFTKEY2);
    assertFalse(GameDisplayable.exit.isVisible());
    assertNotNull(game.runner);
    Thread.sleep(400);
    // After 1.5 s paused and 0.4 s running, less than 1 s may have gone from the clock.
    assertTrue("the pause was counted", left - GameDisplayable.clock.d.getTime() < 1000);

    press(Config.SOFTKEY1);
    // FIRE while paused ends the game.
    press(Config.FIRE);
    SolvedDisplayable over = (SolvedDisplayable) waitFor(SolvedDisplayable.class);
    assertEquals(SolvedDisplayable.GAMEOVER, over.type);
  }

  @Test
  public void nameEntryStoresTheScoreAtItsPlaceAndTheName() throws Exception
  {
    BoobsBuster.scoreList = new ScoreList("test-names");
    // One hit scores between 5 and 100, so it takes place 1: the title shows #2, record 2 is
    // overwritten with the new score and "5 b" moves to an appended record 3.
    BoobsBuster.scoreList.add(new Score(100, "a"));
    BoobsBuster.scoreList.add(new Score(5, "b"));
    choose(StartDisplayable.START);
    waitFor(GameDisplayable.class);
    press(cellKey(nextTarget(null)));
    int points = GameDisplayable.score;
    press(Config.SOFTKEY1);
    press(Config.FIRE);
    waitFor(SolvedDisplayable.class);
    press(Config.FIRE);

    NewScoreDisplay entry = (NewScoreDisplay) waitFor(NewScoreDisplay.class);
    assertEquals("New Score #2", entry.getTitle());
    entry.tf.setString("Tester");
    entry.commandAction(entry.ok, entry);
    // A second OK must not store the score again, so the store still holds three records.
    entry.commandAction(entry.ok, entry);
    waitFor(StartDisplayable.class);
    assertEquals("Tester", BoobsBuster.user);
    // The first record of BoobsBuster.dbm holds the name last entered.
    assertEquals("Tester", BoobsBuster.dbm.read().firstElement());
    Vector records = new DBManager("test-names").read();
    assertEquals(3, records.size());
    assertEquals(points + " Tester", records.elementAt(1));
  }

  @Test
  public void highscoreScreenShowsTheListUntilOK() throws Exception
  {
    BoobsBuster.scoreList = new ScoreList("test-show");
    BoobsBuster.scoreList.add(new Score(30, "x"));
    choose(StartDisplayable.HIGHSCORE);
    DisplayScore scores = (DisplayScore) waitFor(DisplayScore.class);

    Image screen = Image.createImage(128, 128);
    // paint is made accessible so that the test can draw the screen into an off-screen 128x128
    // image.
    Method paint = DisplayScore.class.getDeclaredMethod("paint", new Class[] {Graphics.class});
    paint.setAccessible(true);
    paint.invoke(scores, new Object[] {screen.getGraphics()});
    // The row of the first entry must start with 0xc8c8c8 and the row below it with white.
    assertEquals(0xc8c8c8, pixel(screen, 0, Config.FONTHEIGHT + 2));
    assertEquals(0xffffff, pixel(screen, 0, 2 * Config.FONTHEIGHT + 2));

    // Sends the screen a new OK command directly.
    scores.this_commandPerformed(new Command("OK", Command.BACK, 1), scores);
    waitFor(StartDisplayable.class);
  }

  @Test
  public void slideshowRunsUntilAnyKey() throws Exception
  {
    choose(StartDisplayable.SLIDESHOW);
    SlideDisplayable slides = (SlideDisplayable) waitFor(SlideDisplayable.class);
    assertNotNull(slides.runner);
    press(Config.KEY1);
    waitFor(StartDisplayable.class);
    assertNull(slides.runner);
  }
}
