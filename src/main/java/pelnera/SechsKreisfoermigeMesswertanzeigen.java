/*
 * Shows six analog readings from a serial device as full-circle dials in two rows of three. The
 * constructor builds the dials, then opens the port named by ArduinoDude.getPortname() at 9600
 * baud, 8N1, and registers for serial events. A port error is only printed. Each serial event adds
 * the incoming text to a buffer, and each complete "@...#" frame with at least six fields sets the
 * dials in field order. Opening the window disables the ButtonsPanel buttons; closing re-enables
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

public class SechsKreisfoermigeMesswertanzeigen extends JFrame implements SerialPortEventListener, WindowListener {
	/**
	 * One dial per analog channel, indexed like the fields of a frame.
	 */
	private PanelVollkreisanzeige[] anzeige = new PanelVollkreisanzeige[6];
	private SerialPort sp;
	private String sammler = "";
	PanelVollkreisanzeige p;

	public SechsKreisfoermigeMesswertanzeigen() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("Kreisf\u00f6rmige Messwertanzeigen");
		setBounds(370, 10, 800, 600);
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
		// Passed as the dial's side length, so each dial is 230 px square inside a 250 px column
		// step.
		int radius = 230;
		// With this maximum, a reading of 1023 gives 1023 * 1000.1 / 1024 / 1000 ≈ 0.999 turn, so
		// the pointer stops just short of the top.
		double maximum = 1024.0;
		String beschriftung = "";
		for (int i = 0; i < 6; i++) {
			beschriftung = "analog " + String.valueOf(i);
			if (i < 3)
				anzeige[i] = new PanelVollkreisanzeige(30 + 250 * i, 20, beschriftung, radius, maximum);
			if (i > 2){
				// Indices 3 to 5 form the second row at y 300.
				anzeige[i] = new PanelVollkreisanzeige(30 + 250 * (i - 3), 300, beschriftung, radius, maximum);}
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
			// A full frame runs from an "@" to the next "#"; text before the "@" is dropped, text
			// after the "#" stays for the next frame.
			while (sammler.indexOf("@") > -1 & sammler.indexOf("#", sammler.indexOf("@")) > -1) {
				String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
				// The frame is removed from the buffer before parsing, so each pass shrinks the
				// buffer and a bad frame is not seen again.
				sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);
				String wert[];
				wert = block.split(";");
				for (int nummer = 0; nummer < 6; nummer++) {
					// Frames with fewer than six fields are skipped; fields after the sixth are
					// ignored.
					if (wert.length > 5){
						anzeige[nummer].setValue(Integer.parseInt(wert[nummer]));
					}
				}
			}
		} catch (SerialPortException | NumberFormatException ex) {
			// After a non-numeric field, the rest of the buffer waits for the next serial event.
			System.out.println(ex);
		}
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

	@Override
	public void windowActivated(WindowEvent arg0) {
	}

	@Override
	public void windowClosed(WindowEvent arg0) {
	}
}
