/*
 * Builds a fixed-size window of six SliderPanel columns and opens COM3 at 9600 baud into a static
 * port. SliderPanel events reach that port through the static senden method.
 */
package mypackage;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jssc.SerialPort;
import jssc.SerialPortException;

public class Schieberegler extends JFrame implements ChangeListener
{
	SliderPanel[] sli = new SliderPanel[6];
	JCheckBox[] cb = new JCheckBox[6];
	JLabel[] lbl = new JLabel[6];
	/**
	 * Static so that SliderPanel can call senden without a reference to this window.
	 */
	static SerialPort sp;

	int nummer;
	int wert;

	public Schieberegler()
	{
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(500, 300, 850, 450);
		setTitle("Schieberegler/Checkboxe LED Kontrollstation");
		setResizable(false);
		createComponents();
		setLayout(null);
		setVisible(true);
	}
	private void createComponents()
	{
		for(int i=0; i<6; ++i)
		{
			// Columns start at x = 30 + i*130, so i = 5 gives 680. setMyNumber(i) tells each panel
			// which pin to use.
			sli[i] = new SliderPanel(30 + i*130, 10);
			cb[i]  = new JCheckBox();
			sli[i].setMyNumber(i);
			add(sli[i]);
			add(cb[i]);
		}
		sp = new SerialPort("COM3");
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void stateChanged(ChangeEvent e)
	{}
	public static void main(String[] args)
	{
		new Schieberegler();
	}
	public static void senden(int port, int wert) throws SerialPortException
	{
		// If opening failed, sp is still set but closed, and the SerialPortException from this
		// write goes to the caller.
		sp.writeInt(port);
		sp.writeInt(wert);
	}
}
