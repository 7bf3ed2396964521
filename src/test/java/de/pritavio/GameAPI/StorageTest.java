/*
 * Checks that DBManager hands back its records in id order, an empty one included, and that a full
 * ScoreList keeps the ten best scores, with a tie placed after the equal score, in a form that a
 * fresh load from the store reads back the same.
 */
package de.pritavio.GameAPI;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import ralbevia.MIDletTest;

public class StorageTest extends MIDletTest
{
  @Test
  public void recordsReadBackInOrder() throws Exception
  {
    DBManager dbm = new DBManager("test-db");
    dbm.append("first");
    // An empty string is stored as a record of no bytes, which read must still turn back into "".
    dbm.append("");
    // set overwrites record id 1 in place, so the store keeps two records.
    dbm.set(1, "second");
    // A second DBManager on the same name reads the record store, not any state of the first
    // object.
    Vector records = new DBManager("test-db").read();
    assertEquals(2, records.size());
    assertEquals("second", records.elementAt(0));
    assertEquals("", records.elementAt(1));
  }

  @Test
  public void aFullListKeepsTheTenBestAcrossRestarts() throws Exception
  {
    ScoreList list = new ScoreList("test-scores");
    // Each new score beats every one before it and goes in at place 0, so the list ends as 100
    // down to 10 and is full.
    for (int points = 10; points <= 100; points += 10)
      list.add(new Score(points, "p" + points));
    assertEquals(-1, list.inList(10));
    assertEquals(9, list.inList(11));
    // 50 is at index 5 (100, 90, 80, 70, 60, 50), and an equal score is not better, so it takes
    // place 6.
    assertEquals(6, list.inList(50));
    // Inserting at 6 drops the 10 off the end, and places 6 to 9 are rewritten with set because
    // all of them were stored before; the last is now 20.
    list.add(new Score(50, "new"));

    ScoreList again = new ScoreList("test-scores");
    assertEquals(10, again.scoreVector.size());
    Score first = (Score) again.scoreVector.elementAt(0);
    Score tied = (Score) again.scoreVector.elementAt(6);
    Score last = (Score) again.scoreVector.elementAt(9);
    assertEquals(100, first.points);
    assertEquals("new", tied.name);
    assertEquals(50, tied.points);
    assertEquals(20, last.points);
  }
}
