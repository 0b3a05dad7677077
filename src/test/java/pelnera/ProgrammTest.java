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
      // The port file exists before the program starts.
      board = new Board(ordner.newFile("tty"));
      dude = Gui.hole(ArduinoDude::new);
   }

   @After
   public void beenden() throws Exception
   {
      // Windows close while the board is still open; the board closes last.
      Gui.aufraeumen();
      board.close();
   }

   protected void verbinden() throws Exception
   {
      // Assumes the port field is the first text field in depth-first order.
      Gui.edt(() -> Gui.alle(dude, JTextField.class).get(0).setText(board.port));
      Gui.klicke(Gui.finde(dude, JButton.class, "verbinden"));
   }

   /** Connects if not yet done, clicks the window's button and waits for the window. */
   protected JFrame oeffne(String knopf, String titel) throws Exception
   {
      // Counts as connected once the program reports the board's port, so it never connects twice.
      if (!board.port.equals(ArduinoDude.getPortname())) verbinden();
      Gui.klicke(Gui.finde(dude, JButton.class, knopf));
      return Gui.fenster(titel);
   }
}
