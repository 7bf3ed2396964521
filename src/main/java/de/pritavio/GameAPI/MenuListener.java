package de.pritavio.GameAPI;

/**
 * Told which MenuItem was chosen, by Menu.select or MenuItem.perform.
 */
public interface MenuListener
{
  public void select(MenuItem mi);
}
