package mypackage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jssc.SerialPort;
import jssc.SerialPortException;

/**
 * One slider and one checkbox both drive pin 11; whichever was changed last sets the brightness.
 */
public class Schieberegler_LED extends JFrame implements ChangeListener, ActionListener
{
	//Der Anfang wie immer
	JSlider sli;
	JCheckBox cb11;
	SerialPort sp;
	JLabel lbl;

	public Schieberegler_LED() throws SerialPortException
	{
		//Fensterparameter festlegen
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 200, 375);
		setTitle("Checkbox und Schieberegler");
		setLayout(null); //kein LayoutManager, die Positionen werden mit setBounds festgelegt

		// Range 0 to 255 matches the value range sent as brightness.
		sli = new JSlider(JSlider.VERTICAL, 0, 255, 0); //Schieberegler erzeugen
		sli.setBounds(10, 10, 100, 280); //Schieberegler Grösse und Position Definieren
		sli.setMajorTickSpacing(50); //Abstand
		sli.setMinorTickSpacing(5); //Zwischen Skala
		sli.setPaintTicks(true); //Skala Anzeigen
		sli.setPaintLabels(true); //Beschriftung anzeigen
		add(sli); //Schieberegler zum Fenster hinzufügen

		cb11 = new JCheckBox(); //Objekt erzeugen
		// Only 30 pixels wide, so the "LED 11" text is cut off.
		cb11.setBounds(15, 290, 30, 30); //Grösse und Position festlegen
		cb11.setText("LED 11"); //Beschriftung
		add(cb11); //Zum Fenster hinzufügen

		lbl = new JLabel("0"); //Labeltext
		lbl.setBounds(100, 290, 50, 30); //Position und Grösse festlegen
		add(lbl); //Label hinzufügen

		cb11.addActionListener(this); //Abfrage Checkbox
		// Listeners are attached before the port is opened; an event in between would write to a
		// closed port and just print the exception.
		sli.addChangeListener(this); //Abfrage Schieberegler

		setVisible(true); //Fenster Sichtbar Schalten

		//Verbindung öffnen
		sp = new SerialPort("COM3");
		sp.openPort();
		sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
	}

	public static void main(String[] args)
	{
		try {
			// Any exception, including a failed port open, is printed here.
			new Schieberegler_LED(); //Führt Konstruktor aus und erzeugt Fenster
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) //Abfrage welcher Button gedrückt wurde
	{
		try {
			if(e.getSource()==cb11){ //Bei Checkbox
				if(cb11.isSelected()==true) //Ist Checkbox angewählt?
					{ writeToArduino(11, 255); } //Schalte LED ein
				else
					{ writeToArduino(11, 0); } //Schalte LED aus
			}
		} catch (SerialPortException e1) {
			e1.printStackTrace();
		}
	}

	// Pin und Wert an den Arduino senden
	public void writeToArduino(int port, int wert) throws SerialPortException
	{
		sp.writeInt(port);
		sp.writeInt(wert);
		// Pin then value, for example "11 128", is echoed to the console.
		System.out.println(port+" "+wert);
	}

	@Override
	public void stateChanged(ChangeEvent arg0) { //Wird dieser Befehl ausgeführt, wenn der Schieberegler bewegt wird
		int wert = sli.getValue(); //Auslesen der Position vom Schieberegler (0-255)
		lbl.setText(String.valueOf(wert)); //Ausgeben dieses Wertes in das lbl Feld
		//Senden der Daten an den Arduino
		try {
			// Sent on every intermediate change while dragging, so one drag produces many writes.
			writeToArduino(11, wert);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}
}
