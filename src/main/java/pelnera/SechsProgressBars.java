/*
 * Shows six analog readings from a serial device in one PanelProgressBar. The constructor opens
 * the port named by ArduinoDude.getPortname() at 9600 baud, 8N1, after the window is visible, and
 * registers for serial events. Each complete "@...#" frame is split on ';' and handed to the panel
 * as a six-element array. Opening the window disables the ButtonsPanel buttons; closing re-enables
 * them and closes the port.
 */
package pelnera;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class SechsProgressBars extends JFrame implements SerialPortEventListener, WindowListener {
	private SerialPort sp;
	private String sammler = "";
	private PanelProgressBar p;

	public SechsProgressBars() {
		// The port object is created first but is only opened after the window is shown.
		sp = new SerialPort(ArduinoDude.getPortname());
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("einfache Analoganzeigen");
		setBounds(400, 180, 390, 280);
		setResizable(false);
		setLayout(null);
		p = new PanelProgressBar(20, 20, "Analogwerte");
		add(p);
		setVisible(true);
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			sp.addEventListener(this);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
		addWindowListener(this);
	}

	@Override
	public void serialEvent(SerialPortEvent e) {
		try {
			sammler += sp.readString();
			// If readString returns null, += appends the text "null", which this strips out.
			sammler = sammler.replaceAll("null", "");// entfernt "null"
			sammler = sammler.replaceAll("\n", "");// entfernt "\n"
			sammler = sammler.replaceAll("\r", "");// entfernt "\r"
			// Each block from an "@" to the next "#" is parsed; text before the "@" is dropped, text
			// after the "#" stays for the next block.
			while (sammler.indexOf("@") > -1 & sammler.indexOf("#", sammler.indexOf("@")) > -1) {
				String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
				// Dropping the consumed frame first keeps the loop finite even if parsing below
				// throws.
				sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);
				String wert[];
				wert = block.split(";");
				// A fresh array for each frame; a frame with fewer than six fields still reaches
				// setValues as all zeros.
				int values[] = new int[6];
				for (int nummer = 0; nummer < 6; nummer++) {
					if (wert.length > 5)
						values[nummer] = Integer.parseInt(wert[nummer]);
				}
				// Called once per complete frame, so several buffered frames update the panel one
				// after another within one event.
				p.setValues(values);
			}
		} catch (SerialPortException | NumberFormatException ex) {
			System.out.println(ex);
		}
	}

	@Override
	public void windowActivated(WindowEvent arg0) {
	}

	@Override
	public void windowClosed(WindowEvent arg0) {
	}

	@Override
	public void windowClosing(WindowEvent arg0) {
		System.out.println("geschlossen");
		ButtonsPanel.aktiviereButtons();
		try {
			sp.closePort();
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void windowDeactivated(WindowEvent arg0) {
	}

	@Override
	public void windowDeiconified(WindowEvent arg0) {
	}

	@Override
	public void windowIconified(WindowEvent arg0) {
	}

	@Override
	public void windowOpened(WindowEvent arg0) {
		System.out.println("geoeffnet");
		ButtonsPanel.deaktiviereButtons();
	}
}
