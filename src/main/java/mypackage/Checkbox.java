/*
 * Shows a window with five checkboxes labelled LED 8 to LED 12 and reports each toggle over serial
 * port COM3 at 9600 baud, 8 data bits, 1 stop bit, no parity. The constructor builds the window,
 * registers this object as listener of every box and makes the window visible before opening the
 * port. If opening fails, the constructor throws and main prints the error. actionPerformed maps
 * the clicked box to its pin and hands pin and state to writeToArduino.
 */
package mypackage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import jssc.SerialPort;
import jssc.SerialPortException;

public class Checkbox implements ActionListener
{
	//Der Anfang wie immer
	JFrame frame = new JFrame();

	//unsere 5 Checkbox Namen
	JCheckBox cb8, cb9, cb10, cb11, cb12;
	/**
	 * Assigned only at the end of the constructor; writeToArduino writes through it.
	 */
	SerialPort sp;

	public Checkbox() throws SerialPortException
	{
		//Fensterparameter festlegen
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setBounds(100, 100, 200, 200);
		frame.setTitle("Checkbox steuert LED");
		frame.setLayout(null); //kein LayoutManager, die Positionen werden mit setBounds festgelegt

		//Objekte erzeugen
		cb8 = new JCheckBox();
		cb9 = new JCheckBox();
		cb10 = new JCheckBox();
		cb11 = new JCheckBox();
		cb12 = new JCheckBox();

		//Grösse und Position festlegen
		cb8.setBounds(10, 10, 100, 30);
		cb8.setText("LED 8");
		frame.add(cb8);
		cb8.addActionListener(this);

		cb9.setBounds(10, 40, 100, 30);
		cb9.setText("LED 9");
		frame.add(cb9);
		cb9.addActionListener(this);

		cb10.setBounds(10, 70, 100, 30);
		cb10.setText("LED 10");
		frame.add(cb10);
		cb10.addActionListener(this);

		cb11.setBounds(10, 100, 100, 30);
		cb11.setText("LED 11");
		frame.add(cb11);
		cb11.addActionListener(this);

		cb12.setBounds(10, 130, 100, 30);
		cb12.setText("LED 12");
		frame.add(cb12);
		cb12.addActionListener(this);

		//Fenster sichtbar schalten
		frame.setVisible(true);

		//Verbindung öffnen
		sp = new SerialPort("COM3");
		sp.openPort();
		sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
	}

	public void actionPerformed(ActionEvent e)
	{
		try {
			// The source is compared by reference. The new selection becomes 1 or 0, so checking
			// LED 10 sends 10 and then 1.
			if(e.getSource()==cb8) {
				if(cb8.isSelected()==true)
					{ writeToArduino(8, 1); }
				else
					{ writeToArduino(8, 0); }
			}
			if(e.getSource()==cb9) {
				if(cb9.isSelected()==true)
					{ writeToArduino(9, 1); }
				else
					{ writeToArduino(9, 0); }
			}
			if(e.getSource()==cb10) {
				if(cb10.isSelected()==true)
					{ writeToArduino(10, 1); }
				else
					{ writeToArduino(10, 0); }
			}
			if(e.getSource()==cb11) {
				if(cb11.isSelected()==true)
					{ writeToArduino(11, 1); }
				else
					{ writeToArduino(11, 0); }
			}
			if(e.getSource()==cb12) {
				if(cb12.isSelected()==true)
					{ writeToArduino(12, 1); }
				else
					{ writeToArduino(12, 0); }
			}
		} catch (SerialPortException e2) {
			// A failed write is only printed, and the checkbox keeps its new state.
			e2.printStackTrace();
		}
	}
	// Pin und Wert an den Arduino senden
	public void writeToArduino(int port, int wert) throws SerialPortException
	{
		// Each writeInt sends a single byte, so one toggle puts two bytes on the line: pin, then
		// value.
		sp.writeInt(port);
		sp.writeInt(wert);
		System.out.println(port+" "+wert);
	}

	public static void main(String[] args)
	{
		try {
			new Checkbox();
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}
}
