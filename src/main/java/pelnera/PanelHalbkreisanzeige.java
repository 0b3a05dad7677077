/*
 * Draws a half-circle gauge. setValue keeps the value as an integer for the label and turns it
 * into an angle; paint then draws a white half disc, five tick marks and a red needle pivoting at
 * (center, center). The scale runs from min, which is 0, up to the maximum given to the
 * constructor.
 */
package pelnera;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelHalbkreisanzeige extends JPanel {
	private int radius, center, bitwert;
	private int x, y;
	private double min = 0, max = 1023, wert;
	String beschriftung;
	JLabel lblWert = new JLabel();

	public PanelHalbkreisanzeige (int xPos, int yPos, String beschriftung, int radius, double maximum) {
		this.beschriftung = beschriftung;
		this.radius = radius;
		max = maximum;
		// center serves as both the x and the y of the needle pivot.
		this.center = radius / 2;
		this.setBorder(BorderFactory.createTitledBorder(beschriftung));
		lblWert.setBounds(10, 15, 50, 25);
		lblWert.setText(String.valueOf(min));
		lblWert.setForeground(Color.RED);
		add(lblWert);
		// A height of radius/2+20 shows only the upper half of the circle, plus room for the
		// titled border.
		setBounds(xPos, yPos, radius, radius / 2 + 20);
		setLayout(null);
	}	

	public void setValue (double wert) {
		this.bitwert = (int)wert;
		// maps the value onto a full-circle angle; paint() halves it for the half circle
		this.wert = wert * (1000.1 / max) / 1000 * Math.PI * 2;
		repaint();
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.WHITE);
		g.fillArc(20, 20, radius - 40, radius - 40, 0, 180);
		g.setColor(Color.BLACK);
		g.drawArc(20, 20, radius - 40, radius - 40, 0, 180);
		double i;
		// j takes the values 0, 256, 512, 768 and 1024, giving five ticks that run from radius
		// (radius-50)/2 to (radius-30)/2.
		for (double j = 0; j <= 1024 ; j += 256) {
			i = j * 0.9776148582600196 / 1000 * Math.PI * 2;		
			int x1 = (int) (center + Math.cos( i / 2 - Math.PI) * (radius - 50) / 2);
			int y1 = (int) (center + Math.sin( i / 2 - Math.PI) * (radius - 50) / 2);
			int x2 = (int) (center + Math.cos( i / 2 - Math.PI) * (radius - 30) / 2);
			int y2 = (int) (center + Math.sin( i / 2 - Math.PI) * (radius - 30) / 2);
			g.drawLine(x1, y1, x2, y2);			
		}
		lblWert.setText(String.valueOf(bitwert));
		
		x = (int) (center + Math.cos( wert / 2 - Math.PI) * (radius - 40) / 2);
		y = (int) (center + Math.sin( wert / 2 - Math.PI) * (radius - 40) / 2);
		// When the value equals min, the needle end is moved one pixel down.
		if (bitwert == min)
			y += 1;
		g.setColor(Color.RED);
		g.drawLine(center, center, x, y);
		g.setColor(Color.BLACK);
		g.fillOval(center - 5, center - 5, 10, 10);	
	}
}
