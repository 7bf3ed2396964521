package de.pritavio.GameAPI;

import java.util.Vector;

/**
 * The best scores, best first, kept in a record store with one record "points name" per place.
 */
public class ScoreList
{
  public static final int LENGTH = 10;

  public Vector scoreVector = new Vector();
  private DBManager dbm;

  public ScoreList(String recordStoreName)
  {
    dbm = new DBManager(recordStoreName);
    Vector records = dbm.read();
    for (int i = 0; i < records.size(); i++)
    {
      String record = (String) records.elementAt(i);
      // Records are points, a space, then the name, so the first space ends the number even when
      // the name holds spaces.
      int space = record.indexOf(' ');
      scoreVector.addElement(new Score(Integer.parseInt(record.substring(0, space)),
                                       record.substring(space + 1)));
    }
  }

  /**
   * The place, from 0, that the points would take: after all scores that are as good, or -1 when
   * the list is full and the points are no better than its last.
   */
  public int inList(int points)
  {
    for (int i = 0; i < scoreVector.size(); i++)
    {
      // Strictly greater, so a tie goes after the equal scores: 50 against 100, 50, 40 takes place
      // 2.
      if (points > ((Score) scoreVector.elementAt(i)).points)
        return i;
    }
    if (scoreVector.size() < LENGTH)
      return scoreVector.size();
    return -1;
  }

  /**
   * Puts the score at its place, drops the one that falls off the end, and saves the places that
   * changed.
   */
  public void add(Score score)
  {
    int place = inList(score.points);
    if (place == -1)
      return;
    // Places below stored already have a record and are overwritten; later places are appended, so
    // the store never grows past LENGTH records.
    int stored = scoreVector.size();
    scoreVector.insertElementAt(score, place);
    // Only one score can fall off, since the list held at most LENGTH before the insert.
    if (scoreVector.size() > LENGTH)
      scoreVector.removeElementAt(LENGTH);
    // Every place from the insert on has shifted, so each one is written again.
    for (int i = place; i < scoreVector.size(); i++)
    {
      Score s = (Score) scoreVector.elementAt(i);
      if (i < stored)
        dbm.set(i + 1, s.points + " " + s.name);
      else
        dbm.append(s.points + " " + s.name);
    }
  }
}
