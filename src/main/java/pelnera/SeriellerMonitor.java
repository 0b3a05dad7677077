/*
 * Opens a window that talks to the serial port named by ArduinoDude.getPortname() at 9600 baud, 8
 * data bits, 1 stop bit and no parity. Text typed in the upper field goes out with a trailing
 * newline when the button is pressed. Incoming bytes collect in sammler, and each complete frame
 * between "@@@" and "###" is appended to the list in the lower panel. Closing the window closes
 * the port and calls ButtonsPanel.aktiviereButtons, the counterpart of the deaktiviereButtons call
 * on opening.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

public class SeriellerMonitor extends JFrame implements ActionListener, SerialPortEventListener, WindowListener {
    
    private JPanel pSenden, pEmpfangen;
    private JTextField txtSenden;
    private SerialPort  sp;
    private JList listEmpfangen; 
    /**
     * Backing model of listEmpfangen; each addElement in serialEvent shows up as a new row in the
     * scrolled list.
     */
    private DefaultListModel empfangsListe = new DefaultListModel();
    private JScrollPane scrollpane;
    /**
     * Holds received text across serial events until a full "@@@...###" frame has arrived; only
     * serialEvent adds to it and shrinks it.
     */
    private String sammler = "";
    
    public SeriellerMonitor(){
        // Frame
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Serieller Monitor");
        setBounds(350,150,320,575);
        setResizable(false);
        setLayout(null);
        // Panels, Textfelder, Buttons, ScrollPane vorbereiten
        createComponents();
        setVisible(true);
        // SerialPort
        sp = new SerialPort(ArduinoDude.getPortname());
        // A failure to open or configure the port is only printed, so the window stays open
        // without a working port.
        try{
            sp.openPort();
            sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            sp.addEventListener(this);
        } catch(SerialPortException e){ e.printStackTrace(); }
        // Listener
        addWindowListener(this);
    } // Konstruktor Ende
    
    private void createComponents(){
        // Panels
        pSenden = new JPanel(); // Klasse JPanel nutzen
            pSenden.setBounds(10,10,300,100);
            pSenden.setLayout(null);
            pSenden.setBorder(BorderFactory.createTitledBorder("Senden"));
            // Komponenten in pSenden hinzufuegen
            txtSenden = new JTextField();
                txtSenden.setBounds(10,25,280,25);
                txtSenden.setVisible(true);
                pSenden.add(txtSenden);
            JButton btnSenden = new JButton("senden");
                btnSenden.setBounds(10,60,280,25);
                btnSenden.addActionListener(this);
                pSenden.add(btnSenden);
        add(pSenden);

        pEmpfangen = new JPanel(); // Klasse JPanel nutzen
            pEmpfangen.setBounds(10,120,300,420);
            pEmpfangen.setLayout(null);
            pEmpfangen.setBorder(BorderFactory.createTitledBorder("Empfangen"));
            // ScrollPane in pEmpfangen hinzufuegen
            listEmpfangen = new JList(empfangsListe);
            scrollpane = new JScrollPane(listEmpfangen);//Komponente list zum scrollPane hinzufuegen
            scrollpane.setBounds(15,20,270,380);
            pEmpfangen.add(scrollpane);
        add(pEmpfangen);
    } // Methode Ende
    
    @Override
    public void serialEvent(SerialPortEvent e) {
        try{
            sammler += sp.readString();
            // If readString returned null, the += above appended the literal text "null"; this
            // removes every occurrence of that text, and the next two lines drop all line breaks,
            // so a frame may span several reads.
            sammler = sammler.replaceAll("null","");
            sammler = sammler.replaceAll("\n","");
            sammler = sammler.replaceAll("\r","");
            // Loops while a "@@@" is present and a "###" follows it; e.g. "xx@@@a###@@@b###@@@c"
            // adds "a" and then "b", and leaves "@@@c" waiting for its "###".
            while( (sammler.indexOf("@@@") > -1) & (sammler.indexOf("###", sammler.indexOf("@@@")) > -1) ){ // erst wenn das linke und danach das rechte Begrenzungszeichen zurueckgekehrt sind
                // The text between "@@@" and the next "###" becomes one list entry; text before
                // "@@@" is dropped, anything after "###" stays for the next entry.
                String block = sammler.substring(sammler.indexOf("@@@") + 3, sammler.indexOf("###", sammler.indexOf("@@@")));
                sammler = sammler.substring(sammler.indexOf("###", sammler.indexOf("@@@")) + 3);
                empfangsListe.addElement(block);
            }
        }catch(SerialPortException ex){ System.out.println(ex); }
    } // Methode Ende

    @Override
    public void actionPerformed(ActionEvent arg0) {
        // Sends the field's current text as one line; the field is not cleared, so pressing the
        // button again sends the same text.
        String zuSendenderText = txtSenden.getText();
        try{
            sp.writeString(zuSendenderText + "\n");
        } catch(SerialPortException spe){ spe.printStackTrace(); }
    }

    @Override
    public void windowActivated(WindowEvent arg0) {}

    @Override
    public void windowClosed(WindowEvent arg0) {}

    @Override
    public void windowOpened(WindowEvent arg0) {
        System.out.println("serial app geoeffnet");
        ButtonsPanel.deaktiviereButtons(); 
    }

    @Override
    public void windowClosing(WindowEvent arg0) {
        System.out.println("serial app geschlossen");
        ButtonsPanel.aktiviereButtons();
        try{ sp.closePort(); } catch(SerialPortException e){ e.printStackTrace(); }  
    }

    @Override
    public void windowDeactivated(WindowEvent arg0) {}
    @Override
    public void windowDeiconified(WindowEvent arg0) {}
    @Override
    public void windowIconified(WindowEvent arg0) {}
} // Klasse Ende
