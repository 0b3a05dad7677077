/*
 * Panel of launcher buttons, one per entry of beschriftung, each opening a different window class
 * when clicked. The button array and the count are static, so the main window can enable all
 * buttons through aktiviereButtons without holding the panel. The constructor must therefore run
 * before either static method, or their loops meet null entries. The buttons are created disabled
 * and stay so until aktiviereButtons is called.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import jssc.SerialPortException;

class ButtonsPanel extends JPanel implements ActionListener
{
	String beschriftung[] = {"Digitale Ausgaenge"
			              ,  "Digitale Eingaenge"
			              , "Sechs einfache Analoganzeigen" 
		                  , "Sechs halbrunde Messwertanzeigen"			                  
		                  , "Sechs kreisfoermige Messwertanzeigen"
		                  , "Sechs rechteckige Messwertanzeigen"			                  
		                  , "Sechs Kennlinien"	
		                  , "Datenlogger"	
		                  , "Einen PWM Ausgang steuern"			                  
		                  , "Sechs PWM Ausgaenge steuern"
		                  , "Servomotoren"
		                  , "Serieller Monitor"
		                  , "Universelles Fenster"	
		                  , "Text LCD Shield"	
		                  , "Grafik LCD Shield"
		                  , "SD Card Shield"
		                  , "LAN Shield"
		                  , "DC Motor Shield"
		                  , "Motorsteuerung, programmierbar"
		                  };
	
	/**
	 * Must equal the length of beschriftung, because erstelleButtons reads beschriftung[i] for
	 * every i below this count, and the frame sizes itself from it.
	 */
	public static int anzahl = 19;
	/**
	 * Shared by all instances, so a second ButtonsPanel would replace these entries with its own
	 * buttons.
	 */
	static JButton btn[]    = new JButton[anzahl];

	public ButtonsPanel()
	{
		this.setBounds(20, 130, 285, anzahl*32+5); 
		this.setLayout(null);	
		this.setBorder(BorderFactory.createTitledBorder("Verfuegbare Fenster")); 
		this.erstelleButtons();
	}
	
	private void  erstelleButtons()
	{
		for(int i=0; i<anzahl; i++)
		{
			btn[i] = new JButton();
			// Buttons stack 30 pixels apart from y=30; the last one (i=18) sits at y=570 and ends
			// at 590, inside the 19*32+5 = 613 panel height.
			btn[i].setBounds(10, 30+i*30, 260, 20);
			btn[i].setText(beschriftung[i]);
    	    btn[i].addActionListener(this);
    	    this.add(btn[i]);
		}
	    deaktiviereButtons();
	}
	
	public static void deaktiviereButtons()
	{
	    for (int i=0; i<anzahl; i++) btn[i].setEnabled(false);
	}
	
	public static void aktiviereButtons()
	{
	    for (int i=0; i<anzahl; i++) btn[i].setEnabled(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// The index order here must match beschriftung, since btn[i] carries label i.
		if (e.getSource() == btn[0])     new DigitalOut();   

		if (e.getSource() == btn[1])     new DigitalIn();   
		
		if (e.getSource() == btn[2])     new SechsProgressBars();   

		if (e.getSource() == btn[3])     new SechsHalbrundeMesswertanzeigen();   
		
		if (e.getSource() == btn[4])     new SechsKreisfoermigeMesswertanzeigen();   

		if (e.getSource() == btn[5])     new SechsRechteckigeMesswertanzeigen();   

		if (e.getSource() == btn[6])     new SechsKennlinien();   

		if (e.getSource() == btn[7])     new DatenLogger();   

		if (e.getSource() == btn[8])     new EinPwm();   

		if (e.getSource() == btn[9])     new SechsPwm();   
		
		if (e.getSource() == btn[10])     new SechsServoMotoren();   

		if (e.getSource() == btn[11])     new SeriellerMonitor();   
		
		if (e.getSource() == btn[12])     new UniversellesFenster();   

		// Only these two window constructors declare SerialPortException; it is printed and no
		// window appears.
		if (e.getSource() == btn[13])           try {new ShieldLcdText();} catch (SerialPortException e1) {e1.printStackTrace();}   
		
		if (e.getSource() == btn[14])     try {new ShieldLcdGrafik();} catch (SerialPortException e1) {e1.printStackTrace();}   
		
		if (e.getSource() == btn[15])     new ShieldSdCard();   

		if (e.getSource() == btn[16])     new ShieldLan();   

		if (e.getSource() == btn[17])     new ShieldDcMotor();   

		if (e.getSource() == btn[18])     new DcMotorSteuerungProgrammierbar();   
		
	}
	

}
