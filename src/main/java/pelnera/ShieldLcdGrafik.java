/*
 * Lets the user type six lines of up to 14 characters and sends them over the serial port at 9600
 * baud, 8N1, as newline-terminated strings. Every edit in any field re-runs laengeMessen, which
 * copies all six texts into textInZeile and shows how many characters remain per line.
 * actionPerformed sends from that copy, not from the fields. Opening and closing the window switch
 * ButtonsPanel's buttons off and on, and closing also closes the port.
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

public class ShieldLcdGrafik extends JFrame implements DocumentListener, ActionListener, WindowListener {
    
    private SerialPort sp;
    private JTextField[] txtZeile = new JTextField[6];
    private JLabel[] lblZeile = new JLabel[6];
    private JButton btnSenden;
    private JButton btnLoeschen;
    /**
     * Last text read from each field by laengeMessen; starts empty, so pressing a button before
     * any edit sends six empty lines.
     */
    private String[] textInZeile = {"", "", "", "", "", ""};
    
    /**
     * The declared SerialPortException never leaves the constructor, since open and setup errors
     * are caught and printed below.
     */
    public ShieldLcdGrafik() throws SerialPortException{
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setBounds(350,200,300,275);
        setTitle("Text zu LCD4884 senden");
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
        for(int i = 0; i < 6; i++){
            txtZeile[i] = new JTextField(9);
            txtZeile[i].setBounds(10,10+i*30,170,25);
            txtZeile[i].getDocument().addDocumentListener(this);
            add(txtZeile[i]);
            lblZeile[i] = new JLabel("noch 14 Zeichen");
            lblZeile[i].setBounds(185,10+i*30,200,25);
            add(lblZeile[i]);
        }// for Ende
        btnSenden = new JButton("senden");
        btnSenden.setBounds(10,190,170,25);
        btnSenden.addActionListener(this);
        add(btnSenden);
        btnLoeschen = new JButton("clear");
        btnLoeschen.setBounds(10,215,170,25);
        btnLoeschen.addActionListener(this);
        add(btnLoeschen);
    }

    @Override
    public void actionPerformed(ActionEvent ae){
        // Clearing fires document events that run laengeMessen, so textInZeile is empty before the
        // send loop below, which then sends six empty lines; both buttons reach that loop.
        if (ae.getSource() == btnLoeschen) {
            for(int i = 0; i < 6; i++) txtZeile[i].setText("");
        }
        try{ // befuellte Textfelder in der Klasse werden gesendet
            for(int i = 0; i < 6; i++){
                // Lines under 14 characters go out whole and others are cut to 14; e.g. a
                // 20-character line sends its first 14 characters, and one of exactly 14 is sent
                // unchanged by the else branch.
                if(textInZeile[i].length() < 14) sp.writeString(textInZeile[i] + "\n"); else sp.writeString(textInZeile[i].substring(0,14) + "\n");
            }// for Ende
        } catch(SerialPortException spe){ spe.printStackTrace(); }
    }
    
    private void laengeMessen(){
        for(int i = 0; i < 6; i++){
            textInZeile[i] = txtZeile[i].getText();
            // For a 5-character line the label reads "noch 9 Zeichen"; above 14 characters the
            // negative count is replaced by "zu lang!", while exactly 14 shows "noch 0 Zeichen".
            lblZeile[i].setText("noch " + String.valueOf(14 - textInZeile[i].length()) + " Zeichen");
            if(textInZeile[i].length() > 14) lblZeile[i].setText("zu lang!");
        }// for Ende
    }// laengeMessen Ende

    @Override
    public void changedUpdate(DocumentEvent e) { laengeMessen(); }
    @Override
    public void insertUpdate(DocumentEvent dEvnt) { laengeMessen(); }
    @Override
    public void removeUpdate(DocumentEvent dEvnt) { laengeMessen(); }
    
    @Override
    public void windowClosing(WindowEvent arg0) {
        System.out.println("LCD4884 geschlossen");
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
        System.out.println("LCD4884 geoeffnet");
        ButtonsPanel.deaktiviereButtons();
    }
    @Override
    public void windowActivated(WindowEvent e) {}
    @Override
    public void windowClosed(WindowEvent e) {}
    
}// Klasse Ende
