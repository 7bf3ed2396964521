/*
 * Builds the 3x3 grid of Elements by cutting the level background into cell-sized pieces. It
 * tracks the current target in the static boobs and in actualElement, and the hand drawn on the
 * last pressed cell. The static elements and boobs fields are what Element reads when it paints
 * and is hit. The field counts as solved when no cell is covered.
 */
package ralbevia;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Playfield haelt alle Elemente 
 */
public class Playfield {
    public static Boobs boobs; 
    public static Element[][] elements; 
    private Element actualElement;
    public static Image handImage;
    private int appearXIndex;
    private int appearYIndex;
    private boolean hand=false;
    private int handX=0,handY=0;
    
    /**
     * Creates a new Playfield
     *
     * @param im Picture for the Elements
     */
    public Playfield(Image im, int width, int height, int color) {
	// Counts the cells row by row from 1 to 9. It is both the number shown on the cell and, minus
	// one, its index into the cut images.
	int sollnumber = 0;
	int ex =
	    Config.NUMBERXELEMENT;
	    
	int ey =
	    Config.NUMBERYELEMENT;
	
	// These are set before getImages, because the cutting uses Element's size.
	Element.WIDTH=Config.ELEMENTDIMENSIONX;
	Element.HEIGHT=Config.ELEMENTDIMENSIONY;
	// Indexed [column][row]; cell (2,1) lies at x=84, y=33.
	elements = new Element[ex][ey];
	Image[] images = getImages(im,ex,ey);
	int x = 0, y = 0;
	
	// Alle Images dranw"ursten
	for (int j=0; j < ey; j++) {
	    
	    for (int i=0; i < ex; i++) {
		sollnumber++;
		
		// Create the Element
		elements[i][j] = new Element(images[sollnumber-1],
					     x,y,
					     sollnumber,
					     color);
		x+=Element.WIDTH;
	    }
	    x=0;
	    y+=Element.HEIGHT;
	}

	try {
	    handImage =Image.createImage(Config.RESOURCE+"hand.png");
	} catch (IOException iox) {
	    iox.printStackTrace();
	}
	
    }

    /**
     * Each piece gets the large image drawn at a negative offset, so that only its part falls
     * inside. Piece j=1, i=2 is drawn at (-42,-66). Without a large image, each piece shows its
     * "row/column" label instead.
     */
    public Image[] getImages(Image largeImage,
			     int nrImgsHorizontal,
			     int nrImgsVertical) {
	Image[] smallImages =
	    new Image[nrImgsHorizontal * nrImgsVertical ];
	
	int smallImageWidth=Element.WIDTH;
	
	int smallImageHeight=Element.HEIGHT;
	
	int num=0;
	for (int i=0; i < nrImgsVertical; i++) {
	    for (int j=0; j < nrImgsHorizontal; j++) {
		
		smallImages[num]=
		    Image.createImage(smallImageWidth,smallImageHeight);
		Graphics g=smallImages[num].getGraphics();
		g.setClip(0,0,smallImageWidth,smallImageHeight);
		if (largeImage!=null) g.drawImage(largeImage,
						  -(j*smallImageWidth),
						  -(i*smallImageHeight),
						  0);
		else g.drawString(i+"/"+j,0,0,Graphics.TOP|Graphics.LEFT);
		num++;
	    }
	}
	return smallImages;
    }

    public void paint(Graphics g) {
	for(int i=0;i<Config.NUMBERXELEMENT;i++) {
	    for(int j=0;j<Config.NUMBERYELEMENT;j++) {
		try {
		    // A missing element is skipped, so the other cells are still painted.
		    elements[i][j].paint(g);
		} catch (NullPointerException e) {
		}
	    }
	}
	// The hand stays on the last pressed cell until the next disappear call.
	if (hand) {
	    g.drawImage(handImage,handX,handY,Graphics.TOP|Graphics.LEFT);
	}
	
	if (boobs != null) boobs.paint(g);
    }

    /**
     * True only when every cell has been uncovered.
     */
    public boolean solved() {
	for(int i=0;i<Config.NUMBERXELEMENT;i++) {
	    for(int j=0;j<Config.NUMBERYELEMENT;j++) {
		if (elements[i][j].isHidden() == true) return false;
	    }
	}
	return true;
    }

    public void disappear() {
	hand = false;
	Playfield.boobs=null;
	// actualElement is kept; hits on it do nothing after this, because it is no longer active.
	if (actualElement != null) actualElement.setAppear(false);
    }
    
    public boolean isHidden(int i,int j) {
	return elements[i][j].isHidden();
    }

    public void appear(int i, int j, int t) {
	appearXIndex=i;
	appearYIndex=j;
	
	elements[i][j].setAppear(true);
	actualElement = elements[i][j];
	boobs = new Boobs(t,actualElement.getX(),actualElement.getY());
	Config.soundAppear();
    }
    
    public void hit(int i, int j) {
	// Turns the cell index into pixels: cell (1,2) puts the hand at (42,66).
	handX =i*Element.WIDTH;
	handY =j*Element.HEIGHT;
	hand = true;

	if (actualElement != null) {
	    // Only a press on the cell of the current target passes the hit on.
	    if (appearXIndex == i &&
		appearYIndex == j) {
		actualElement.hit();
	    }
	}
	BoobsBuster.gameDisplayable.repaint();
    }
}
