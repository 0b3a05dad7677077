/*
 * Plots six analog readings from a serial device as curves over time and shows each raw reading as
 * text beside its curve. The constructor builds six labels and a KennlinenPanel, then opens the
 * port named by ArduinoDude.getPortname() at 9600 baud, 8N1, and listens for serial events. Each
 * complete "@...#" frame updates the labels, scales the values and moves x forward by one before
 * asking the panel to draw. Opening the window disables the ButtonsPanel buttons; closing
 * re-enables them and closes the port.
 */
package pelnera;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JLabel;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class SechsKennlinien extends JFrame implements SerialPortEventListener,
		WindowListener {
	private SerialPort sp;
	private KennlinenPanel pSechsKennlinien;
	private String sammler = "";
	private JLabel[] lbl = new JLabel[6];
	/**
	 * Counts frames and serves as the x coordinate of the next plotted point; the first frame
	 * plots at 1.
	 */
	private int xWert = 0;

	public SechsKennlinien() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 730, 720);
		setTitle("6 Analogwerte als Kennlinien ausgeben");
		setLayout(null);
		createLabels();
		pSechsKennlinien = new KennlinenPanel();
		add(pSechsKennlinien);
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

	private void createLabels() {
		for (int i = 0; i < 6; i++) {
			lbl[i] = new JLabel();
			// One label per curve, stepping down 108 px from y 70.
			lbl[i].setBounds(10, 70 + 108 * i, 50, 25);
			add(lbl[i]);
		}

	}

	@Override
	public void serialEvent(SerialPortEvent e) {
		try {
			sammler += sp.readString();
			// If readString returns null, += appends the text "null", which this strips out.
			sammler = sammler.replaceAll("null", "");// entfernt "null"
			sammler = sammler.replaceAll("\n", "");// entfernt "\n"
			sammler = sammler.replaceAll("\r", "");// entfernt "\r"
			// Each frame from an "@" to the next "#" is split into six values; text before the "@"
			// is dropped, text after the "#" stays for the next frame.
			while (sammler.indexOf("@") > -1 & sammler.indexOf("#", sammler.indexOf("@")) > -1) {
				String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
				sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);
				String wertAsString[];
				wertAsString = block.split(";");
				// A fresh array for each frame; if the frame has fewer than six fields, the array
				// stays all zero and is still plotted.
				int wert[] = new int[6];
				for (int nummer = 0; nummer < 6; nummer++) {
					if (wertAsString.length > 5) {
						// The label is set before parsing, so a non-numeric field still appears in
						// its label before the catch ends the event.
						lbl[nummer].setText(wertAsString[nummer]);
						// Integer division by 20 shrinks the plotted range; for example, 1023
						// becomes 51.
						wert[nummer] = Integer.parseInt(wertAsString[nummer]) / 20;
					}
				}
				// Advances even for short frames, so every complete frame moves the plot one step
				// to the right.
				xWert++;
				pSechsKennlinien.setX(xWert);
				pSechsKennlinien.setV(wert);
				pSechsKennlinien.male();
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
