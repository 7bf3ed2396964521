package de.pritavio.GameAPI;

/**
 * Told when the user leaves a DisplayScore with its OK command.
 */
public interface ScoreDisplayListener
{
  public void scoreFinished();
}
