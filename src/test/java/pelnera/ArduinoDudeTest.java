package pelnera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTextField;

import org.junit.Test;

/** The main window: start, connect, help and the window buttons. */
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
      int fenster = 0;
      for (JButton b : Gui.alle(dude, JButton.class))
      {
         if (b.getParent() instanceof ButtonsPanel)
         {
            fenster++;
            assertFalse(b.isEnabled());
         }
      }
      assertEquals(19, fenster);
   }

   @Test
   public void verbindenMerktPortGibtKnoepfeFreiUndVerstecktPortfeld() throws Exception
   {
      verbinden();
      assertEquals(board.port, ArduinoDude.getPortname());
      assertTrue(Gui.finde(dude, JButton.class, "Datenlogger").isEnabled());
      assertFalse(Gui.alle(dude, JTextField.class).get(0).isShowing());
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
}
