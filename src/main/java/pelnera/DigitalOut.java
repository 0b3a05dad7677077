/*
 * Opens a window with one checkbox per pin, 2 to 19, and writes the pin number and then 1 or 0
 * over a serial port each time a box is toggled. The port named by ArduinoDude.getPortname() is
 * opened at 9600 baud, 8 data bits, 1 stop bit and no parity after the window is shown, and is
 * closed when the window starts closing. While the window is open the ButtonsPanel buttons are
 * disabled; closing re-enables them.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jssc.SerialPort;
import jssc.SerialPortException;

public class DigitalOut extends JFrame implements ActionListener, WindowListener {
	private SerialPort sp;
	/**
	 * Sized 20 so that a pin number indexes its box directly; slots 0 and 1 stay null.
	 */
	private JCheckBox [] cb = new JCheckBox [20];
	private JLabel lblInfo;
	private JPanel pDigitalOut;

	public DigitalOut () {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("dig. OUT");
		this.setBounds(400, 120, 190, 550);
		setResizable(false);
		setLayout(null);

		pDigitalOut = new JPanel();
		pDigitalOut.setBounds(40, 10, 100, 490);
		pDigitalOut.setLayout(null);
		pDigitalOut.setBorder(BorderFactory.createTitledBorder("Pins"));
		add(pDigitalOut);

		for (int i = 2; i <= 19; i++) {
			cb[i] = new JCheckBox("Pin" + String.valueOf(i));
			// The offset i*25-30 puts Pin2 at y=20 and Pin19 at y=445, inside the 490-pixel-high
			// panel.
			cb[i].setBounds(10, i * 25 - 30, 80, 25);
			pDigitalOut.add(cb[i]);
			cb[i].addActionListener(this);
		}              

		lblInfo = new JLabel("gesendet: nix");
		lblInfo.setBounds(10, 500, 200, 25);
		add(lblInfo);	

		setVisible(true);
		addWindowListener(this);

		try {
			sp = new SerialPort(ArduinoDude.getPortname());
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
		} catch (SerialPortException e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Two writeInt calls send the pin, then the value, and the label changes only after both
	 * succeed.
	 */
	private void writeToDigitalPin(int pin, int value) {
		try {
			sp.writeInt(pin);
			sp.writeInt(value);
			lblInfo.setText("gesendet: Pin: " + pin + "  Wert: " + value);
		} catch (SerialPortException e) {
			cb[pin].setSelected(value == 0); // nicht gesendet: Haken wieder wie vorher
			e.printStackTrace();
		}
	}		

	public void actionPerformed(ActionEvent e) {
		// A linear search matches the event source to its pin; a checked box sends 1 and an
		// unchecked box sends 0.
		for(int i = 2; i <= 19; i++)
		if (e.getSource() == cb[i]) {
			writeToDigitalPin(i, cb[i].isSelected()?1:0);									
		}

	}

	
	public void windowActivated(WindowEvent e) {		
	}
	
	public void windowClosed(WindowEvent arg0) {
	}
	
	public void windowClosing(WindowEvent arg0) {
		System.out.println("geschlossen");
		ButtonsPanel.aktiviereButtons();
		try {
			sp.closePort();
		} catch (SerialPortException e) {
			e.printStackTrace();
		} 
	}

	public void windowDeactivated(WindowEvent arg0) {
	}
	public void windowDeiconified(WindowEvent arg0) {
	}
	
	public void windowIconified(WindowEvent arg0) {
	}
	
	public void windowOpened(WindowEvent arg0) {
		System.out.println("geoeffnet");
		ButtonsPanel.deaktiviereButtons();
	}
}
