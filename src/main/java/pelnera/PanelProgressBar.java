/*
 * Shows six rows labelled A0 to A5, each with a 0 to 1023 progress bar and a number label.
 * setValues copies the first six entries of an array into those rows.
 */
package pelnera;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

class PanelProgressBar extends JPanel {
	private JProgressBar [] progBar = new JProgressBar [6];
	private JLabel [] lblBeschriftung = new JLabel[6];
	private JLabel [] lblValue = new JLabel [6];

	public PanelProgressBar (int x, int y, String beschriftung) {	
		this.setBounds(x, y, 350, 220);
		this.setLayout(null);
		this.setBorder(BorderFactory.createTitledBorder(beschriftung));
		platziereKomponenten();
	}	

	private void platziereKomponenten() {
		for (int i = 0; i < 6; i++) {
			lblBeschriftung[i] = new JLabel("A" + String.valueOf(i));
			// Rows are 30 pixels apart, so A5 sits at y=180 inside the 220-pixel-high panel.
			lblBeschriftung[i].setBounds(15, 30 + i * 30, 30, 25);
			this.add(lblBeschriftung[i]);
			progBar[i] = new JProgressBar(0, 1023);
			progBar[i].setBounds(40, 30 + i * 30, 255, 25);
			this.add(progBar[i]);
			lblValue[i] = new JLabel("0");
			lblValue[i].setBounds(305, 28 + i * 30, 50, 25);
			this.add(lblValue[i]);
		}
	}
	
	/**
	 * v must hold at least six entries. Any entry of 1024 or more is skipped and its row keeps its
	 * old display; for example, 1100 changes nothing, while 512 fills the bar about halfway.
	 */
	public void setValues (int [] v) {
		for (int i = 0; i < 6; i++) {
			if (v[i] < 1024) {
				progBar[i].setValue(v[i]);
				lblValue[i].setText(String.valueOf(v[i]));
			}
		}
	}
}
