/*
 * Drives the data logger window: it is opened from the main window, given a fresh file through its
 * file chooser, fed frames by board between Start and Stop, and its file is read back. messungen
 * counts the frames sent since opening and is matched against the window's "N. Messung" label.
 * That way each block is handled before the next goes out or Stop is pressed.
 */
package pelnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

/** The data logger: file chosen in the dialog, Start, frames from the board, Stop, the file read back. */
public class DatenLoggerTest extends ProgrammTest
{
   private static final String RAHMEN = "@512;0;1023;300;44;7#\r\n";
   private JFrame logger;
   private File datei;
   private int messungen;

   private void oeffneLogger() throws Exception
   {
      logger = oeffne("Datenlogger", "Sechs Werte Datenlogger");
      // The main window's Datenlogger button turns disabled once the logger window holds the port.
      Gui.warte(() -> !Gui.finde(dude, JButton.class, "Datenlogger").isEnabled());
      datei = ordner.newFile();
      messungen = 0;
      // The chooser is modal, so the click is queued without waiting, and dialog then waits for
      // the chooser to show.
      Gui.klickeSpaeter(knopf("Ausgabedatei"));
      JFileChooser wahl = Gui.alle(Gui.dialog(), JFileChooser.class).get(0);
      Gui.edt(() -> { wahl.setSelectedFile(datei); wahl.approveSelection(); });
      Gui.warte(() -> knopf("Start").isEnabled());
   }

   private JButton knopf(String text)
   {
      return Gui.finde(logger, JButton.class, text);
   }

   private void klicke(Class<? extends AbstractButton> typ, String text) throws Exception
   {
      Gui.klicke(Gui.finde(logger, typ, text));
   }

   /** Start (or Weiter), blocks of frames from the board, each written before the next is sent, Stop. */
   private void messen(String start, String... rahmen) throws Exception
   {
      klicke(JButton.class, start);
      for (String block : rahmen)
      {
         board.sende(block);
         // Counts the '@'s in the block as the length lost by removing them; the block with a tail
         // and two frames adds 2, because its tail has none.
         messungen += block.length() - block.replace("@", "").length();
         String nummer = messungen + ". Messung";
         Gui.warte(() -> Gui.alle(logger, JLabel.class).stream().anyMatch(l -> l.getText().startsWith(nummer)));
      }
      klicke(JButton.class, "Stop");
   }

   private List<String> zeilen() throws Exception
   {
      // Blank lines are dropped, so indices count written lines only.
      return Files.readAllLines(datei.toPath()).stream().filter(z -> !z.isEmpty()).collect(Collectors.toList());
   }

   @Test
   public void schreibtJedenRahmenAlsZeileUndWeiterHaengtAn() throws Exception
   {
      oeffneLogger();
      messen("Start", RAHMEN);
      messen("Weiter", "@1;2;3;4;5;6#\r\n");
      List<String> zeilen = zeilen();
      // Each run from Start to Stop writes a start line, one line per frame and a stopp line.
      assertEquals(6, zeilen.size());
      assertTrue(zeilen.get(0).startsWith("start: "));
      assertEquals("512;0;1023;300;44;7", zeilen.get(1));
      assertTrue(zeilen.get(2).startsWith("stopp: "));
      assertTrue(zeilen.get(3).startsWith("start: "));
      assertEquals("1;2;3;4;5;6", zeilen.get(4));
      assertTrue(zeilen.get(5).startsWith("stopp: "));
      // the end of one frame and two more frames in one read
      messen("Weiter", "7;8#\r\n@9;10;11;12;13;14#\r\n@15;16;17;18;19;20#\r\n");
      assertEquals(List.of("9;10;11;12;13;14", "15;16;17;18;19;20"), zeilen().subList(7, 9));
   }

   @Test
   public void einBlockMitWenigerAlsSechsWertenHaeltDasSchreibenNichtAuf() throws Exception
   {
      oeffneLogger();
      messen("Start", "@100;200;300#\r\n", "@1;2;3;4;5;6#\r\n");
      assertEquals(List.of("100;200;300", "1;2;3;4;5;6"), zeilen().subList(1, 3));
   }

   @Test
   public void datumUndUhrzeitStehenVorDenWertenOhneStartUndStoppZeile() throws Exception
   {
      oeffneLogger();
      klicke(JCheckBox.class, "mit Datum");
      klicke(JCheckBox.class, "mit Uhrzeit");
      messen("Start", RAHMEN);
      List<String> zeilen = zeilen();
      assertEquals(1, zeilen.size());
      // With date and time, only the frame line is written, with two spaces after each of the
      // first two semicolons.
      assertTrue(zeilen.get(0), zeilen.get(0).matches("\\d{4}-\\d\\d-\\d\\d;  \\d\\d:\\d\\d:\\d\\d;  512;0;1023;300;44;7"));
   }

   /** Each mode with its options, in a window of its own, since Start locks the mode. */
   private String zeile(Gui.Aktion einstellen) throws Exception
   {
      oeffneLogger();
      einstellen.run();
      messen("Start", RAHMEN);
      Gui.schliesse(logger);
      // Index 1 follows the start line; closing through windowClosing frees the Datenlogger button
      // for the next call.
      return zeilen().get(1);
   }

   @Test
   public void zehnBitWertMitFaktorUndEinheitUndNurGewaehlteKanaele() throws Exception
   {
      // Unchecking A1 and A4 drops the values 0 and 44.
      assertEquals("512;1023;300;7", zeile(() -> { klicke(JCheckBox.class, "A1"); klicke(JCheckBox.class, "A4"); }));
      // Each value becomes value × 1000 / 1023 to two places, e.g. 512 gives 500.49 and 300 gives
      // 293.26.
      assertEquals("500.49;0.00;1000.00;293.26;43.01;6.84", zeile(() -> klicke(JCheckBox.class, "Faktor:")));
      // With the field set to 2, 512 gives 1024, followed by the unit.
      assertEquals("1024 U/min;0 U/min;2046 U/min;600 U/min;88 U/min;14 U/min", zeile(() -> {
         Gui.edt(() -> Gui.alle(logger, JTextField.class).get(0).setText("2"));
         klicke(JCheckBox.class, "Faktor:");
         klicke(JCheckBox.class, "Einheit:");
      }));
   }

   @Test
   public void spannungUndProzentMitUndOhneZeichen() throws Exception
   {
      // Volts are value × 5 / 1023 to two places, e.g. 300 gives 1.47, each followed by "; ", the
      // last one too; A1's value is dropped here.
      assertEquals("2.50V; 5.00V; 1.47V; 0.22V; 0.03V; ", zeile(() -> {
         klicke(JRadioButton.class, "Spannung (0,00 ... 5,00)");
         klicke(JCheckBox.class, "V");
         klicke(JCheckBox.class, "A1");
      }));
      assertEquals("2.50; 0.00; 5.00; 1.47; 0.22; 0.03; ", zeile(() -> klicke(JRadioButton.class, "Spannung (0,00 ... 5,00)")));
      // Percent is value × 100 / 1023 cut to a whole number: 512 gives 50, and 7 gives 0 rather
      // than 1.
      assertEquals("50%;0%;100%;29%;4%;0%", zeile(() -> {
         klicke(JRadioButton.class, "Prozent (0 ... 100)");
         klicke(JCheckBox.class, "%");
      }));
      assertEquals("50;0;100;29;4;0", zeile(() -> klicke(JRadioButton.class, "Prozent (0 ... 100)")));
   }
}
