/*
 * Checks the main window dude: its four menus, the port entry, the help entries and the sketch
 * text behind each Sketches entry. It also checks the 19 buttons in ButtonsPanel, which connecting
 * enables and any port window locks. Windows are driven through Gui on the Swing thread, and sent
 * bytes are read from board.
 */
package pelnera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/** The main window: start, connect, help, sketches and the window buttons. */
public class ArduinoDudeTest extends ProgrammTest
{
   @Test
   public void startZeigtMenuesPortfeldUndGesperrteKnoepfe() throws Exception
   {
      JMenuBar leiste = dude.getJMenuBar();
      assertEquals(4, leiste.getMenuCount());
      String[] menues = {"Programm", "Werkzeuge", "Sketches", "Hilfe"};
      for (int i = 0; i < 4; i++) assertEquals(menues[i], leiste.getMenu(i).getText());
      assertTrue(Gui.finde(dude, JLabel.class, "Bitte Arduino-Port eingeben:").isShowing());
      // Before connecting, all 19 buttons in ButtonsPanel are disabled.
      assertEquals(19, fensterKnoepfe(false));
   }

   @Test
   public void verbindenMerktPortGibtKnoepfeFreiUndVerstecktPortfeld() throws Exception
   {
      verbinden();
      assertEquals(board.port, ArduinoDude.getPortname());
      assertEquals(19, fensterKnoepfe(true));
      assertFalse(Gui.alle(dude, JTextField.class).get(0).isShowing());
   }

   private int fensterKnoepfe(boolean aktiv)
   {
      int anzahl = 0;
      for (JButton b : Gui.alle(dude, JButton.class))
      {
         // Only buttons whose parent is a ButtonsPanel count, and only those whose enabled state
         // equals aktiv, so 19 either way means all of them switch.
         if (b.getParent() instanceof ButtonsPanel && b.isEnabled() == aktiv) anzahl++;
      }
      return anzahl;
   }

   @Test
   public void hilfeZumPortInfoUndHandbuch() throws Exception
   {
      Gui.klicke(Gui.finde(dude, JButton.class, "?"));
      Gui.fenster("Hilfe");
      Gui.klicke(Gui.menue(dude, "Hilfe", "Info"));
      Gui.fenster("Info");
      // klickeSpaeter, since the entry opens a modal message and a waiting click would block until
      // it closes; meldung reads the message and disposes it.
      Gui.klickeSpaeter(Gui.menue(dude, "Hilfe", "Handbuch"));
      assertEquals("Das Handbuch ist in Arbeit. Benutzen Sie bitte solange die Onlinehilfe.", Gui.meldung());
   }

   @Test
   public void sketchesZeigenIhrenSketchUndDieAnalogSketchesSendenJedenWertEinmal() throws Exception
   {
      String[] ueberschrift = {"Digitale Ausgaenge", "Digitale Eingaenge", "Sechs einfache Analoganzeigen",
            "Sechs halbrunde Messwertanzeigen", "Sechs kreisfoermige Messwertanzeigen",
            "Sechs rechteckige Messwertanzeigen", "Sechs Kennlinien", "Datenlogger", "Einen PWM-Ausgang steuern",
            "Sechs PWM-Ausgaenge steuern", "Servomotoren", "Serieller Monitor", "Universelles Fenster",
            "Text zu LCD senden", "Text zu Grafik LCD Shield senden", "SD Card Shield", "LAN Shield",
            "DC Motor Shield", "Motorsteuerung, programmierbar"};
      JMenu sketches = dude.getJMenuBar().getMenu(2);
      assertEquals(19, sketches.getItemCount());
      for (int i = 0; i < 19; i++)
      {
         String eintrag = sketches.getItem(i).getText();
         Gui.klicke(sketches.getItem(i));
         JFrame f = Gui.fenster("Sketch");
         String text = Gui.alle(f, JTextArea.class).get(0).getText();
         assertTrue(eintrag, text.contains("// " + ueberschrift[i] + " \n"));
         // Entries 2 to 7 must name each of String(Wert0) to String(Wert5) exactly once: split
         // with limit -1 keeps trailing empty pieces, so pieces minus one counts matches, e.g. "a
         // String(Wert0)" gives 2 pieces, 1 match.
         if (i >= 2 && i <= 7)
         {
            for (int wert = 0; wert < 6; wert++)
               assertEquals(eintrag, 1, text.split("String\\(Wert" + wert + "\\)", -1).length - 1);
         }
         // Disposing each sketch window first keeps fenster("Sketch") from returning the previous
         // one in the next round.
         Gui.edt(f::dispose);
      }
   }

   @Test
   public void digitaleAusgaengeSendenPinUndWert() throws Exception
   {
      JFrame f = oeffne("Digitale Ausgaenge", "dig. OUT");
      JCheckBox pin13 = Gui.finde(f, JCheckBox.class, "Pin13");
      Gui.klicke(pin13);
      assertArrayEquals(new int[] {13, 1}, board.lies(2));
      Gui.finde(f, JLabel.class, "gesendet: Pin: 13  Wert: 1");
      Gui.klicke(pin13);
      assertArrayEquals(new int[] {13, 0}, board.lies(2));
   }

   @Test
   public void portfensterSperrtKnoepfeUndGibtBeimSchliessenPortUndKnoepfeFrei() throws Exception
   {
      JFrame aus = oeffne("Digitale Ausgaenge", "dig. OUT");
      // Opening a port window disables all 19 buttons, and closing it through windowClosing frees
      // them again.
      Gui.warte(() -> fensterKnoepfe(false) == 19);
      Gui.schliesse(aus);
      assertEquals(19, fensterKnoepfe(true));
      JFrame f = oeffne("Sechs PWM Ausgaenge steuern", "6 x PWM");
      Gui.warte(() -> fensterKnoepfe(false) == 19);
      JSlider regler = Gui.alle(f, JSlider.class).get(0);
      Gui.edt(() -> regler.setValue(42));
      // The slider's value goes out on release; the first slider drives pin 3.
      FensterTest.loslassen(regler);
      assertArrayEquals(new int[] {3, 42}, board.lies(2));
   }
}
