/*
 * Checks that choosing EXIT from the start menu clears BoobsBuster.instance and leaves
 * MicroEmulator without a current BoobsBuster.
 */
package ralbevia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MIDletTest
{
  @Test
  public void exitFromTheMenuDestroysTheMIDlet() throws Exception
  {
    choose(StartDisplayable.EXIT);
    assertNull(BoobsBuster.instance);
    assertFalse(MIDletBridge.getCurrentMIDlet() instanceof BoobsBuster);
  }
}
