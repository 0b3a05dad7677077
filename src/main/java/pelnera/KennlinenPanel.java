/*
 * Draws six 3-pixel dots in fixed colours. All six share the horizontal position x, and each dot's
 * height comes from its row offset plus the matching entry of v. Callers set v and x, then call
 * male() to repaint.
 */
package pelnera;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

	class KennlinenPanel extends JPanel {
		private Graphics2D grf;
		private int x;
		private int [] v = new int [6];
		Color [] c = {Color.RED, Color.GREEN, Color.MAGENTA, Color.BLUE, Color.BLACK, Color.ORANGE};
		
		KennlinenPanel () {
			setBounds(50, 20, 650, 650);
			setBorder(BorderFactory.createLineBorder(Color.black));		
		}
		
		public void setV (int [] v) {
			// Keeps the caller's array itself, so later changes to it show on the next repaint.
			// The array must hold at least six entries.
			this.v = v;
		}
		
		public void setX (int x) {
			this.x = x;
		}
				
		protected void paintComponent (Graphics g) {
			grf = (Graphics2D) g;
			grf.setPaintMode();
			for (int i = 0; i < 6; i++) {
				grf.setColor(c[i]);
				// Row i starts at y=60+105*i; for example, i=2 with v[2]=10 draws the dot at
				// y=280.
				grf.fillOval(x, 60 + v[i] + 105 * i, 3, 3);	
			}			
		}
		
		public void male () {
			repaint();
		}
	}
