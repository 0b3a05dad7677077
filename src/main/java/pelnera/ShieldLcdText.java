/*
 * Sends two lines of text, an upper and a lower display line, over the serial port at 9600 baud,
 * 8N1, each followed by a newline. Both fields report every edit to laengeMessen, which stores
 * their texts in obererText and untererText and updates the remaining-character labels against a
 * 16-character limit. Either button then sends the stored texts; clear first empties both fields.
 * Opening and closing the window toggle ButtonsPanel's buttons, and closing also closes the port.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jssc.SerialPort;
import jssc.SerialPortException;

public class ShieldLcdText extends JFrame implements DocumentListener, ActionListener, WindowListener {

    private SerialPort sp;
    private JTextField txtObereZeile, txtUntereZeile;
    private JButton btnSenden, btnLoeschen;
    private JLabel lblObereZeile, lblUntereZeile;
    /**
     * Copies of the two field texts taken on each edit; actionPerformed sends these, so they must
     * be current before a send.
     */
    private String obererText = "", untererText = "";
    
    /**
     * Errors from opening or setting up the port are caught and printed inside, so the declared
     * exception is not thrown here.
     */
    public ShieldLcdText() throws SerialPortException{
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setBounds(350,200,300,170);
        setTitle("Text zu LCD senden");
        setResizable(false);
        setLayout(null);
        createComponents();
        setVisible(true);
        // Serielle Verbindung
        sp = new SerialPort(ArduinoDude.getPortname());
        try{
            sp.openPort();
            sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
        } catch(SerialPortException e){ e.printStackTrace(); }
        // Listener
        addWindowListener(this);
    }

    private void createComponents(){
        // Textfelder
            txtObereZeile = new JTextField();
            txtObereZeile.setBounds(10,10,170,25);
            txtObereZeile.getDocument().addDocumentListener(this);
            add(txtObereZeile);
            txtUntereZeile = new JTextField();
            txtUntereZeile.setBounds(10,40,170,25);
            txtUntereZeile.getDocument().addDocumentListener(this);
            add(txtUntereZeile);
            lblObereZeile = new JLabel("noch 16 Zeichen");
            lblObereZeile.setBounds(185,10,200,25);
            add(lblObereZeile);
            lblUntereZeile = new JLabel("noch 16 Zeichen");
            lblUntereZeile.setBounds(185,40,200,25);
            add(lblUntereZeile);
            // Buttons
            btnSenden = new JButton("senden");
            btnSenden.setBounds(10,70,170,25);
            btnSenden.addActionListener(this);
            add(btnSenden);
            btnLoeschen = new JButton("clear");
            btnLoeschen.setBounds(10,95,170,25);
            btnLoeschen.addActionListener(this);
            add(btnLoeschen);
    }

    @Override
    public void actionPerformed(ActionEvent ae){
        // Emptying the fields triggers removeUpdate and thus laengeMessen, so the sends below
        // write two empty lines.
        if (ae.getSource() == btnLoeschen) {
            txtObereZeile.setText("");
            txtUntereZeile.setText("");
        }
        try{ // befuellte Textfelder in der Klasse werden gesendet
            // Only texts of at most 16 characters are sent, with no truncation: with a
            // 17-character upper line and a 5-character lower line, just the lower line goes out,
            // followed by a newline.
            if(obererText.length() < 17) sp.writeString(obererText + "\n");
            if(untererText.length() < 17) sp.writeString(untererText + "\n");
        } catch(SerialPortException spe){ spe.printStackTrace(); }
    }// actionPerformed Ende
    
    private void laengeMessen(){
        obererText = txtObereZeile.getText();
        // A 10-character line shows "noch 6 Zeichen"; above 16 characters the label switches to
        // "zu lang!" instead of a negative count.
        lblObereZeile.setText("noch " + String.valueOf(16 - obererText.length()) + " Zeichen");
        if(obererText.length() > 16) lblObereZeile.setText("zu lang!");
        untererText = txtUntereZeile.getText();
        lblUntereZeile.setText("noch " + String.valueOf(16 - untererText.length()) + " Zeichen");
        if(untererText.length() > 16) lblUntereZeile.setText("zu lang!");        
    }// laengeMessen Ende

    /**
     * Every kind of document change in either field re-measures both lines.
     */
    @Override
    public void changedUpdate(DocumentEvent e) { laengeMessen(); }
    @Override
    public void insertUpdate(DocumentEvent dEvnt) { laengeMessen(); }
    @Override
    public void removeUpdate(DocumentEvent dEvnt) { laengeMessen(); }
    
    @Override
    public void windowClosing(WindowEvent arg0) {
        System.out.println("send to text lcd geschlossen");
        ButtonsPanel.aktiviereButtons();
        try{ sp.closePort(); } catch(SerialPortException e){ e.printStackTrace(); }
    }
    @Override
    public void windowDeactivated(WindowEvent arg0) {}
    @Override
    public void windowDeiconified(WindowEvent arg0) {}
    @Override
    public void windowIconified(WindowEvent arg0) {}
    @Override
    public void windowOpened(WindowEvent arg0) {
        System.out.println("send to text lcd geoeffnet");
        ButtonsPanel.deaktiviereButtons();
    }
    @Override
    public void windowActivated(WindowEvent e) {}
    @Override
    public void windowClosed(WindowEvent e) {}

}// Klasse Ende
