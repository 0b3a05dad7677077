/*
 * Starts each program of mypackage through its main and checks both directions of its serial link.
 * Bytes the program writes must arrive at the Board's end of COM3, and frames written there must
 * show in its window. A fresh Board exists for each test, and afterwards Gui.aufraeumen closes the
 * windows before the Board closes. Board.lies and liesText wait up to five seconds, so each byte
 * assertion waits for the program's write.
 */
package mypackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pelnera.Board;
import pelnera.Gui;
import pelnera.PanelVollkreisanzeige;

/**
 * The programs in mypackage, each started through its own main, with the board stand-in linked as
 * COM3 in the working directory.
 */
public class ProgrammeTest
{
   private Board board;

   @Before
   public void starten() throws Exception
   {
      // The Board constructor returns only once both COM3 and COM3.board exist, so a main started
      // afterwards finds the port.
      board = new Board(new File("COM3"));
   }

   @After
   public void beenden() throws Exception
   {
      Gui.aufraeumen();
      board.close();
   }

   @Test
   public void checkboxSendetPinUndEinsOderNull() throws Exception
   {
      Checkbox.main(new String[0]);
      JCheckBox led8 = Gui.finde(Gui.fenster("Checkbox steuert LED"), JCheckBox.class, "LED 8");
      Gui.klicke(led8);
      // Two bytes, pin then state: checking LED 8 gives 8 and 1, and unchecking gives 8 and 0.
      assertArrayEquals(new int[] {8, 1}, board.lies(2));
      Gui.klicke(led8);
      assertArrayEquals(new int[] {8, 0}, board.lies(2));
   }

   @Test
   public void schiebereglerSendenPwmPinUndWertCheckboxSchaltetVoll() throws Exception
   {
      Schieberegler.main(new String[0]);
      // Index 3 is the fourth SliderPanel in the depth-first order Gui.alle walks; the assertions
      // below show that it drives pin 9.
      SliderPanel panel = Gui.alle(Gui.fenster("Schieberegler/Checkboxe LED Kontrollstation"), SliderPanel.class).get(3);
      Gui.edt(() -> Gui.alle(panel, JSlider.class).get(0).setValue(120));
      assertArrayEquals(new int[] {9, 120}, board.lies(2));
      Gui.finde(panel, JLabel.class, "120");
      JCheckBox led = Gui.finde(panel, JCheckBox.class, "LED AUS");
      Gui.klicke(led);
      assertArrayEquals(new int[] {9, 255}, board.lies(2));
      assertEquals("LED AN", led.getText());
      Gui.klicke(led);
      assertArrayEquals(new int[] {9, 0}, board.lies(2));
      assertEquals("LED AUS", led.getText());
   }

   @Test
   public void schiebereglerLedSendetAnPin11() throws Exception
   {
      Schieberegler_LED.main(new String[0]);
      JFrame f = Gui.fenster("Checkbox und Schieberegler");
      Gui.edt(() -> Gui.alle(f, JSlider.class).get(0).setValue(100));
      assertArrayEquals(new int[] {11, 100}, board.lies(2));
      Gui.finde(f, JLabel.class, "100");
      JCheckBox led = Gui.finde(f, JCheckBox.class, "LED 11");
      Gui.klicke(led);
      assertArrayEquals(new int[] {11, 255}, board.lies(2));
      Gui.klicke(led);
      assertArrayEquals(new int[] {11, 0}, board.lies(2));
   }

   @Test
   public void sechsWerteZeigenLabelsBalkenUndZeiger() throws Exception
   {
      SechsWerte.main(new String[0]);
      JFrame f = Gui.fenster("Sechs Analogwerte auslesen");
      // One frame: '@' opens it, six values are separated by ';', '#' closes it, and CR LF
      // follows.
      board.sende("@512;0;1023;300;44;7#\r\n");
      String[] werte = {"512", "0", "1023", "300", "44", "7"};
      List<JProgressBar> balken = Gui.alle(f, JProgressBar.class);
      List<PanelVollkreisanzeige> zeiger = Gui.alle(f, PanelVollkreisanzeige.class);
      // the gauges are set last
      for (int i = 0; i < 6; i++)
      {
         JLabel wert = Gui.alle(zeiger.get(i), JLabel.class).get(0);
         String soll = werte[i];
         // Once all six gauges show their value, the labels and bars checked in the next loop need
         // no waiting.
         Gui.warte(() -> wert.getText().equals(soll));
      }
      for (int i = 0; i < 6; i++)
      {
         Gui.finde(f, JLabel.class, "A" + i + ": " + werte[i]);
         assertEquals(Integer.parseInt(werte[i]), balken.get(i).getValue());
      }
      // the end of a frame, a value that is not a number, a frame too short: each skipped alone
      board.sende("4;5;6#\r\n@1;x;3;4;5;6#\r\n");
      // The tail without '@' is dropped, while the frame holding "x" still puts its raw text on
      // label A1.
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("A1: x")));
      board.sende("@9;8#\r\n");
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("A1: 8")));
      board.sende("@11;22;33;44;55;66#\r\n");
      JLabel letzter = Gui.alle(zeiger.get(5), JLabel.class).get(0);
      Gui.warte(() -> letzter.getText().equals("66"));
      assertEquals(11, balken.get(0).getValue());
   }

   @Test
   public void simpleSerialSendSendetEinsUndNull() throws Exception
   {
      // main runs on its own thread because the test must read in the meantime; as a daemon it
      // cannot keep the JVM alive, and an interrupt just ends it.
      Thread sender = new Thread(() -> {
         try { SimpleSerialSend.main(new String[0]); } catch (InterruptedException e) { }
      });
      sender.setDaemon(true);
      sender.start();
      assertEquals("10", board.liesText(2));
   }

   @Test
   public void smileVerbindetUndSendetFrohUndTraurig() throws Exception
   {
      JFrame f = smile("COM3");
      Gui.finde(f, JLabel.class, "COM3");
      Gui.klicke(Gui.finde(f, JButton.class, "Froh"));
      assertEquals("1", board.liesText(1));
      Gui.klicke(Gui.finde(f, JButton.class, "Traurig"));
      assertEquals("2", board.liesText(1));
   }

   @Test
   public void smileMeldetUngueltigenPortUndBleibtGesperrt() throws Exception
   {
      // connecting anew closes the port connected before
      JFrame f = smile("COM3");
      // Connecting to COM3 a second time must leave exactly one descriptor open on it, so the
      // first connection was closed.
      verbinde(f, "COM3");
      assertEquals(1, offenAufCom3());
      // An unknown port name must close COM3 as well, show the message and disable both buttons.
      verbinde(f, "gibt-es-nicht");
      assertEquals(0, offenAufCom3());
      Gui.finde(f, JLabel.class, "Kein g\u00FCltiger Port");
      assertFalse(Gui.finde(f, JButton.class, "Froh").isEnabled());
      assertFalse(Gui.finde(f, JButton.class, "Traurig").isEnabled());
   }

   /** How many files this process holds open on the line behind COM3. */
   private static long offenAufCom3() throws Exception
   {
      // Entries in /proc/self/fd link to the real target, so COM3 is resolved through its links
      // before comparing.
      Path leitung = new File("COM3").toPath().toRealPath();
      // On Linux each open descriptor of this process appears in /proc/self/fd as a symbolic link;
      // the listing's own descriptor points to the directory and never matches.
      try (Stream<Path> offen = Files.list(Paths.get("/proc/self/fd")))
      {
         return offen.filter(fd -> {
            // A descriptor closed between listing and reading throws and counts as not open on
            // COM3.
            try { return Files.readSymbolicLink(fd).equals(leitung); } catch (IOException e) { return false; }
         }).count();
      }
   }

   private JFrame smile(String port) throws Exception
   {
      Smile.main(new String[0]);
      JFrame f = Gui.fenster("Smile ON/OFF");
      verbinde(f, port);
      return f;
   }

   private static void verbinde(JFrame f, String port) throws Exception
   {
      Gui.edt(() -> Gui.alle(f, JTextField.class).get(0).setText(port));
      Gui.klicke(Gui.finde(f, JButton.class, "Verbinden"));
   }
}
