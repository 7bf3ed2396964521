/*
 * A single target in a grid cell. It stores its type, position and point value, and adds that
 * value to the shared static score in GameDisplayable on its first hit. Until hit it draws the
 * picture for its type; after that it draws its score in red, centred on the cell.
 */
package ralbevia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Boobs {
    public static int BOB1=1;
    public static int BOB2=2;
    public static int BOB3=3;
    
    private boolean hit = false;
    private int type;
    private int score;
    private Image image;

    int x;
    int y;
    
    public Boobs(int t,int xPos,int yPos) {
	type = t;
	// With the types 1 to 3 used by the game, this gives 10, 20 or 30 points.
	score = type*10;
	x = xPos;
	y = yPos;
    }
    
    public void hit() {
	// Only the first hit counts, so repeated hits on the same target do not add its score again.
	if (!hit) {
	    hit =true;
	    GameDisplayable.score+=this.score;	    
	}
    }

    public void paint(Graphics g) {
	if (hit) {
	    g.setColor(255,0,0);
	    g.drawString(Integer.toString(score),
			 x+Element.WIDTH/2,
			 y+Element.HEIGHT/2,
			 Graphics.BASELINE|Graphics.HCENTER
			 );
	} else {
	    if (type == BOB1) {
		g.drawImage(BoobsBuster.im1,x,y,Graphics.TOP|Graphics.LEFT);
	    } else if (type == BOB2) {
		g.drawImage(BoobsBuster.im2,x,y,Graphics.TOP|Graphics.LEFT);
	    } else if (type == BOB3) {
		g.drawImage(BoobsBuster.im3,x,y,Graphics.TOP|Graphics.LEFT);
	    }
	}
    }
}
