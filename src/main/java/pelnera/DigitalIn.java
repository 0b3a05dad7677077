package pelnera;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

/**
 * Shows the HIGH/LOW state of pins 2 to 19 from blocks of 18 '0'/'1' characters framed by '@' and
 * '#'.
 */
public class DigitalIn extends JFrame implements SerialPortEventListener, WindowListener
{
  private SerialPort sp;
  private JPanel pDigitalIn;
  private String sammler = "";
  /**
   * Twenty slots so the pin number can be used directly as the index. Slots 0 and 1 stay null.
   */
  private JLabel[] lbl = new JLabel[20];
  
  public DigitalIn()
  {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setBounds(600, 120, 190, 550);
    setTitle("dig. IN");
    setResizable(false);
    setLayout(null);
    
    createLabelsPanel();
    
    setVisible(true);
    
    sp = new SerialPort(ArduinoDude.getPortname());
    try
    {
      sp.openPort();
      sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
      sp.addEventListener(this);
    }
    catch (SerialPortException e)
    {
      e.printStackTrace();
    }
    addWindowListener(this);
  }
  
  private void createLabelsPanel()
  {
    pDigitalIn = new JPanel();
    // The panel is 490 px high, room for labels at y = 25*i - 30, from 20 for pin 2 to 445 for pin
    // 19.
    pDigitalIn.setBounds(40, 10, 100, 25*20-10);
    pDigitalIn.setLayout(null);
    pDigitalIn.setBorder(BorderFactory.createTitledBorder("Pins"));
    
    for (int i = 2; i < 20; i++)
    {
      lbl[i] = new JLabel(String.valueOf(i) + ": HIGH");
      lbl[i].setForeground(Color.BLACK);
      lbl[i].setHorizontalAlignment(JLabel.CENTER);
      lbl[i].setBounds(8, (i*25)-30, 80, 25);
      pDigitalIn.add(lbl[i]);
    }
    add(pDigitalIn);
  }
    
    public void serialEvent(SerialPortEvent e)
  {
    // erwartet die Zustände der Pins 2 bis 19 als '0'/'1' zwischen @ und #
    try   //Um fehlende Einträge zu vermeiden, müssen alle übertragenen Daten gesammelt und erst dann bearbeitet werden, wenn der String zuende ist (i.E. in dem String @ und # auftauchen)
    {
      sammler = sammler + sp.readString();
      //alle "n" aufrufen sind "null" im String enthalten, welche wir rausmachen wollen:
      sammler = sammler.replaceAll("null", "");
      //alle \n  und \r raus:
      sammler = sammler.replaceAll("\n", "");
      sammler = sammler.replaceAll("\r", "");
      while ((sammler.indexOf("@") > -1) & (sammler.indexOf("#", sammler.indexOf("@")) > -1))  //solange ein Startzeichen und danach ein Endzeichen im String sind weitermachen
      {
        String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));  //nur den Block zwischen 'eröffnendem' und 'schließendem' Zeichen nehmen
        sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);  //was danach kam, gehört zum nächsten Block
        // A block of any other length is dropped without changing the labels.
        if (block.length() == 18)
        {
          System.out.println(block);
          for (int i = 0; i < 18; i++)
          {
            // Character i belongs to pin i+2. Only '0' counts as LOW, and any other character
            // shows HIGH.
            if (block.charAt(i) == '0')
            {
              lbl[i+2].setText(String.valueOf(i+2) + ": LOW");
              lbl[i+2].setForeground(Color.BLUE);
            }
            else
            {
              lbl[i+2].setText(String.valueOf(i+2) + ": HIGH");
              lbl[i+2].setForeground(Color.BLACK);
            }
          }
        }
      }
    }
    catch (SerialPortException ex)
    {
      System.out.println(ex);
    }
  }
  
    public void windowActivated(WindowEvent arg0){}
  
    public void windowClosed(WindowEvent arg0){}
  
    public void windowClosing(WindowEvent arg0)
  {
    System.out.println("geschlossen");
    // Re-enables the main buttons that windowOpened disabled.
    ButtonsPanel.aktiviereButtons();
    try
    {
      // The port was opened in the constructor, so it must be closed here or the next window
      // cannot open it.
      sp.closePort();
    }
    catch (SerialPortException e)
    {
      e.printStackTrace();
    }
  }
  
  public void windowDeactivated(WindowEvent arg0){}
  
  public void windowDeiconified(WindowEvent arg0){}
  
  public void windowIconified(WindowEvent arg0){}
  
    public void windowOpened(WindowEvent arg0)
  {
    System.out.println("geoeffnet");
    ButtonsPanel.deaktiviereButtons();
  }
}
