/*
 * Shows six vertical sliders from -100 to 100, each with a label underneath giving its value.
 * Positive values get a leading plus sign. The values are only displayed; no other class is
 * notified.
 */
package pelnera;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

	class PanelEinServoSlider extends JPanel implements ChangeListener {

		JSlider [] sli = new JSlider [6];
		JLabel [] lbl = new JLabel [6];

		public PanelEinServoSlider (int x, int y, String beschriftung) {
			setBounds(x, y, 245, 260);
			setLayout(null);
			setBorder(BorderFactory.createTitledBorder(beschriftung));
			platziereKomponenten();			
		}	

		private void platziereKomponenten() {
			for (int i = 0; i < 6; i++) {
				sli[i] = new JSlider(JSlider.VERTICAL, -100, 100, 0);
				// Columns are 38 pixels apart, so the sixth slider starts at x=200, inside the
				// 245-pixel-wide panel.
				sli[i].setBounds(10 + 38 * i, 20, 30, 200);
				add(sli[i]);
				sli[i].addChangeListener(this);
				lbl[i] = new JLabel("0");
				lbl[i].setBounds(6 + 38 * i, 215, 37, 25);
				lbl[i].setHorizontalAlignment(JLabel.CENTER);
				add(lbl[i]);	
			}		
		}
		/**
		 * Any slider change rewrites all six labels, not just the one that changed. For example,
		 * 25 shows "+25", 0 shows "0" and -30 shows "-30".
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
