package pelnera;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the main program as a user does, with the board stand-in on a port in a temporary folder:
 * port typed, "verbinden" clicked.
 */
public abstract class ProgrammTest
{
   @Rule
   public TemporaryFolder ordner = new TemporaryFolder();
   protected Board board;
   protected ArduinoDude dude;

   @Before
   public void starten() throws Exception
   {
      board = new Board(ordner.newFile("tty"));
      dude = Gui.hole(ArduinoDude::new);
   }

   @After
   public void beenden() throws Exception
   {
      Gui.aufraeumen();
      board.close();
   }

   protected void verbinden() throws Exception
   {
      Gui.edt(() -> Gui.alle(dude, JTextField.class).get(0).setText(board.port));
      Gui.klicke(Gui.finde(dude, JButton.class, "verbinden"));
   }

   /** Connects, clicks the window's button and waits until the window is open and has taken the buttons. */
   protected JFrame oeffne(String knopf, String titel) throws Exception
   {
      verbinden();
      JButton b = Gui.finde(dude, JButton.class, knopf);
      Gui.klicke(b);
      JFrame f = Gui.fenster(titel);
      Gui.warte(() -> !b.isEnabled());
      return f;
   }
}
