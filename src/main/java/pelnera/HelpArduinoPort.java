/*
 * Opens a small help window whose label explains where the Arduino IDE shows the serial port name,
 * and gives two sample port names.
 */
package pelnera;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class HelpArduinoPort extends JFrame {
	
	public HelpArduinoPort (){
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Hilfe");
		setBounds(400, 100, 500, 150);
		setLayout(null);
		// Swing renders the text as HTML because it starts with <html>, which is what makes the br
		// tags break lines.
		JLabel lbl = new JLabel();	
		lbl.setText("<html><body>Hier musst Du eintragen, an welchem seriellen Port Dein Arduino haengt."
					+ "<br><br> Die Bezeichnung steht in Deiner Arduino-IDE unten rechts: "
					+ "<br>z. B. COM3  oder   /dev/tty.usbmodem24131</body></html>");
		lbl.setBounds(20, 10, 470, 80);		
		lbl.setVisible(true);
		add(lbl);
		setVisible(true);		
	}
}
