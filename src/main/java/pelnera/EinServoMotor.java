/*
 * Opens a "Motor Shield" window holding one PanelEinServoSlider titled "Winkel". Its slider values
 * are only displayed.
 */
package pelnera;

import javax.swing.JFrame;

public class EinServoMotor extends JFrame {
	
	public EinServoMotor () {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Motor Shield");
		setBounds(160, 60, 400, 400);
		setLayout(null);	
		add(new PanelEinServoSlider(10, 10, "Winkel"));
		setVisible(true);		
	}	
}
