/*
 * Shows a vertical 0 to 255 slider and a 1 to 6 spinner that picks one of the PWM pins 3, 5, 6, 9,
 * 10 and 11. Moving the slider only updates the number label. When the mouse is released on the
 * slider, the chosen pin number and then the slider value are written to a serial port. The
 * constructor opens that port with the same settings as the digital output window. Opening this
 * window disables the ButtonsPanel buttons; closing re-enables them and closes the port.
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
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jssc.SerialPort;
import jssc.SerialPortException;

public class EinPwm extends JFrame implements WindowListener, ChangeListener, MouseListener {
	private JPanel pEinPwm;
	private JSlider sli;
	private JLabel lbl;
	/**
	 * Last slider value, written by both stateChanged and mouseReleased.
	 */
	private int wert;
	/**
	 * Zero-based index into pwmPortNummer, taken from the spinner.
	 */
	private int nr;
	private int [] pwmPortNummer = {3, 5, 6, 9, 10, 11};
	private JSpinner spinner;
	private SerialPort sp;

	public EinPwm () {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("PWM");
		this.setBounds(400, 120, 140, 600);
		setResizable(false);
		setLayout(null);
		createPanels();
		setVisible(true);
		// The SerialPort object is created outside the try, so sp is not null even if opening the
		// port fails.
		sp = new SerialPort(ArduinoDude.getPortname());
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
		} catch (SerialPortException e) {
			e.printStackTrace();
		} 
		addWindowListener(this);		
	}
	
	
	private void createPanels() {
		pEinPwm = new JPanel();
		pEinPwm.setBounds(20, 10, 100, 550);
		pEinPwm.setLayout(null);
		pEinPwm.setBorder(BorderFactory.createTitledBorder("0 ... 255"));
		add(pEinPwm);

		// Range 1..6 with step 1 matches the six entries of pwmPortNummer, so the index in mouseReleased
		// stays in bounds.
		SpinnerNumberModel mySpinnermodel = new SpinnerNumberModel(1, 1, 6, 1);
		spinner = new JSpinner(mySpinnermodel);
		spinner.setBounds(20, 30, 50, 30);
		spinner.addChangeListener(this);
		pEinPwm.add(spinner);

        // A major tick spacing of 25 on a 0 to 255 range gives labels 0, 25, and so on up to 250.
        sli = new JSlider(JSlider.VERTICAL, 0, 255, 0);
		sli.setBounds(25, 60, 50, 445);
		sli.setMajorTickSpacing(25);
		sli.setPaintTicks(true);
		sli.setPaintLabels(true);
		pEinPwm.add(sli);
		sli.addChangeListener(this);
		sli.addMouseListener(this);

		lbl = new JLabel("0");			
		lbl.setBounds(20, 510, 33, 25);
		lbl.setHorizontalAlignment(JLabel.CENTER);
		pEinPwm.add(lbl);	
	}


	/**
	 * The spinner and the slider both fire this listener, and it always reads the slider. A
	 * spinner change therefore just redisplays the current slider value.
	 */
	public void stateChanged(ChangeEvent e) {                  
		wert = sli.getValue();
		lbl.setText(String.valueOf(wert));
	}




	public void windowActivated(WindowEvent arg0) {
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
		System.out.println("6 pwm geoeffnet");
		ButtonsPanel.deaktiviereButtons();
	}


	public void mouseClicked(MouseEvent arg0) {
	}


	public void mouseEntered(MouseEvent arg0) {
	}


	public void mouseExited(MouseEvent arg0) {
	}


	public void mousePressed(MouseEvent arg0) {
	}


	/**
	 * Only a mouse release sends data, so a slider moved by the keyboard updates the label but
	 * writes nothing.
	 */
	public void mouseReleased(MouseEvent arg0) {
		// the spinner selects one of the six PWM pins; send pin number, then value
		try {
			// The spinner range 1 to 6 minus one gives index 0 to 5; for example, spinner 4 gives
			// index 3, which is pin 9.
			nr = (int)spinner.getValue() - 1;
			wert = sli.getValue();
			sp.writeInt(pwmPortNummer[nr]);
			sp.writeInt(wert);
			System.out.println(pwmPortNummer[nr] + " " + wert);
		} catch (SerialPortException spe) {
			spe.printStackTrace();
		}		
	}
}
