/*
 * Shows six vertical sliders from -100 to 100, each with a centred label underneath giving its
 * value. Positive values get a plus sign. The values are only displayed.
 */
package pelnera;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelServoSliders extends JPanel implements ChangeListener {

	JSlider [] sli = new JSlider [6];
	JLabel [] lbl = new JLabel [6];

	public PanelServoSliders (int x, int y, String beschriftung) {
		this.setBounds(x, y, 245, 260);
		this.setLayout(null);
		this.setBorder(BorderFactory.createTitledBorder(beschriftung));
		platziereKomponenten();			
	}	

	private void platziereKomponenten() {
		for (int i = 0; i < 6; i++) {
			sli[i] = new JSlider(JSlider.VERTICAL, -100, 100, 0);
			// Slider columns are 38 pixels apart, and each label is shifted 4 pixels left and made
			// 7 pixels wider so the text sits centred under its slider.
			sli[i].setBounds(10 + 38 * i, 20, 30, 200);
			this.add(sli[i]);
			sli[i].addChangeListener(this);
			lbl[i] = new JLabel("0");
			lbl[i].setBounds(6 + 38 * i, 215, 37, 25);
			lbl[i].setHorizontalAlignment(JLabel.CENTER);
			this.add(lbl[i]);	
		}		
	}
	/**
	 * Every change rewrites all six labels; for example, 40 shows "+40", while 0 and negative
	 * values show without a sign.
	 */
	public void stateChanged(ChangeEvent e) {
		for (int i = 0; i < 6; i++) {
			if (sli[i].getValue() > 0)
				lbl[i].setText("+" + String.valueOf(sli[i].getValue()));
			else
				lbl[i].setText(String.valueOf(sli[i].getValue()));
		}		
	}
}
