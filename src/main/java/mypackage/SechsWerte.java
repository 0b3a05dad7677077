package mypackage;

import pelnera.PanelVollkreisanzeige;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

/**
 * Reads frames of six analog values and shows each as a label, a bar and a round gauge.
 */
public class SechsWerte extends JFrame implements SerialPortEventListener
{

	JLabel lbl0, lbl1, lbl2, lbl3, lbl4, lbl5;
	JProgressBar bar0,bar1,bar2,bar3,bar4,bar5;
	SerialPort sp;

	/**
	 * Holds text across serial events until a complete frame has arrived.
	 */
	String sammler = "";
	//Pelnera Anzeigen
	PanelVollkreisanzeige pVoll0, pVoll1, pVoll2, pVoll3, pVoll4, pVoll5;


	//Konstruktor
	public SechsWerte()
	{
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 600, 800);
		setTitle("Sechs Analogwerte auslesen");
		setLayout(null);
		setResizable(false);
		createComponentes();
		setVisible(true);
	}//Konstruktor Ende

	private void createComponentes()
	{
		lbl0 = new JLabel("A0"); //Labels definieren
		lbl0.setBounds(10, 10, 50, 30); //Position der Labels im Fenster
		add(lbl0); //Label zum Fenster hinzufügen

		lbl1 = new JLabel("A1");
		lbl1.setBounds(10, 80, 50, 30);
		add(lbl1);

		lbl2 = new JLabel("A2");
		lbl2.setBounds(10, 150, 50, 30);
		add(lbl2);

		lbl3 = new JLabel("A3");
		lbl3.setBounds(10, 220, 50, 30);
		add(lbl3);

		lbl4 = new JLabel("A4");
		lbl4.setBounds(10, 290, 50, 30);
		add(lbl4);

		lbl5 = new JLabel("A5");
		lbl5.setBounds(10, 360, 50, 30);
		add(lbl5);

		//Progressbar erzeugen
		bar0 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023); //Maximalwert 1023
		bar0.setBounds(60, 10, 500, 20);
		add(bar0);

		bar1 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023);
		bar1.setBounds(60, 80, 500, 20);
		add(bar1);

		bar2 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023);
		bar2.setBounds(60, 150, 500, 20);
		add(bar2);

		bar3 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023);
		bar3.setBounds(60, 220, 500, 20);
		add(bar3);

		bar4 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023);
		bar4.setBounds(60, 290, 500, 20);
		add(bar4);

		bar5 = new JProgressBar(JProgressBar.HORIZONTAL, 0, 1023);
		bar5.setBounds(60, 360, 500, 20);
		add(bar5);

		//6 Pelnera Anzeigen erzeugen

		//                             x,   y,  Name,      Grösse, max Wert
		pVoll0 = new PanelVollkreisanzeige(27, 400, "Analog 0",  150, 1023.0);
		add(pVoll0);

		pVoll1 = new PanelVollkreisanzeige(227, 400, "Analog 1", 150, 1023.0);
		add(pVoll1);

		pVoll2 = new PanelVollkreisanzeige(427, 400, "Analog 2", 150, 1023.0);
		add(pVoll2);

		pVoll3 = new PanelVollkreisanzeige(27, 550, "Analog 3",  150, 1023.0);
		add(pVoll3);

		pVoll4 = new PanelVollkreisanzeige(227, 550, "Analog 4", 150, 1023.0);
		add(pVoll4);

		pVoll5 = new PanelVollkreisanzeige(427, 550, "Analog 5", 150, 1023.0);
		add(pVoll5);

		sp = new SerialPort("COM3");
		try {
			sp.openPort();
			sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			// The listener is registered only if the port opened; otherwise the window stays
			// without updates.
			sp.addEventListener(this);
		} catch (SerialPortException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Runs on the serial library's thread, not the Swing event thread.
	 */
	public void serialEvent(SerialPortEvent arg0)
	{
		try {
			sammler += sp.readString(); //Empfangene Daten zum sammler hinzufügen

			//Entfernen von unnötigen Zeichen
			sammler = sammler.replaceAll("null", "");
			sammler = sammler.replaceAll("\n", "");
			sammler = sammler.replaceAll("\r", "");

			// A frame is expected to look like "@512;0;1023;7;300;44#". Text before its "@" is
			// dropped, text after its "#" stays for the next frame.
			while(sammler.indexOf("@")>-1 && sammler.indexOf("#", sammler.indexOf("@"))>-1) //solange @ (Start) und danach # (Ende) gefunden
			{
				String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@"))); //Text zwischen Start- und Endzeichen
				sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1); //Rest bleibt für den nächsten Rahmen

				String [] einzelwert; //Erzeugen eines String Einzelwert
				// Fewer than six fields throws ArrayIndexOutOfBoundsException, and non-numeric
				// text throws NumberFormatException; the catch below ends the frame there.
				einzelwert = block.split(";"); //speichert Empfangenen String mit Splitbefehl bei ";" getrennt.  In Array speichern
				//String als Text ausgeben
				lbl0.setText("A0: "+einzelwert[0]);
				lbl1.setText("A1: "+einzelwert[1]);
				lbl2.setText("A2: "+einzelwert[2]);
				lbl3.setText("A3: "+einzelwert[3]);
				lbl4.setText("A4: "+einzelwert[4]);
				lbl5.setText("A5: "+einzelwert[5]);
				//String zu Int umwandeln und als Balkenanzeige ausgeben
				bar0.setValue(Integer.valueOf(einzelwert[0]));
				bar1.setValue(Integer.valueOf(einzelwert[1]));
				bar2.setValue(Integer.valueOf(einzelwert[2]));
				bar3.setValue(Integer.valueOf(einzelwert[3]));
				bar4.setValue(Integer.valueOf(einzelwert[4]));
				bar5.setValue(Integer.valueOf(einzelwert[5]));

				//Mit Pelnera
				pVoll0.setValue(Double.parseDouble(einzelwert[0]));
				pVoll1.setValue(Double.parseDouble(einzelwert[1]));
				pVoll2.setValue(Double.parseDouble(einzelwert[2]));
				pVoll3.setValue(Double.parseDouble(einzelwert[3]));
				pVoll4.setValue(Double.parseDouble(einzelwert[4]));
				pVoll5.setValue(Double.parseDouble(einzelwert[5]));
			}
		} catch (SerialPortException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args)
	{
		new SechsWerte();
	}
}
