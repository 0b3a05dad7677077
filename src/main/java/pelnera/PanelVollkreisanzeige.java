/*
 * Draws a round dial gauge with a numeric readout label in the corner; its red pointer turns
 * clockwise from the top as the value grows. The constructor fixes size and position. setValue
 * turns a reading into a pointer angle and asks for a repaint. paint then draws the face, four
 * ticks and the pointer from that stored angle.
 */
package pelnera;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelVollkreisanzeige extends JPanel {
	private int radius;
	private int center;
	private int bitwert;
	private int x, y;
	private double min = 0.0, max = 1023.0;
	private double wert;// Zeigerwinkel im Bogenmass
	String beschriftung;
	JLabel lblWert = new JLabel();

	public PanelVollkreisanzeige(int xPos, int yPos, String beschriftung,
			int radius, double maximum) {
		super();
		this.beschriftung = beschriftung;
		this.radius = radius;
		max = maximum;
		// The panel is a radius-by-radius square, so this is its middle; the face drawn at offset
		// 20 with diameter radius - 40 is centred on the same point.
		center = radius / 2;
		setBorder(BorderFactory.createTitledBorder(beschriftung));
		lblWert.setBounds(10, 15, 50, 25);
		lblWert.setText(String.valueOf(min));
		lblWert.setForeground(Color.RED);
		add(lblWert);
		setBounds(xPos, yPos, radius, radius);
		setLayout(null);
	}

	public void setValue(double Messwert) {
		bitwert = (int) Messwert;
		// Scales the reading to a fraction of a full turn: with max 1024, a reading of 512 gives
		// 512 * 1000.1 / 1024 / 1000 ≈ 0.5 turn, about π radians, so the pointer points straight
		// down.
		this.wert = (Messwert * (1000.1 / max)) / 1000 * Math.PI * 2;
		repaint();
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.WHITE);
		g.fillOval(20, 20, radius - 40, radius - 40);
		g.setColor(Color.BLACK);
		g.drawOval(20, 20, radius - 40, radius - 40);
		// Ticks sit at j = 0, 256, 512 and 768; each runs from 5 px inside to 5 px outside the
		// face edge.
		for (double j = 0; j < 1024; j += 256) {
			double i = ((j *0.9776148582600196) / 1000) * Math.PI * 2;
			int x1 = (int) (center + (Math.cos(i - Math.PI / 2) * (radius - 50) / 2));
			int y1 = (int) (center + (Math.sin(i - Math.PI / 2) * (radius - 50) / 2));
			int x2 = (int) (center + (Math.cos(i - Math.PI / 2) * (radius - 30) / 2));
			int y2 = (int) (center + (Math.sin(i - Math.PI / 2) * (radius - 30) / 2));
			g.drawLine(x1, y1, x2, y2);
		}

		lblWert.setText(String.valueOf(bitwert));
		g.setColor(Color.RED);
		// Subtracting π/2 puts angle 0 at the top; because screen y grows downward, larger angles
		// move clockwise.
		x = (int) (center + (Math.cos(wert - Math.PI / 2) * (radius - 40) / 2));
		y = (int) (center + (Math.sin(wert - Math.PI / 2) * (radius - 40) / 2));
		g.setColor(Color.RED);
		g.drawLine(center, center, x, y);// Zeiger
		g.setColor(Color.BLACK);
		g.fillOval(center - 5, center - 5, 10, 10);
	}
}
