/*
 * Builds the main Swing window: a port entry panel, a menu bar and a ButtonsPanel of window
 * launchers whose buttons start disabled. The constructor builds the menu, then the connection
 * panel, then the buttons panel, and only then sizes the frame, because the height comes from the
 * button count. A single actionPerformed serves every menu item and both connection buttons by
 * comparing the event source. Pressing the connect button stores the typed port in the static
 * portname, enables the launcher buttons, hides the port panel and shrinks the frame.
 */
package pelnera;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class ArduinoDude extends JFrame implements ActionListener
{
			
	private JMenuItem itemBeenden, itemIDE, itemHandbuch, itemProgramminfo;
	private JMenuItem mArduinospielwiese, mMikrocontrollerspielwiese, mRaspberryPiSpielwiese; 
	private JMenu onlineHilfeUnterMenue; 
	/**
	 * Sized for 20 entries, but erstelleMenue fills only as many as its sketch list has (19), so
	 * the last slot stays null.
	 */
	private JMenuItem sketchesItem[]   = new JMenuItem[20]; 
	
	private URI uri;
	
	private ButtonsPanel buttonsPanel;
	/**
	 * anzahlDerButtons is copied from ButtonsPanel.anzahl and drives both the frame and panel
	 * heights; anzahlSketches bounds the menu loop and the search in actionPerformed.
	 */
	private int anzahlDerButtons, anzahlSketches;
	
	private JPanel connectionPanel;
	private JButton btnHelp, btnConnection;
	private JTextField txtConnection;
	
	/**
	 * Static so that getPortname can be read without a frame reference; it holds a single space
	 * until the connect button copies the text field into it.
	 */
	private static String portname = " ";
	
	public static String getPortname()
	{
		return portname;
	}
	
	public ArduinoDude()
	{
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		this.setTitle("Arduinodude - board-help.example");
		this.setResizable(false);
		// Null layout, so every component is placed only by its own setBounds.
		this.setLayout(null);
		this.erstelleMenue();
		this.erstelleConnectionPanel();
		this.erstelleFrameButtonsPanel();		
		// Must follow erstelleFrameButtonsPanel, which sets anzahlDerButtons; before that it is 0
		// and the frame would get zero height. With 19 buttons the height is 19*43 = 817.
		this.setBounds(20, 20, 330, anzahlDerButtons*43); 
		this.setVisible(true);		                                	
	}
	
	public static void main(String args[]) 
	{
		new ArduinoDude();
	}

	private void erstelleConnectionPanel()
	{
		connectionPanel = new JPanel();
		connectionPanel.setBounds(22, 10, 280, 100);
		connectionPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
		connectionPanel.setLayout(null);
		JLabel lblConnection = new JLabel("Bitte Arduino-Port eingeben:");
		lblConnection.setBounds(14, 5, 200, 25);
		lblConnection.setVisible(true);
		connectionPanel.add(lblConnection);

		txtConnection = new JTextField("/dev/tty.usbmodem24131");
		txtConnection.setBounds(10, 30, 220, 25);
		txtConnection.setVisible(true);
		connectionPanel.add(txtConnection);

		btnHelp = new JButton("?");
		btnHelp.setBounds(233, 30, 30, 25);
		btnHelp.setVisible(true);
		btnHelp.addActionListener(this);
		connectionPanel.add(btnHelp);

		btnConnection = new JButton();
    	btnConnection.setText("verbinden");
    	btnConnection.setBounds(10, 60, 220, 25);
        btnConnection.setVisible(true); 
        btnConnection.addActionListener(this);
    	connectionPanel.add(btnConnection);

		connectionPanel.setVisible(true);
		this.add(connectionPanel);
	}
	
	private void erstelleFrameButtonsPanel() 
	{
		// ButtonsPanel places itself at y=130, below the connection panel, which ends at y=110.
		buttonsPanel = new ButtonsPanel();
		this.add(buttonsPanel);
		anzahlDerButtons = ButtonsPanel.anzahl;
	}
	
	private void erstelleMenue() 
	{
		
		JMenuBar menuBar    = new JMenuBar();
		JMenu mProgramm     = new JMenu("Programm");
		JMenu mWerkzeuge    = new JMenu("Werkzeuge");
		JMenu mSketches     = new JMenu("Sketches");
		JMenu mHilfe        = new JMenu("Hilfe");
		
		menuBar.add(mProgramm);
		menuBar.add(mWerkzeuge);
		menuBar.add(mSketches);
		menuBar.add(mHilfe);
		
		JSeparator separator = new JSeparator();
		            
		itemBeenden = new JMenuItem("Beenden");
		itemBeenden.addActionListener(this);
		mProgramm.add(itemBeenden);
		

		itemProgramminfo = new JMenuItem("Info");
		mHilfe.add(itemProgramminfo);		
		itemProgramminfo.addActionListener(this);

		mHilfe.add( new JSeparator());
		
		
		itemHandbuch = new JMenuItem("Handbuch");
		mHilfe.add(itemHandbuch);		
		itemHandbuch.addActionListener(this);

		mHilfe.add( new JSeparator());
		
		onlineHilfeUnterMenue = new JMenu("Online Hilfe");

        mArduinospielwiese = new JMenuItem("Board-Hilfe");
		onlineHilfeUnterMenue.add(mArduinospielwiese);		
		mArduinospielwiese.addActionListener(this);
		
		mMikrocontrollerspielwiese = new JMenuItem("Chip-Hilfe");
		onlineHilfeUnterMenue.add(mMikrocontrollerspielwiese);		
		mMikrocontrollerspielwiese.addActionListener(this);
		
		mRaspberryPiSpielwiese = new JMenuItem("MiniPC-Hilfe");
		onlineHilfeUnterMenue.add(mRaspberryPiSpielwiese);		
		mRaspberryPiSpielwiese.addActionListener(this);
		
		mHilfe.add(onlineHilfeUnterMenue);		

		// These labels match ButtonsPanel.beschriftung entry for entry, and the position of each
		// entry is the index that actionPerformed passes to Sketches.
		String[] sketches = new String[]{"Digitale Ausgaenge"
				, "Digitale Eingaenge"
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
		
		anzahlSketches = sketches.length;

        for(int i = 0; i<anzahlSketches; i++)
        {
        	sketchesItem[i] = new JMenuItem(sketches[i]);
        	mSketches.add(sketchesItem[i]);
        	sketchesItem[i].addActionListener(this);        	
        }
        		
		itemIDE = new JMenuItem("Arduino IDE starten");
		mWerkzeuge.add(itemIDE);		
		itemIDE.addActionListener(this);

		this.setJMenuBar(menuBar);
		
	}
	
	@Override  
	public void actionPerformed(ActionEvent e) 
	{		
		// Each check below is a separate if rather than else-if, so every event runs through all
		// of them and only the matching source acts.
		if (e.getSource() == itemBeenden)  	System.exit(0);
		
		if (e.getSource() == itemIDE)
		{
			try {  
				Runtime.getRuntime().exec("open /Applications/Arduino.app"); 
			}
			catch(Exception e1) {  
			}  
		}

	if (e.getSource() == itemHandbuch)
		{
			JOptionPane.showMessageDialog (null,"Das Handbuch ist in Arbeit. Benutzen Sie bitte solange die Onlinehilfe."); 
		}		
	
	if (e.getSource() == itemProgramminfo)
	{
		new Info(); 
	}		

	// Linear search of the sketch items; the index found, for example 7 for Datenlogger, is handed
	// to Sketches.
	for(int i = 0; i<anzahlSketches; i++)
	{
		if (e.getSource() == sketchesItem[i]) 
		{
		     new Sketches(i);
	    }     		        	
	}

	if (e.getSource() == mArduinospielwiese)
	{
		 try 
		 {
		     // uri is a shared field that each online-help branch overwrites just before calling
		     // open.
		     uri= new URI("http://www.board-help.example");
		 } 
		 catch (URISyntaxException e1) 
		 {
		       e1.printStackTrace();
		 }
       this.open(uri);
	}				
	
	if (e.getSource() == mMikrocontrollerspielwiese)
	{
		 try {
		      uri= new URI("http://www.chip-help.example");
		    } catch (URISyntaxException e1) {
		      e1.printStackTrace();
		    }
        this.open(uri);
	}				

	if (e.getSource() == mRaspberryPiSpielwiese)
	{
		try {
		      uri= new URI("http://www.minipc-help.example");
		    } catch (URISyntaxException e1) {
		      e1.printStackTrace();
		    }
        this.open(uri);
	}				

	
    if (e.getSource() == btnConnection)	 
    {
    	// The port is stored before the launcher buttons are enabled, so it is already in place
    	// once they become usable.
    	portname = txtConnection.getText(); 
    	ButtonsPanel.aktiviereButtons();
    	txtConnection.setEnabled(false);
    	connectionPanel.setVisible(false);
    	// With the 100-pixel port panel hidden, the buttons panel moves up from y=130 to y=20 and
    	// the frame loses 105 pixels: 19*32+5 = 613 for the panel and 817-105 = 712 for the frame.
    	buttonsPanel.setBounds(20, 20, 285, anzahlDerButtons*32+5); 
        this.setBounds(20, 20, 330, anzahlDerButtons*43-105);
    }
    
    if (e.getSource() == btnHelp)	 
    {
    	new HelpArduinoPort();   
    }
	}
	
	private void open(URI uri) 
	{
	    // On platforms without Desktop support the call does nothing, and an IOException from
	    // browse is dropped, so the user gets no message in either case.
	    if (Desktop.isDesktopSupported()) 
	    {
	      try 
	      {
	        Desktop.getDesktop().browse(uri);
	      }  
	      catch (IOException e) 
	      {
	      }
	    } 
	 }
		
	
}
