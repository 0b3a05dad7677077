/*
 * Lets the user set six PWM outputs on a serial device with vertical sliders from 0 to 255. Moving
 * a slider updates its label at once and records which slider changed last. Only a mouse release
 * on a slider sends that slider's pin number and value over the port. The port is opened at 9600
 * baud, 8N1, for writing only; no serial event listener is registered. Opening the window disables
 * the ButtonsPanel buttons; closing re-enables them and closes the port.
 */
package pelnera;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jssc.SerialPort;
import jssc.SerialPortException;

public class SechsPwm extends JFrame implements WindowListener, ChangeListener, MouseListener {
	private JPanel pSechsPwm;
	private JSlider[] sli = new JSlider[6];
	private JLabel[] lbl = new JLabel[6];
	/**
	 * wert holds the latest slider value; nummer is the index of the slider changed last, 0 until
	 * any slider moves.
	 */
	private int wert, nummer;
	/**
	 * Maps slider index to the pin number that is sent; for example, slider 3 sends pin 9.
	 */
	private int[] pwmPortNummer = { 3, 5, 6, 9, 10, 11 };
	private SerialPort sp;

	public SechsPwm() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("6 x PWM");
		setBounds(350, 60, 450, 305);
		setResizable(false);
		setLayout(null);
		createPanel();
		setVisible(true);
		sp = new SerialPort(ArduinoDude.getPortname());
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
		addWindowListener(this);
	}

	private void createPanel() {
		pSechsPwm = new JPanel();
		pSechsPwm.setBounds(10, 10, 430, 260);
		pSechsPwm.setLayout(null);
		pSechsPwm.setBorder(BorderFactory.createTitledBorder("0 ... 255"));
		add(pSechsPwm);
		for (int i = 0; i < 6; i++) {
			sli[i] = new JSlider(JSlider.VERTICAL, 0, 255, 0);
			sli[i].setBounds(10 + 70 * i, 20, 50, 200);
			sli[i].setMajorTickSpacing(50);
			sli[i].setMinorTickSpacing(10);
			sli[i].setPaintTicks(true);
			sli[i].setPaintLabels(true);
			pSechsPwm.add(sli[i]);
			sli[i].addChangeListener(this);
			sli[i].addMouseListener(this);
			lbl[i] = new JLabel("0");
			lbl[i].setBounds(10 + 70 * i, 220, 33, 25);
			lbl[i].setHorizontalAlignment(JLabel.CENTER);
			pSechsPwm.add(lbl[i]);
		}
	}
	/**
	 * Sends the pin and the value as two separate writeInt calls, so the receiver gets the pin
	 * first, then the value.
	 */
	private void writeToArduino(int nr, int value) {
		try {
			sp.writeInt(nr);
			sp.writeInt(value);
			// The console line looks up the pin through the field nummer, not the nr parameter.
			System.out.println(String.valueOf(pwmPortNummer[nummer]) + " " + value);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stateChanged(ChangeEvent arg0) {
		for (int i = 0; i < 6; i++) {
			if (arg0.getSource() == sli[i]) {
				wert = sli[i].getValue();
				lbl[i].setText(String.valueOf(wert));
				// Remembered so that mouseReleased knows which slider to send; changes made by
				// keyboard update the label but are only sent at a later mouse release.
				nummer=i;
			}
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
		System.out.println("6 pwm geoeffnet");
		ButtonsPanel.deaktiviereButtons();
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {
		// A release on any slider sends the slider changed last; for example, slider 3 at 128
		// writes 9, then 128. Before any change, nummer is 0, so slider 0's value goes to pin 3.
		writeToArduino(pwmPortNummer[nummer], sli[nummer]
				.getValue());
	}
}
