package pelnera;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

/**
 * Window that shows six analog readings; it holds the serial port open from construction until the
 * window is closing.
 */
public class SechsRechteckigeMesswertanzeigen extends JFrame implements SerialPortEventListener, WindowListener {
    
    private PanelMesswertAnzeigeRechteckig[] anzeige = new PanelMesswertAnzeigeRechteckig[6];
    private SerialPort sp;
    private String sammler = "";
    
    public SechsRechteckigeMesswertanzeigen(){
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Rechteckige Messwertanzeigen");
        setBounds(350,20,1100,650);
        setLayout(null);
        initPanels();
        setVisible(true);
        
        // SerialPort
        sp = new SerialPort(ArduinoDude.getPortname());
        try{
            sp.openPort();
            // 9600 baud, 8 data bits, 1 stop bit, no parity; the sender must use the same rate.
            sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            sp.addEventListener(this);
        } catch(SerialPortException e){ e.printStackTrace(); }
        // Listener
        addWindowListener(this);
    }// Konstruktor Ende

    private void initPanels() {
        for(int i = 0; i < 6; i++){
            anzeige[i] = new PanelMesswertAnzeigeRechteckig(20, 10 + i*100, "analog " + String.valueOf(i));
            add(anzeige[i]);
            anzeige[i].setVisible(true);
        }// for Zaehler Ende
    }// initPanels Ende
    
    @Override
    public void serialEvent(SerialPortEvent arg0) {
        try{
            // Chunks arrive in pieces, so they are collected in sammler until a whole frame is
            // present.
            sammler += sp.readString();
            sammler = sammler.replaceAll("null","");
            sammler = sammler.replaceAll("\n","");
            sammler = sammler.replaceAll("\r","");
            // Each frame from an "@" to the next "#", e.g. "@12;34;56;78;90;100#", is parsed; text
            // before the "@" is dropped, and a partial frame waits for the next event.
            while( (sammler.indexOf("@") > -1) & (sammler.indexOf("#", sammler.indexOf("@")) > -1) ){ // erst wenn das linke und danach das rechte Begrenzungszeichen zurueckgekehrt sind
                String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
                sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);
                String[] wert = block.split(";");
                // With fewer than six fields, no display is updated.
                for(int nummer = 0; nummer < 6 ; nummer++){
                    // A non-numeric field makes parseInt throw NumberFormatException, which ends
                    // the frame at the catch below.
                    if(wert.length > 5) anzeige[nummer].setValue(Integer.parseInt(wert[nummer]));
                } // for Ende
            }
        }catch(SerialPortException | NumberFormatException ex){ System.out.println(ex); }
    }
    
    @Override
    public void windowClosing(WindowEvent arg0) {
        System.out.println("geschlossen");
        // Re-enables the main buttons that windowOpened disabled, so only one port window runs at
        // a time.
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
        System.out.println("geoeffnet");
        // Disables the main buttons while this window owns the port.
        ButtonsPanel.deaktiviereButtons();
    }

    @Override
    public void windowActivated(WindowEvent e) {}

    @Override
    public void windowClosed(WindowEvent e) {}
    
}// Klasse Ende
