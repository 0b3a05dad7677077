package mypackage;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jssc.SerialPortException;

/**
 * One column with a slider, a value label and an on/off checkbox, sending to the PWM pin chosen by
 * myNumber.
 */
public class SliderPanel extends JPanel implements ChangeListener, ActionListener
{
	//Erzeugen unsere Eingabeelemente
	JSlider sli = new JSlider(); //Schieberegler
	JLabel lbl = new JLabel(); //Beschriftung
	JCheckBox cb = new JCheckBox(); //Checkbox
	private int myNumber;
	/**
	 * Index 0 to 5 selects the pin, for example panel 2 drives pin 6.
	 */
	int[] pwmPortNummer = {3,5,6,9,10,11}; //pwm Arduino Portnummern

	//Setzt, welches Panel (0-5) dies ist
	public void setMyNumber(int number)
	{
		this.myNumber = number;
	}

	//Der Konstruktor für das Panel, enthält x und y für die Position
	public SliderPanel(int x, int y)
	{
		setBounds(x, y, 125, 375); //Dem Paneln eine Grösse zuweisen
		setBorder(new LineBorder(Color.BLACK)); //Rahmenlinie für das Panel
		setLayout(null);//LayoutManager deaktivieren

		//Schieberegler
		sli = new JSlider(JSlider.VERTICAL, 0, 255, 0);
		sli.setBounds(10, 10, 100, 280);
		sli.setMajorTickSpacing(50);
		sli.setMinorTickSpacing(5);
		sli.setPaintTicks(true);
		sli.setPaintLabels(true);
		// Changes fire senden through Schieberegler's static port, which must have been created
		// first.
		sli.addChangeListener(this);
		add(sli);

		//Wert aus dem lbl Feld
		lbl = new JLabel("0");
		lbl.setBounds(10, 295, 50, 30);
		add(lbl);

		//Checkbox
		cb.setBounds(10, 320, 100, 30);
		cb.setText("LED AUS");
		cb.addActionListener(this); //Reagiert auf die Checkbox
		add(cb);
	}

	//Hier reagiert der Slider
	public void stateChanged(ChangeEvent arg0) //Wird dieser Befehl ausgeführt, wenn der Schieberegler bewegt wird
	{
		// myNumber stays 0 until setMyNumber is called, so all panels would drive pin 3.
		int pin = pwmPortNummer[myNumber]; //Welches Panel wurde bewegt
		int wert = sli.getValue(); //Wert der bewegt wurde (zwischen 0-255)
		lbl.setText(String.valueOf(wert)); //Anzeigt des Wertes im lbl Textfeld

		try {
			Schieberegler.senden(pin, wert); //verweis mit Pin und Wert für die Schieberegler Klasse
		} catch (SerialPortException e)
		{
			e.printStackTrace();
		}
	}

	public void actionPerformed(ActionEvent e){ //Methode um Aktion der Checkbox durchzuführen
		int pin = pwmPortNummer[myNumber]; //Mit myNumber wird das pwmPortNummer[] zu weiterverwertung genutzt um das Panel zu identifizieren
		try {
			// The checkbox and slider are independent, so ticking sends 255 without moving the
			// slider, and the next slider move overrides it.
			if(cb.isSelected()) { //Ist die Checkbox anwählt schalte die LED auf Max an und ändere die Beschriftungvon AUS zu AN
				Schieberegler.senden(pin, 255);
				cb.setText("LED AN");
			} else { //Ist die Checkbox wieder abgewählt schalte die LED auf Min AUS und ändere die Beschriftung von AN zu AUS
				Schieberegler.senden(pin, 0);
				cb.setText("LED AUS");
			}
		} catch (SerialPortException e1) {
			e1.printStackTrace();
		}
	}
}
