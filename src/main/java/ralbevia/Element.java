/*
 * One cell of the grid. While covered it paints a coloured bevelled tile with its number. While
 * covered and active it paints the current target through Playfield's static boobs. Once hit while
 * active, it is uncovered for good and shows its own piece of the background image.
 */
package ralbevia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Element {
    public static int WIDTH = 20;
    public static int HEIGHT = 20;

    private boolean hidden = true;
    private boolean active = false;
    private Image image;

    private int color;
    public int xPos;
    public int yPos;

    /**
     * Number is the correct Place
     */
    private int number;

    public Element(Image
		   i,
		   int x,
		   int y,
		   int num,
		   int c) {
	// With no image given, a placeholder is drawn: a frame and the x coordinate as text.
	if (i==null) {
	    i = Image.createImage(WIDTH,HEIGHT);
	    Graphics g=i.getGraphics();
	    g.setColor(0,0,0);
	    g.drawRect(0,0,g.getClipWidth()-1,g.getClipHeight()-1);
	    g.drawString(Integer.toString(x),1,1,Graphics.TOP|Graphics.LEFT);
	}
	image=i;
	xPos=x;
	yPos=y;
	number=num;
	color=c;
    }

    public int getX() {
	return xPos;
    }

    public int getY() {
	return yPos;
    }
    
    public void paint(Graphics g) {
	if (hidden) {
	    // Active means the current target sits in this cell, so the target is drawn instead of the
	    // tile.
	    if (active) {
		Playfield.boobs.paint(g);
	    } else {
		g.setColor(this.color);
		g.fillRect(xPos,yPos,WIDTH,HEIGHT);
		
		// Rand
		g.setColor(128,128,255);
		// Light top and left edges with dark bottom and right edges give the raised look.
		g.drawLine(xPos,yPos,xPos+WIDTH-1,yPos);
		g.drawLine(xPos,yPos,xPos,yPos+HEIGHT-1);
		
		g.setColor(0,0,64);
		g.drawLine(xPos+WIDTH-1,yPos,xPos+WIDTH-1,yPos+HEIGHT-1);
		g.drawLine(xPos,yPos+HEIGHT-1,xPos+WIDTH-1,yPos+HEIGHT-1);
		
		// Nummer
		g.setColor(0,0,0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,
				       Config.FONTSTYLE,
				       Font.SIZE_LARGE));
		
		// The number is centred and set 1/7 of the cell height down, which is 4 pixels for a
		// height of 33.
		g.drawString(Integer.toString(number),
			     xPos+WIDTH/2,
			     yPos+Config.ELEMENTDIMENSIONY/7,
			     Graphics.TOP|Graphics.HCENTER
			     );
	    }
	} else {
	    g.drawImage(image,
			xPos,
			yPos,
			Graphics.TOP|Graphics.LEFT);
	}
    }

    public boolean isHidden() {
	return hidden;
    }

    /**
     * A hit on an inactive cell does nothing. On an active cell, hidden becomes false and never
     * turns back, which is what solved() counts.
     */
    public void hit() {
	if (active) {
	    hidden=false;
	    Playfield.boobs.hit();
	    Config.soundHit();
	    BoobsBuster.gameDisplayable.repaint();
	}
    }

    public void setAppear(boolean state) {
	active=state;
    }
}
