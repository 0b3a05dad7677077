package pelnera;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds windows and components as a user sees them and acts on the Swing thread.
 */
public class Gui
{
   public interface Aktion
   {
      void run() throws Exception;
   }

   /** Waits up to five seconds for the condition. */
   public static void warte(BooleanSupplier bedingung) throws InterruptedException
   {
      // 100 rounds of 50 ms give the five seconds; the condition is checked on the calling thread,
      // not the Swing thread.
      for (int i = 0; i < 100; i++)
      {
         if (bedingung.getAsBoolean()) return;
         Thread.sleep(50);
      }
      throw new AssertionError("Bedingung nicht erfuellt");
   }

   public static void edt(Aktion aktion) throws Exception
   {
      // The null result only satisfies Callable; edt itself returns nothing.
      hole(() -> { aktion.run(); return null; });
   }

   /**
    * Must not be called on the Swing thread, since invokeAndWait there throws instead of running
    * the call.
    */
   public static <T> T hole(Callable<T> aufruf) throws Exception
   {
      AtomicReference<T> ergebnis = new AtomicReference<>();
      AtomicReference<Exception> fehler = new AtomicReference<>();
      SwingUtilities.invokeAndWait(() -> {
         // A checked or runtime exception is caught here and rethrown on the caller's thread
         // below; an Error reaches the caller wrapped by invokeAndWait.
         try { ergebnis.set(aufruf.call()); } catch (Exception e) { fehler.set(e); }
      });
      if (fehler.get() != null) throw fehler.get();
      return ergebnis.get();
   }

   /** Clicks on the Swing thread without waiting, for buttons that open a modal dialog. */
   public static void klickeSpaeter(AbstractButton knopf)
   {
      // invokeAndWait would block here until the modal dialog closed.
      SwingUtilities.invokeLater(knopf::doClick);
   }

   public static void klicke(AbstractButton knopf) throws Exception
   {
      edt(knopf::doClick);
   }

   public static <T extends Component> List<T> alle(Container wurzel, Class<T> typ)
   {
      List<T> liste = new ArrayList<>();
      // Depth first, each component before its children, so "first" in finde follows this order.
      for (Component c : wurzel.getComponents())
      {
         if (typ.isInstance(c)) liste.add(typ.cast(c));
         if (c instanceof Container) liste.addAll(alle((Container) c, typ));
      }
      return liste;
   }

   /** The first component of the type whose button or label text is text. */
   public static <T extends Component> T finde(Container wurzel, Class<T> typ, String text)
   {
      for (T c : alle(wurzel, typ))
      {
         // Only button and label texts are compared; other types never match.
         if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return c;
         if (c instanceof JLabel && text.equals(((JLabel) c).getText())) return c;
      }
      throw new AssertionError("nicht gefunden: " + text);
   }

   public static JMenuItem menue(JFrame frame, String menue, String eintrag)
   {
      JMenuBar leiste = frame.getJMenuBar();
      for (int i = 0; i < leiste.getMenuCount(); i++)
      {
         if (leiste.getMenu(i).getText().equals(menue)) return eintrag(leiste.getMenu(i), eintrag);
      }
      throw new AssertionError("kein Menue " + menue);
   }

   private static JMenuItem eintrag(JMenu menue, String text)
   {
      for (Component c : menue.getMenuComponents())
      {
         // A JMenu is also a JMenuItem, so a submenu whose own text matches is returned before its
         // entries are searched.
         if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
         if (c instanceof JMenu)
         {
            // A miss in one submenu is swallowed so the search goes on with the next component.
            try { return eintrag((JMenu) c, text); } catch (AssertionError e) { }
         }
      }
      throw new AssertionError("kein Eintrag " + text);
   }

   /** Waits for the showing frame with this title. */
   public static JFrame fenster(String titel) throws InterruptedException
   {
      AtomicReference<JFrame> gefunden = new AtomicReference<>();
      warte(() -> {
         for (Frame f : Frame.getFrames())
         {
            // If several showing frames share the title, the last one listed wins.
            if (f.isShowing() && titel.equals(f.getTitle()) && f instanceof JFrame) gefunden.set((JFrame) f);
         }
         return gefunden.get() != null;
      });
      return gefunden.get();
   }

   /** Waits for a showing dialog, such as a file chooser or a message. */
   public static JDialog dialog() throws InterruptedException
   {
      AtomicReference<JDialog> gefunden = new AtomicReference<>();
      warte(() -> {
         for (Window w : Window.getWindows())
         {
            // Any showing dialog matches; with several, the last one listed is returned.
            if (w.isShowing() && w instanceof JDialog) gefunden.set((JDialog) w);
         }
         return gefunden.get() != null;
      });
      return gefunden.get();
   }

   /** Reads the message of the showing message box and closes it. */
   public static String meldung() throws Exception
   {
      JDialog d = dialog();
      // Throws if the dialog holds no JOptionPane.
      String text = String.valueOf(alle(d, JOptionPane.class).get(0).getMessage());
      edt(d::dispose);
      return text;
   }

   /** Closes the window as a user does, so that its windowClosing runs. */
   public static void schliesse(Window w) throws Exception
   {
      edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
   }

   /** Closes every open port window as a user does, then disposes all windows. */
   public static void aufraeumen() throws Exception
   {
      for (Window w : Window.getWindows())
      {
         // Closing such a frame would end the JVM and the test run with it.
         boolean beendetProgramm = w instanceof JFrame
               && ((JFrame) w).getDefaultCloseOperation() == JFrame.EXIT_ON_CLOSE;
         if (w.isShowing() && w instanceof JFrame && !beendetProgramm) schliesse(w);
      }
      // Also disposes windows that are hidden or were skipped above.
      edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
   }
}
