package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;

/**
 * Logging window that reads blocks framed by '@' and '#' from the serial port and appends them,
 * optionally with date and time, as lines to a file the user picks.
 */
public class DatenLogger extends JFrame implements SerialPortEventListener, WindowListener, ActionListener,
        DocumentListener
{
   private FileWriter fw;
   private JButton btnDateiwaehlen, btnStart, btnStop;
   private JCheckBox cbMitDatum, cbMitUhrzeit, cbMitVolt, cbMitProzentzeichen,
   cbFaktor, cbEinheit;
   private JCheckBox[] cbA = new JCheckBox[6];
   private JRadioButton rbBitwert, rbSpannungswert, rbProzent;
   private JTextField txtFaktor, txtEinheit;
   private JLabel lblPfadUndDateiname, lblAusgabe;
   private int zaehler = 0;
   private String pfadUndDateiName;
   private String sammler = "";
   private SerialPort sp;
   /**
    * Set only between Start and Stop, so serialEvent keeps reading and clearing its buffer while
    * not logging, but writes nothing.
    */
   private Boolean schreibenErlaubt = false;
   /**
    * Once true it stays true, so a later Stop calls close on a writer that an earlier Stop already
    * closed.
    */
   private Boolean fwIsOpen = false;

   public DatenLogger()
   {
      // The port is only created here and is opened in windowOpened, which is why the window
      // listener is registered.
      sp = new SerialPort(ArduinoDude.getPortname());

      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setTitle("Sechs Werte Datenlogger");
      setBounds(400, 180, 600, 340);
      setResizable(false);
      setLayout(null);

      createComponents();

      setVisible(true);

      addWindowListener(this);
   }

   private void createComponents()
   {
      //Label mit neutralem Text erzeugen und dem Fenster hinzufügen (wird später für Pfad und Dateiname verwendet)
      lblPfadUndDateiname = new JLabel();
      lblPfadUndDateiname.setText("Bitte Ausgabedatei waehlen oder anlegen:");
      lblPfadUndDateiname.setBounds(25, 20, 350, 25);
      add(lblPfadUndDateiname);

      //Button zum Anlegen oder Auswählen der Ausgabedatei
      btnDateiwaehlen = new JButton();
      btnDateiwaehlen.setBounds(295, 20, 150, 25);
      btnDateiwaehlen.setText("Ausgabedatei");
      btnDateiwaehlen.addActionListener(this);
      add(btnDateiwaehlen);

      //Option mit Datum
      cbMitDatum = new JCheckBox();
      cbMitDatum.setText("mit Datum");
      cbMitDatum.setBounds(20, 50, 150, 25);
      add(cbMitDatum);

      //Option mit Uhrzeit
      cbMitUhrzeit = new JCheckBox();
      cbMitUhrzeit.setText("mit Uhrzeit");
      cbMitUhrzeit.setBounds(20, 70, 150, 25);
      add(cbMitUhrzeit);

      //Ausgabe als Bit-Wert wählen
      rbBitwert = new JRadioButton();
      rbBitwert.setText("10-Bit-Wert (0 ... 1023)");
      rbBitwert.setBounds(20, 105, 200, 25);
      rbBitwert.addActionListener(this);
      rbBitwert.setSelected(true);
      add(rbBitwert);

      //Option Faktor
      cbFaktor = new JCheckBox();
      cbFaktor.setText("Faktor:");
      cbFaktor.setBounds(230, 105, 80, 25);
      cbFaktor.addActionListener(this);
      add(cbFaktor);
      //Faktor eigeben
      txtFaktor = new JTextField();
      // With the 10-bit range 0 ... 1023, this factor gives a maximum of 1023 * 0.977517 =
      // 999.9999, shown as "1000.00".
      txtFaktor.setText("0.977517");
      txtFaktor.setBounds(315, 105, 80, 25);
      txtFaktor.getDocument().addDocumentListener(this);
      add(txtFaktor);

      //Option Einheit
      cbEinheit = new JCheckBox();
      cbEinheit.setText("Einheit:");
      cbEinheit.setBounds(400, 105, 80, 25);
      cbEinheit.addActionListener(this);
      add(cbEinheit);
      txtEinheit = new JTextField();
      // The leading space keeps the unit apart from the number in the range label, as in "0 U/min
      // ... 1000.00 U/min".
      txtEinheit.setText(" U/min");
      txtEinheit.setBounds(485, 105, 80, 25);
      txtEinheit.getDocument().addDocumentListener(this);
      add(txtEinheit);

      //Umzurechnen und als Voltwerte zu speichern
      rbSpannungswert = new JRadioButton();
      rbSpannungswert.setText("Spannung (0,00 ... 5,00)");
      rbSpannungswert.setBounds(20, 130, 200, 25);
      rbSpannungswert.addActionListener(this);
      add(rbSpannungswert);

      //Volt hinzufügen
      cbMitVolt = new JCheckBox();
      // Enabled and disabled together with rbSpannungswert in actionPerformed.
      cbMitVolt.setEnabled(false); //solange rbSpannungswert nicht ausgewählt ist deaktiviert lassen
      cbMitVolt.setText("V");
      cbMitVolt.setBounds(230, 130, 250, 25);
      cbMitVolt.addActionListener(this);
      add(cbMitVolt);

      //Umzurechnen auf Prozentwerte
      rbProzent = new JRadioButton();
      rbProzent.setText("Prozent (0 ... 100)");
      rbProzent.setBounds(20, 155, 200, 25);
      rbProzent.addActionListener(this);
      add(rbProzent);

      //Prozentzeichen anzeigen
      cbMitProzentzeichen = new JCheckBox();
      cbMitProzentzeichen.setEnabled(false); //solange rbProzent nicht ausgewählt ist deaktiviert lassen
      cbMitProzentzeichen.setText("%");
      cbMitProzentzeichen.setBounds(230, 155, 250, 25);
      cbMitProzentzeichen.addActionListener(this);
      add(cbMitProzentzeichen);

      //ButtonGruppe, damit immer nur eine RadioButton ausgewählt sein kann:
      ButtonGroup bgroup = new ButtonGroup();
      bgroup.add(rbBitwert);
      bgroup.add(rbSpannungswert);
      bgroup.add(rbProzent);

      //welche Analogwerte sollen gelesen werden?
      String beschriftung = "";
      // Index i is channel Ai. The boxes sit 60 px apart, so A0 is at x=20 and A5 at x=320.
      for (int i = 0; i < 6; i++)
      {
         cbA[i] = new JCheckBox();
         cbA[i].setBounds(20 + (i * 60), 190, 50, 25);
         beschriftung = "A" + String.valueOf(i);
         cbA[i].setSelected(true);
         cbA[i].setText(beschriftung);
         add(cbA[i]);
      }

      //Start-Button
      btnStart = new JButton();
      btnStart.setBounds(20, 230, 80, 25);
      btnStart.setText("Start");
      // Enabled by setPfadUndDateiName, so Start never runs without a file path.
      btnStart.setEnabled(false); //ist erst aktiviert, wenn der Pfad bekannt ist
      btnStart.addActionListener(this);
      add(btnStart);

      //Stop-Button
      btnStop = new JButton();
      btnStop.setBounds(105, 230, 80, 25);
      btnStop.setText("Stop");
      btnStop.setEnabled(false); //wird erst aktiviert, wenn der Schreibvorgang läuft
      btnStop.addActionListener(this);
      add(btnStop);

      lblAusgabe = new JLabel();
      lblAusgabe.setText("Derzeit keine Schreibvorgaenge.");
      lblAusgabe.setBounds(25, 270, 600, 25);
      add(lblAusgabe);
   }

   @Override
   public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == btnDateiwaehlen)
      {
         setPfadUndDateiName();
      } //end btnDateiwaehlen
      if (e.getSource() == btnStart)
      {
         schreibenStarten();
      } //end btnStart
      if (e.getSource() == btnStop)
      {
         schreibenBeenden();
      } //end btnStop

      // Each block checks its own source. A click therefore only changes the controls tied to that
      // one component.
      if (e.getSource() == rbBitwert)
      {
         if (rbBitwert.isSelected())
         {
            txtFaktor.setEnabled(true);
            txtEinheit.setEnabled(true);
            cbFaktor.setEnabled(true);
            cbEinheit.setEnabled(true);
            cbMitVolt.setEnabled(false);
            cbMitProzentzeichen.setEnabled(false);
         }
      } //end rbBitwert

      if (e.getSource() == cbMitVolt)
      {
         if (cbMitVolt.isSelected() == true)
         {
            rbSpannungswert.setText("Spannung (0,00V ... 5,00V)");
         }
         else
         {
            rbSpannungswert.setText("Spannung (0,00 ... 5,00)");
         }
      } //end cbMitVolt

      if (e.getSource() == rbSpannungswert)
      {
         if (rbSpannungswert.isSelected()) // soll Einheit Volt angezeigt werden (erst dann aktivieren):
         {
            cbMitVolt.setEnabled(true);
            cbMitProzentzeichen.setEnabled(false);
            txtFaktor.setEnabled(false);
            txtEinheit.setEnabled(false);
            cbFaktor.setEnabled(false);
            cbEinheit.setEnabled(false);
         }
         else
         {
            cbMitVolt.setEnabled(false);
         }
      } //end rbSpannungswert

      if (e.getSource() == rbProzent)
      {
         if (rbProzent.isSelected()) // soll Einheit Prozent angezeigt werden (erst dann aktivieren):
         {
            cbMitProzentzeichen.setEnabled(true);
            cbMitVolt.setEnabled(false);
            txtFaktor.setEnabled(false);
            txtEinheit.setEnabled(false);
            cbFaktor.setEnabled(false);
            cbEinheit.setEnabled(false);
         }
         else
         {
            cbMitVolt.setEnabled(false);
         }
      }//end rbProzent

      // Ticking either box redraws the range label, because the factor and the unit both appear in
      // it.
      if ((e.getSource() == cbFaktor) || (e.getSource() == cbEinheit))
      {
         werteBereichBerechnung();
      }

      if (e.getSource() == cbMitProzentzeichen)
      {
         if (cbMitProzentzeichen.isSelected() == true)
         {
            rbProzent.setText("Prozent (0% ... 100%)");
         }
         else
         {
            rbProzent.setText("Prozent (0 ... 100)");
         }
      } //end cbMitProzentzeichen
   } //end actionPerformed

   /**
    * Rebuilds the rbBitwert label from the factor and unit fields. It also runs on every keystroke
    * through the DocumentListener methods.
    */
   public void werteBereichBerechnung()
   {
      if (cbFaktor.isSelected())
      {
         // Text in the factor field that is not a number throws NumberFormatException, and nothing
         // here catches it.
         if (txtFaktor.getText().length() > 0)
         {
            Double faktor = Double.parseDouble(txtFaktor.getText()); //0.977517
            Double max = 1023 * faktor;
            String strMax = "";
            // A factor of 1.0 or less gives two decimals, as in 1023 * 0.5 = "511.50". A larger
            // factor gives a whole number, as in 1023 * 2 = "2046".
            if (faktor <= 1.0)
            {
               DecimalFormat df = new DecimalFormat("0.00");
               strMax = df.format(max);
            }
            else
            {
               DecimalFormat df = new DecimalFormat("0");
               strMax = df.format(max);
            }
            String einheit = "";
            if (cbEinheit.isSelected())
            {
               einheit = txtEinheit.getText();
            }
            String beschriftungCbBitwert = "0" + einheit + " ... " + strMax + einheit;
            rbBitwert.setText(beschriftungCbBitwert);
         }
         else
         {
            rbBitwert.setText("10-Bit-Wert (0 ... 1023)");
         }
      }
      else
      {
         rbBitwert.setText("10-Bit-Wert (0 ... 1023)");
      }
   }

   private void setPfadUndDateiName()
   {
      JFileChooser fc = new JFileChooser();
      // Suggested as the default name. The user can change it in the dialog.
      fc.setSelectedFile(new File("loggerdata.csv"));
      // Cancelling the dialog leaves everything as it was.
      if (fc.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) return;
      pfadUndDateiName = fc.getSelectedFile().getAbsoluteFile().toString();
      // The button is hidden, so the file can be chosen only once per window.
      btnDateiwaehlen.setVisible(false);
      lblPfadUndDateiname.setBounds(20, 10, 550, 25);
      lblPfadUndDateiname.setText("Ausgabedatei: " + pfadUndDateiName);
      btnStart.setEnabled(true);
   }

   private void schreibenStarten()
   {
      btnStop.setEnabled(true);
      btnStart.setEnabled(false);
      cbMitDatum.setEnabled(false); //muss deaktiviert werden
      cbMitUhrzeit.setEnabled(false); //muss deaktiviert werden
      rbBitwert.setEnabled(false); //muss deaktiviert werden
      rbSpannungswert.setEnabled(false); //muss deaktiviert werden
      rbProzent.setEnabled(false); //muss deaktiviert werden
      //Datum und Uhrzeit ermitteln
      Date d = new Date();
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM);
      String now = df.format(d);
      String startInfo = "start: " + now;

      try
      {
         // Opened in append mode, so "Weiter" after Stop continues the same file instead of
         // overwriting it.
         fw = new FileWriter(pfadUndDateiName, true); //true bedeutet: an ggf. bestehenden Inhalt einfach anhängen
         fwIsOpen = true;
         schreibenErlaubt = true; // setzt in "serialEvent" die Genehmigung, Daten zu schreiben
         // Startzeitpunkt erst dann in die Datei schreiben, wenn KEINE Werte per CheckBox fuer die Spalte "Datum" ODER "Uhrzeit" ausgewählt wurden:
         if ((cbMitDatum.isSelected() == false) && (cbMitUhrzeit.isSelected() == false))
         {
            fw.write("\n" + startInfo + "\n\n");
         }
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
   } //end schreibenStarten()

   /**
    * Writes one block, such as "512;300;..." with values split by ';', holding only the ticked
    * channels A0 to A5. In voltage and percent mode the raw counts are converted first; in 10-bit
    * mode a ticked factor (and unit) is applied.
    */
   private void schreiben(String werteString)
   {
      double[] spannungsWert;
      String spannungsWerteString;
      String[] einzelWertString;
      einzelWertString = werteString.split(";"); // Werte sind durch ";" getrennt
      spannungsWert = new double[6];
      spannungsWerteString = "";
      // zuerst die Werte der angehakten Kanäle ggf. umrechnen und String erzeugen:
      // Ein fehlender Eintrag wird wie einer, der keine Zahl ist, übersprungen.
      for (int nummer = 0; nummer < 6; nummer++)
      {
         // Blocks of 10 characters or fewer produce an empty value string, so the line holds
         // only the date and time.
         if ((werteString.length() > 10) && cbA[nummer].isSelected()) // nur wenn genug Zeichen übertragen wurden und der Kanal gewählt ist
         {
            try
            {
               if (rbSpannungswert.isSelected()) // werden Spannungswerte ausgegeben (1023 / 5V = 204,6 pro Volt)
               {
                  // wandle den Wert in double um und dividere durch 204.6, dann hast Du die Spannung in Volt
                  spannungsWert[nummer] = Double.parseDouble(einzelWertString[nummer]) / 204.6;
                  // runde nun auf zwei Nachkommastellen:
                  spannungsWert[nummer] = Math.round(100 * spannungsWert[nummer]) / 100.0;

                  // formatiere die Bildschirmausgabe, "V" nur wenn angehakt:
                  DecimalFormat df = new DecimalFormat(cbMitVolt.isSelected() ? "0.00V" : "0.00"); // mit zwei Stellen hinter dem Komma
                  // The format "0.00V" writes 2.50 as "2.50V", using the decimal separator of the
                  // default locale.
                  spannungsWerteString += df.format(spannungsWert[nummer]) + "; ";
               }
               else
               {
                  String wert = einzelWertString[nummer]; // 10-Bit-Wert wie empfangen
                  if (rbProzent.isSelected()) // auf Prozent umrechnen, "%" nur wenn angehakt
                  {
                     wert = Integer.parseInt(wert) * 100 / 1023 + (cbMitProzentzeichen.isSelected() ? "%" : "");
                  }
                  else if (cbFaktor.isSelected()) // mal Faktor, formatiert wie in werteBereichBerechnung, ggf. mit Einheit
                  {
                     double faktor = Double.parseDouble(txtFaktor.getText());
                     wert = new DecimalFormat(faktor <= 1.0 ? "0.00" : "0").format(Integer.parseInt(wert) * faktor)
                             + (cbEinheit.isSelected() ? txtEinheit.getText() : "");
                  }
                  spannungsWerteString += (spannungsWerteString.length() > 0 ? ";" : "") + wert;
               }
            }
            catch (NumberFormatException | ArrayIndexOutOfBoundsException err)
            {
            }
         }
      } // end for
      werteString = spannungsWerteString;

      zaehler += 1;

      Date now = new Date();
      // The date and time columns are each followed by ";  " so they line up with the value
      // columns in the CSV.
      SimpleDateFormat fDate = new SimpleDateFormat("yyyy-MM-dd");
      SimpleDateFormat fTime = new SimpleDateFormat("HH:mm:ss");
      String dateAndTime = "";
      if (cbMitDatum.isSelected())
      {
         dateAndTime = fDate.format(now) + ";  ";
      }
      if (cbMitUhrzeit.isSelected())
      {
         dateAndTime = dateAndTime + fTime.format(now) + ";  ";
      }
      werteString = dateAndTime + werteString;

      try
      {
         fw.write(werteString + "\n");
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
      // The status label shows the same line as the file, with ';' replaced by spaces.
      lblAusgabe.setText(zaehler + ". Messung:  " + werteString.replaceAll(";", "  "));
   } //end schreiben(String)

   private void schreibenBeenden()
   {
      lblAusgabe.setText("Derzeit keine Schreibvorgaenge.");
      btnStop.setEnabled(false);
      // The label changes to "Weiter" because Start now appends to the same file.
      btnStart.setText("Weiter"); // ist der Button aktiviert, so lässt er einen die Datei AN HÄNGEN (nicht überschreiben) und fortfahren
      btnStart.setEnabled(true);
      //Datum und Uhrzeit ermitteln
      Date d = new Date();
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM);
      String now = df.format(d);
      String endeInfo = "stopp: " + now;
      try
      {
         if (fwIsOpen == true)
         {
            if ((cbMitDatum.isSelected() == false) && (cbMitUhrzeit.isSelected() == false))
            {
               fw.write("\n" + endeInfo + "\n");
            }
            fw.close();
         }
      }
      catch (IOException e1)
      {
      }
      schreibenErlaubt = false; //auf false, damit serialEvent nicht mehr schreibt
   }

   @Override
   public void serialEvent(SerialPortEvent e)
   {
      // One call can deliver only part of a block, or the end of one and the start of the next.
      // The text is collected, and each block from an '@' to the next '#' is handled on its own.
      try   //Um fehlende Einträge zu vermeiden, müssen alle übertragenen Daten gesammelt und erst dann bearbeitet werden, wenn der String zuende ist (i.E. in dem String @ und # auftauchen)
      {
         sammler = sammler + sp.readString();
         //alle "n" aufrufen sind "null" im String enthalten, welche entfernt werden sollen:
         sammler = sammler.replaceAll("null", "");
         //alle \n  und \r raus
         sammler = sammler.replaceAll("\n", "");
         sammler = sammler.replaceAll("\r", "");
         //solange ein Startzeichen und danach ein Endzeichen im String sind weitermachen
         while (((sammler.indexOf("@") > -1) & (sammler.indexOf("#", sammler.indexOf("@")) > -1)))
         {
            //nur den Block zwischen 'eröffnendem' und 'schließendem' Zeichen nehmen, was danach kam, gehört zum nächsten Block:
            String block = sammler.substring(sammler.indexOf("@") + 1, sammler.indexOf("#", sammler.indexOf("@")));
            sammler = sammler.substring(sammler.indexOf("#", sammler.indexOf("@")) + 1);

            // A block that arrives before Start is read but never logged later.
            if (schreibenErlaubt == true)
            {
               schreiben(block);
            }
         }

      }
      catch (SerialPortException ex)
      {}
   }

   public void windowActivated(WindowEvent arg0){}

   public void windowClosed(WindowEvent arg0){}

   public void windowClosing(WindowEvent arg0)
   {
      System.out.println("Datenlogger geschlossen");
      // Re-enables the main buttons that windowOpened disabled.
      ButtonsPanel.aktiviereButtons();
      // Stop runs first so the stop marker is written and the file is closed before the port
      // closes.
      schreibenBeenden();
      try
      {
         sp.closePort();
      }
      catch (SerialPortException e)
      {}
   }

   public void windowDeactivated(WindowEvent arg0){}

   public void windowDeiconified(WindowEvent arg0){}

   public void windowIconified(WindowEvent arg0){}

   public void windowOpened(WindowEvent arg0)
   {
      try
      {
         sp.openPort();
         // 9600 baud, 8 data bits, 1 stop bit, no parity. The sender must use the same settings.
         sp.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
         sp.addEventListener(this);
      }
      catch (SerialPortException e)
      {}
      System.out.println("Datenlogger geoeffnet");
      ButtonsPanel.deaktiviereButtons();
   }

   @Override
   public void changedUpdate(DocumentEvent e)
   {
      werteBereichBerechnung();
   }

   @Override
   public void insertUpdate(DocumentEvent e)
   {
      werteBereichBerechnung();
   }

   @Override
   public void removeUpdate(DocumentEvent e)
   {
      werteBereichBerechnung();
   }

}
