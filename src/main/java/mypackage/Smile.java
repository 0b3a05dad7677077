package mypackage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jssc.SerialPort;
import jssc.SerialPortException;

/**
 * Lets the user type a port name, connect, and then send "1" or "2".
 */
public class Smile extends JFrame implements ActionListener
{
	JButton btnOn, btnOff, btnCon;
	SerialPort sp;
	JTextField eingabeCOM;
	JLabel lbl;
	boolean connect=false;

	public Smile()
	{

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 225, 200);
		setLayout(null);
		setTitle("Smile ON/OFF");
		setResizable(false);
		createComponents();
		setVisible(true);
	}

	void createComponents()
	{
		// Beschriftung erzeugen
		lbl = new JLabel("Port eingben:"); //Dieser Text wird ausgegeben
		lbl.setBounds(10, 10, 150, 25); //Position und Grösse des Labels
		add(lbl); //Hinzufügen des Labels

		//Definieren eines Textfelder
		eingabeCOM = new JTextField();
		eingabeCOM.setBounds(10, 40, 150, 25); //Position und Grösse des Textfeldes
		add(eingabeCOM); //Hinzufügen des Textfeldes

		//Buttons
		btnCon = new JButton(); //Button 1
		btnCon.setBounds(10, 70, 150, 25); //Position und Grösse von Button 1
		btnCon.setText("Verbinden"); //Name auf Button 1
		btnCon.addActionListener(this); //Buttondruck abfragen
		add(btnCon); //Hinzufügen des Buttons

		btnOn = new JButton(); //Button 2
		btnOn.setBounds(10, 110, 150, 25); //Position und Grösse von Button 2
		btnOn.setText("Froh"); //Name auf Button 2
		btnOn.setEnabled(false);//Diesen Button Deaktivieren da Port noch nicht verbunden wurde
		btnOn.addActionListener(this); //Buttondruck abfragen
		add(btnOn); //Hinzufügen des Buttons

		btnOff = new JButton(); //Button 3
		btnOff.setBounds(10, 135, 150, 25); //Position und Grösse von Button 3
		btnOff.setText("Traurig"); //Name auf Button 3
		btnOff.setEnabled(false);//Diesen Button Deaktivieren da Port noch nicht verbunden wurde
		btnOff.addActionListener(this); //Buttondruck abfragen
		add(btnOff); //Hinzufügen des Buttons
	}

	public void actionPerformed(ActionEvent e)
	{
		//Button zum verbinden
		if(e.getSource()==btnCon){ //wird hier gedrückt
			try {
				if (sp != null && sp.isOpened()) sp.closePort(); //eine frühere Verbindung zuerst schliessen
				sp = new SerialPort(eingabeCOM.getText()); //Speichert den Eingegebenen Port im Textfeld
				sp.openPort();
				sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
				// Set only after a successful open; the send branches check it together with the
				// button state.
				connect = true; //Verbindung ist gemacht
				lbl.setText(eingabeCOM.getText()); //Ausgabe des Portwahl im Textfeld
				btnOn.setEnabled(true); //Buttons auf Enable (Aktiv Schalten)
				btnOff.setEnabled(true);
			} catch (SerialPortException e1) {
				// Any open or parameter error lands here; without a connection nothing is sent.
				connect = false;
				btnOn.setEnabled(false);
				btnOff.setEnabled(false);
				lbl.setText("Kein g\u00FCltiger Port"); //Meldet, dass kein gültiger Port eingegeben wurde
			}
		}
		// These checks are separate ifs, but each event has only one source, so at most one branch
		// runs.
		if(e.getSource()==btnOn && connect==true){ //Button On gedrückt und Verbunden mit COM
			try {
				sp.writeString("1"); //Sendet eine 1 an den Arduino
			} catch (SerialPortException e1) {
				e1.printStackTrace();
			}
		}
		if(e.getSource()==btnOff && connect==true) //Button Off gedrückt und Verbunden mit COM
		{
			try {
				// "2" is sent, not "0"; the receiver has to interpret 1 and 2.
				sp.writeString("2"); //Sendet eine 2 an den Arduino
			} catch (SerialPortException e1) {
				e1.printStackTrace();
			}
		}
	}


	public static void main(String[] args)
	{
		new Smile();
	}
}
