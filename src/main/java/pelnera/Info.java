/*
 * Opens a fixed-size info window with one HTML label: the program title, a tagline and three web
 * addresses. It has no state and no listeners.
 */
package pelnera;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class Info extends JFrame{

	public Info() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Info");
		setBounds(350, 70, 500, 240);
		setResizable(false);
		setLayout(null);
		JLabel lbl = new JLabel();
		// The &nbsp; runs indent the address lines, because HTML would collapse ordinary spaces.
		lbl.setText("<html><body><font face = \"Arial\"> <h1>Arduinodude </h1>" +
					"<h2>Das universelle Arduino Interface! </h2><br>" +
					"<p>besuchen Sie uns auf: <br><br>" +
					"&nbsp; &nbsp; &nbsp; www.site-one.example <br>" +
					"&nbsp; &nbsp; &nbsp; www.site-two.example<br>" +
					"&nbsp; &nbsp; &nbsp; www.site-three.example <br></p></font>" +
					"</body></html>");
		lbl.setBounds(50, 0, 440, 200);
		lbl.setVisible(true);
		add(lbl);
		setVisible(true);
	}
}
