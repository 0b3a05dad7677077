/*
 * Draws a horizontal scale from min to max with a red triangle marking value. setValue moves the
 * marker and repaints; setMin and setMax change only the ticks drawn on the next paint.
 */
package pelnera;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

	class PanelMesswertAnzeigeRechteckig extends JPanel {
		private int value = 0, min = 0;
		private int max = 1023;			

		public PanelMesswertAnzeigeRechteckig (int xPos, int yPos, String beschriftung) {	
			// The width is taken from the initial max of 1023, so a later setMax does not resize
			// the panel.
			setBounds(xPos, yPos, max + 20, 85);
			this.setBorder(BorderFactory.createTitledBorder(beschriftung));
			setVisible(true);
		}	
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			// Draws small ticks every 10 and longer, numbered ticks every 100, all shifted 10
			// pixels right. For example, x=300 draws its line at 310 and its number at 307.
			for(int x = min; x <= max; x += 10) {
				g.drawLine(x + 10, 25, x + 10, 35);		
				if (x % 100 == 0)
					g.drawLine(x + 10, 35, x + 10, 50);				
				String Zahl = String.valueOf(x);				
				if(x % 100 == 0)
					g.drawString(Zahl, x + 7, 65);			
			}

			// The triangle's tip sits at (value+10, 25), over the tick for that value, because the
			// ticks carry the same 10-pixel shift.
			int arx[] = {0 + value, 10 + value, 20 + value};
			int ary[] = {15, 25, 15};

			g.setColor(Color.RED);
			g.fillPolygon(arx, ary, arx.length);
		}		

		public void setValue (int x){
			this.value = x;
			repaint();
		}

		public void setMin (int x){
			this.min = x;
		}

		public void setMax (int x){
			this.max = x;
		}		
	}
