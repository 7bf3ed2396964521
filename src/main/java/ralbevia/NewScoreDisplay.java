/*
 * Form shown for a new high score at the given rank. It shows an image and a name field filled in
 * with the current user. The first OK saves the name as the user, adds the current game score
 * under that name to the score list, and returns to the start screen.
 */
package ralbevia;

import de.pritavio.GameAPI.Score;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.TextField;

public class NewScoreDisplay extends Form
    implements CommandListener {
    
    Image image;
    /**
     * Holds up to 15 characters of any kind.
     */
    TextField tf = new TextField("Name","noname",15,TextField.ANY);
    Command ok = new Command("OK",Command.BACK,0);
    int rank;
    /**
     * Makes sure a repeated OK does not add the score twice.
     */
    boolean stored =false;
    
    public NewScoreDisplay(int r) {
	super("New Score #"+r);
	rank = r;
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void jbInit() throws Exception
    {
	try {
	    image =Image.createImage(Config.RESOURCE+"newhighscore.png");
	    ImageItem it = new ImageItem(null,image,ImageItem.LAYOUT_CENTER, null);
	    append(it);
	} catch (IOException iox) {
	    iox.printStackTrace();
	}

	tf.setString(BoobsBuster.user);
	append(tf);
	addCommand(ok);
	setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
	if (command == ok && !stored) {
	    stored = true;
	    
	    // The entered name is saved with dbm and becomes the current user for later games.
	    BoobsBuster.dbm.set(1,tf.getString());
	    BoobsBuster.user = tf.getString();
	    BoobsBuster.scoreList.add(
			     new Score(GameDisplayable.score,
				     tf.getString()
				     )
				);
	    BoobsBuster.startDisplay.toggle = false;
	    BoobsBuster.display.setCurrent(BoobsBuster.startDisplay);
	}
    }
}
