/*
 * Shows six analog readings from a serial device as half-circle gauges in one fixed-size window.
 * The constructor lays out the gauges, then opens the port named by ArduinoDude.getPortname() at
 * 9600 baud, 8 data bits, 1 stop bit, no parity, and registers for serial events. If the port
 * fails to open, the error is only printed and the window stays. Each serial event appends the
 * incoming text to a buffer and feeds every complete frame to the six gauges in order. Opening the
 * window disables the ButtonsPanel buttons; closing re-enables them and closes the port.
 */
package pelnera;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class SechsHalbrundeMesswertanzeigen extends JFrame implements
		SerialPortEventListener, WindowListener {
	private PanelHalbkreisanzeige[] anzeige = new PanelHalbkreisanzeige[6];
	private SerialPort sp;
	/**
	 * Keeps received text across serial events until a frame is complete.
	 */
	private String sammler = "";

	public SechsHalbrundeMesswertanzeigen() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Halbrunde Messwertanzeigen");
		setBounds(370, 10, 800, 410);
		setResizable(false);
		setLayout(null);
		initPanels();
		setVisible(true);
		sp = new SerialPort(ArduinoDude.getPortname());
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			sp.addEventListener(this);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
		addWindowListener(this);
	}

	private void initPanels() {
		int radius = 250;
		double maximum = 1024.0;
		String beschriftung = "";
		// Indices 0 to 2 form the top row at y 20 and 3 to 5 the bottom row at y 200, 250 px
		// apart; for example, i = 4 lands at x 280, y 200.
		for (int i = 0; i < 6; i++) {
			beschriftung = "analog " + String.valueOf(i);
			if (i < 3)
				anzeige[i] = new PanelHalbkreisanzeige(30 + 250 * i, 20,
						beschriftung, radius, maximum);
			if (i > 2)
				anzeige[i] = new PanelHalbkreisanzeige(30 + 250 * (i - 3), 200,
						beschriftung, radius, maximum);
			add(anzeige[i]);
			anzeige[i].setVisible(true);
		}
	}

	@Override
	public void serialEvent(SerialPortEvent arg0) {
		try {
			sammler += sp.readString();
			// If readString returns null, += appends the text "null", which this strips out.
			sammler = sammler.replaceAll("null", "");// entfernt "null"
			sammler = sammler.replaceAll("\n", "");// entfernt "\n"
			sammler = sammler.replaceAll("\r", "");// entfernt "\r"
			// A frame runs from an "@" to the next "#"; then six ';'-separated integers are
			// expected. Text before the "@" is dropped, text after the "#" stays for the next frame.
			while (sammler.indexOf("@") > -1 & sammler.indexOf("#", sammler.indexOf("@")) > -1) {
				String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
				// The buffer is cut past the "#" before parsing, so each pass consumes one frame
				// and the loop ends, and a frame that fails to parse is not retried.
				sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);
				String wert[];
				wert = block.split(";");
				for (int nummer = 0; nummer < 6; nummer++) {
					// Frames with fewer than six fields are dropped; a non-numeric field ends the
					// frame at the catch below.
					if (wert.length > 5)
						anzeige[nummer].setValue(Integer.parseInt(wert[nummer]));
				}
			}
		} catch (SerialPortException | NumberFormatException ex) {
			// After a parse failure, any further frames already in the buffer wait for the next
			// serial event.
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
