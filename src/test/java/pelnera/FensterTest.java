/*
 * Opens each window behind the main window's buttons and plays the board's side through board.
 * Frames written there must reach labels, bars, gauges and plots, and widget changes must send the
 * expected bytes or text. Each analog display test sends RAHMEN and waits for its values. It then
 * sends a frame tail, a frame with a value that is not a number and the frame WERTE2, to check
 * that reading recovers. Painted output is checked by painting a component into an image on the
 * Swing thread and reading pixels. loslassen is also used by ArduinoDudeTest.
 */
package pelnera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

/** The windows behind the main window's buttons, with the board's side played by the stand-in. */
public class FensterTest extends ProgrammTest
{
   private static final String RAHMEN = "@512;0;1023;300;44;7#\r\n";
   private static final String[] WERTE = {"512", "0", "1023", "300", "44", "7"};
   /**
    * WERTE lists the values in RAHMEN; WERTE2 lists those of the good frame that
    * sendeRestFehlerUndRahmen sends last.
    */
   private static final String[] WERTE2 = {"11", "22", "33", "44", "55", "66"};

   /** Releases the mouse over the component, as at the end of a drag. */
   static void loslassen(Component c) throws Exception
   {
      // Dispatches a bare MOUSE_RELEASED at (5, 5) with click count 1 on the Swing thread, with no
      // press before it.
      Gui.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false)));
   }

   /** The end of a frame and a frame with a value that is not a number, then the frame WERTE2. */
   private void sendeRestFehlerUndRahmen() throws Exception
   {
      board.sende("4;5;6#\r\n@1;x;3;4;5;6#\r\n");
      // The pause puts the good frame in a write of its own, after the bad input.
      Thread.sleep(500);
      board.sende("@11;22;33;44;55;66#\r\n");
   }

   private static BufferedImage bild(JComponent c) throws Exception
   {
      // TYPE_INT_RGB reports every pixel with full alpha, as Color.getRGB() does for an opaque
      // color, so pixels compare directly with Color.RED.getRGB().
      BufferedImage bild = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
      // Painted on the Swing thread into the image's own Graphics2D, which is then released.
      Gui.edt(() -> { Graphics2D g = bild.createGraphics(); c.paint(g); g.dispose(); });
      return bild;
   }

   @Test
   public void digitaleEingaengeZeigenLowUndHighNurBeiAchtzehnZeichen() throws Exception
   {
      JFrame f = oeffne("Digitale Eingaenge", "dig. IN");
      // pin 19 is set last, so its label tells that the whole frame is shown
      board.sende("@010000000000000010#\r\n");
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("19: LOW")));
      Gui.finde(f, JLabel.class, "2: LOW");
      Gui.finde(f, JLabel.class, "3: HIGH");
      Gui.finde(f, JLabel.class, "18: HIGH");
      // A block of 17 characters is ignored: after half a second pin 2 must still read LOW.
      board.sende("@11111111111111111#\r\n");
      Thread.sleep(500);
      Gui.finde(f, JLabel.class, "2: LOW");
      board.sende("@100000000000000001#\r\n");
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("19: HIGH")));
      Gui.finde(f, JLabel.class, "2: HIGH");
      Gui.finde(f, JLabel.class, "3: LOW");
      // the end of one block and the next block in one read
      board.sende("0000#\r\n@010000000000000010#\r\n");
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("19: LOW")));
      Gui.finde(f, JLabel.class, "2: LOW");
   }

   @Test
   public void einfacheAnalogAnzeigenBehaltenBeiWertenAb1024DenLetztenWert() throws Exception
   {
      JFrame f = oeffne("Sechs einfache Analoganzeigen", "einfache Analoganzeigen");
      List<JProgressBar> balken = Gui.alle(f, JProgressBar.class);
      board.sende(RAHMEN);
      // "7" is the sixth value, so waiting for it covers the whole frame.
      Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> l.getText().equals("7")));
      for (int i = 0; i < 6; i++)
      {
         assertEquals(Integer.parseInt(WERTE[i]), balken.get(i).getValue());
         Gui.finde(f, JLabel.class, WERTE[i]);
      }
      // A first value of 1024 leaves bar 0 and its label at 512 while the other five take 1; bar 1
      // is awaited because bar 0 does not change.
      board.sende("@1024;1;1;1;1;1#\r\n");
      Gui.warte(() -> balken.get(1).getValue() == 1);
      assertEquals(512, balken.get(0).getValue());
      Gui.finde(f, JLabel.class, "512");
      sendeRestFehlerUndRahmen();
      Gui.warte(() -> balken.get(5).getValue() == 66);
      // After the tail and the bad frame, the good frame's 11 reaches bar 0.
      assertEquals(11, balken.get(0).getValue());
   }

   @Test
   public void halbrundeAnzeigenZeigenDieWerte() throws Exception
   {
      zeigerZeigenWerte(oeffne("Sechs halbrunde Messwertanzeigen", "Halbrunde Messwertanzeigen"),
            PanelHalbkreisanzeige.class);
   }

   @Test
   public void kreisfoermigeAnzeigenZeigenDieWerte() throws Exception
   {
      zeigerZeigenWerte(oeffne("Sechs kreisfoermige Messwertanzeigen", "Kreisf\u00f6rmige Messwertanzeigen"),
            PanelVollkreisanzeige.class);
   }

   private void zeigerZeigenWerte(JFrame f, Class<? extends JPanel> anzeige) throws Exception
   {
      List<? extends JPanel> anzeigen = Gui.alle(f, anzeige);
      assertEquals(6, anzeigen.size());
      board.sende(RAHMEN);
      zeigen(anzeigen, WERTE);
      sendeRestFehlerUndRahmen();
      zeigen(anzeigen, WERTE2);
   }

   private static void zeigen(List<? extends JPanel> anzeigen, String[] werte) throws Exception
   {
      for (int i = 0; i < 6; i++)
      {
         // The first label inside a gauge carries its value.
         JLabel wert = Gui.alle(anzeigen.get(i), JLabel.class).get(0);
         String soll = werte[i];
         Gui.warte(() -> wert.getText().equals(soll));
      }
   }

   @Test
   public void rechteckigeAnzeigenSetzenDieMarkeAufDenWert() throws Exception
   {
      JFrame f = oeffne("Sechs rechteckige Messwertanzeigen", "Rechteckige Messwertanzeigen");
      List<PanelMesswertAnzeigeRechteckig> skalen = Gui.alle(f, PanelMesswertAnzeigeRechteckig.class);
      board.sende(RAHMEN);
      marken(skalen, WERTE);
      sendeRestFehlerUndRahmen();
      marken(skalen, WERTE2);
   }

   private static void marken(List<PanelMesswertAnzeigeRechteckig> skalen, String[] werte) throws Exception
   {
      for (int i = 0; i < 6; i++)
      {
         int soll = Integer.parseInt(werte[i]);
         PanelMesswertAnzeigeRechteckig skala = skalen.get(i);
         Gui.warte(() -> {
            // The marker's left edge sits at value + 1, e.g. 512 at x 513; painting exceptions are
            // rethrown as AssertionError because a BooleanSupplier cannot throw checked ones.
            try { return marke(bild(skala)) == soll + 1; } catch (Exception e) { throw new AssertionError(e); }
         });
      }
   }

   /** x of the red marker's left edge one row below its top. */
   private static int marke(BufferedImage bild)
   {
      // Scans row 16 from the left; the -1 for no red pixel never equals value + 1, since values
      // here are at least 0.
      for (int x = 0; x < bild.getWidth(); x++)
         if (bild.getRGB(x, 16) == Color.RED.getRGB()) return x;
      return -1;
   }

   @Test
   public void kennlinienZeigenWerteUndZeichnenEinenPunktJeKanal() throws Exception
   {
      JFrame f = oeffne("Sechs Kennlinien", "6 Analogwerte als Kennlinien ausgeben");
      board.sende(RAHMEN);
      for (String wert : WERTE)
         Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> wert.equals(l.getText())));
      KennlinenPanel kurven = Gui.alle(f, KennlinenPanel.class).get(0);
      // x = 1 after the first frame, y = 60 + value / 20 + 105 * channel
      Gui.warte(() -> {
         // Channel 0 with 512: 512 / 20 = 25 by integer division, so the pixel at (2, 86) must
         // turn red.
         try { return bild(kurven).getRGB(2, 60 + 512 / 20 + 1) == Color.RED.getRGB(); } catch (Exception e) { throw new AssertionError(e); }
      });
      BufferedImage bild = bild(kurven);
      // Channel 1 with 0 gives the pixel (2, 166), in green.
      assertEquals(Color.GREEN.getRGB(), bild.getRGB(2, 60 + 105 + 1));
      // Channel 5 with 7: 7 / 20 = 0 and 105 × 5 = 525, so the pixel (2, 586) is orange.
      assertEquals(Color.ORANGE.getRGB(), bild.getRGB(2, 60 + 7 / 20 + 525 + 1));
      sendeRestFehlerUndRahmen();
      for (String wert : WERTE2)
         Gui.warte(() -> Gui.alle(f, JLabel.class).stream().anyMatch(l -> wert.equals(l.getText())));
   }

   @Test
   public void einPwmSendetGewaehltenPinUndWertBeimLoslassen() throws Exception
   {
      JFrame f = oeffne("Einen PWM Ausgang steuern", "PWM");
      JSlider regler = Gui.alle(f, JSlider.class).get(0);
      // The spinner set to 3 picks pin 6, as the bytes show; the label follows the slider at once,
      // while bytes go out only on release.
      Gui.edt(() -> { Gui.alle(f, JSpinner.class).get(0).setValue(3); regler.setValue(200); });
      Gui.finde(f, JLabel.class, "200");
      loslassen(regler);
      assertArrayEquals(new int[] {6, 200}, board.lies(2));
   }

   @Test
   public void sechsPwmSendenPinDesReglersUndWert() throws Exception
   {
      JFrame f = oeffne("Sechs PWM Ausgaenge steuern", "6 x PWM");
      // The fifth slider drives pin 10.
      JSlider regler = Gui.alle(f, JSlider.class).get(4);
      Gui.edt(() -> regler.setValue(100));
      loslassen(regler);
      assertArrayEquals(new int[] {10, 100}, board.lies(2));
   }

   @Test
   public void servomotorenZeigenWinkelMitVorzeichen() throws Exception
   {
      JFrame f = oeffne("Servomotoren", "Servomotoren");
      List<JSlider> regler = Gui.alle(f, JSlider.class);
      Gui.edt(() -> { regler.get(0).setValue(50); regler.get(1).setValue(-30); });
      // Positive angles carry a plus sign, negative ones a minus.
      Gui.finde(f, JLabel.class, "+50");
      Gui.finde(f, JLabel.class, "-30");
   }

   @Test
   public void seriellerMonitorSendetZeileUndListetEmpfangenes() throws Exception
   {
      JFrame f = oeffne("Serieller Monitor", "Serieller Monitor");
      Gui.edt(() -> Gui.alle(f, JTextField.class).get(0).setText("hallo"));
      Gui.klicke(Gui.finde(f, JButton.class, "senden"));
      assertEquals("hallo\n", board.liesText(6));
      // Received entries sit between "@@@" and "###"; the list shows only the text between them.
      board.sende("@@@Antwort###\r\n");
      DefaultListModel<?> liste = (DefaultListModel<?>) Gui.alle(f, JList.class).get(0).getModel();
      Gui.warte(() -> liste.contains("Antwort"));
      // the end of one entry and two more in one read
      board.sende("ort###\r\n@@@zwei###\r\n@@@drei###\r\n");
      Gui.warte(() -> liste.contains("drei"));
      // Exactly three entries in order, so the leftover "ort###" neither added an entry nor held
      // back the two after it.
      assertEquals(List.of("Antwort", "zwei", "drei"), List.of(liste.toArray()));
   }

   @Test
   public void universellesFensterZeigtJeModusSeinBedienelement() throws Exception
   {
      JFrame f = oeffne("Universelles Fenster", "Universelles Fenster");
      List<PanelPin> zeilen = Gui.alle(f, PanelPin.class);
      // 18 pin rows; row 0 shows a checkbox, row 12 a progress bar and row 1 a slider.
      assertEquals(18, zeilen.size());
      assertTrue(Gui.alle(zeilen.get(0), JCheckBox.class).get(0).isVisible());
      assertTrue(Gui.alle(zeilen.get(12), JProgressBar.class).get(0).isVisible());
      PanelPin pin3 = zeilen.get(1);
      JSlider regler = Gui.alle(pin3, JSlider.class).get(0);
      assertTrue(regler.isVisible());
      Gui.edt(() -> regler.setValue(77));
      Gui.finde(pin3, JLabel.class, "77");
      // Switching row 1's mode to "digital In" shows its radio button and hides its slider.
      Gui.edt(() -> Gui.alle(pin3, JComboBox.class).get(0).setSelectedItem("digital In"));
      assertTrue(Gui.alle(pin3, JRadioButton.class).get(0).isVisible());
      assertFalse(regler.isVisible());
   }

   @Test
   public void textLcdSendetZeilenBis16ZeichenUndLeert() throws Exception
   {
      JFrame f = oeffne("Text LCD Shield", "Text zu LCD senden");
      List<JTextField> zeilen = Gui.alle(f, JTextField.class);
      Gui.edt(() -> { zeilen.get(0).setText("Hallo"); zeilen.get(1).setText("Welt"); });
      // Lines hold 16 characters here, so "Hallo" leaves 11.
      Gui.finde(f, JLabel.class, "noch 11 Zeichen");
      Gui.klicke(Gui.finde(f, JButton.class, "senden"));
      // Each line goes out followed by a newline: 5 + 1 + 4 + 1 = 11 bytes.
      assertEquals("Hallo\nWelt\n", board.liesText(11));
      Gui.edt(() -> zeilen.get(0).setText("12345678901234567"));
      Gui.finde(f, JLabel.class, "zu lang!");
      // 17 characters exceed the limit; the first line is then left out and only "Welt\n" is sent.
      Gui.klicke(Gui.finde(f, JButton.class, "senden"));
      assertEquals("Welt\n", board.liesText(5));
      // clear empties both fields and sends two bare newlines; nothing more may arrive within 200
      // ms.
      Gui.klicke(Gui.finde(f, JButton.class, "clear"));
      assertEquals("", zeilen.get(0).getText() + zeilen.get(1).getText());
      assertEquals("\n\n", board.liesText(2));
      Thread.sleep(200);
      assertEquals(0, board.wartend());
   }

   @Test
   public void grafikLcdSendetSechsZeilenAuf14ZeichenGekuerztUndLeert() throws Exception
   {
      JFrame f = oeffne("Grafik LCD Shield", "Text zu LCD4884 senden");
      List<JTextField> zeilen = Gui.alle(f, JTextField.class);
      Gui.edt(() -> { zeilen.get(0).setText("Zeile"); zeilen.get(1).setText("12345678901234567890"); });
      // Lines hold 14 characters here: "Zeile" leaves 9, while the 20-character line reads "zu
      // lang!".
      Gui.finde(f, JLabel.class, "noch 9 Zeichen");
      Gui.finde(f, JLabel.class, "zu lang!");
      Gui.klicke(Gui.finde(f, JButton.class, "senden"));
      // All six lines go out, the long one cut to 14 characters and each ending in a newline: 6 +
      // 15 + 4 = 25 bytes.
      assertEquals("Zeile\n12345678901234\n\n\n\n\n", board.liesText(25));
      Gui.klicke(Gui.finde(f, JButton.class, "clear"));
      assertEquals("", zeilen.get(0).getText() + zeilen.get(1).getText());
      // clear sends six bare newlines.
      assertEquals("\n\n\n\n\n\n", board.liesText(6));
   }

   @Test
   public void sdCardUndLanShieldSindLeereFenster() throws Exception
   {
      JFrame sd = oeffne("SD Card Shield", "SD Card Shield");
      assertEquals(0, sd.getContentPane().getComponentCount());
      JFrame lan = oeffne("LAN Shield", "LAN Shield");
      assertEquals(0, lan.getContentPane().getComponentCount());
   }

   @Test
   public void dcMotorShieldZeigtDrehzahlJeRegler() throws Exception
   {
      JFrame f = oeffne("DC Motor Shield", "Motor Shield");
      JSlider regler = Gui.alle(f, JSlider.class).get(2);
      Gui.edt(() -> regler.setValue(40));
      Gui.finde(f, JLabel.class, "40");
   }

   @Test
   public void motorsteuerungVerbindetZeigtWerteUndVerschiebtPanels() throws Exception
   {
      JFrame f = oeffne("Motorsteuerung, programmierbar", "Motorsteuerung");
      JTextField port = Gui.alle(f, JTextField.class).get(0);
      Gui.edt(() -> port.setText("COM7"));
      JButton connect = Gui.finde(f, JButton.class, "connect");
      // connect shows a modal message, so the click is queued; the message names the typed port
      // COM7, and afterwards connect and the port field are disabled.
      Gui.klickeSpaeter(connect);
      assertEquals("connected with COM7", Gui.meldung());
      Gui.warte(() -> !connect.isEnabled());
      assertFalse(port.isEnabled());
      Gui.edt(() -> Gui.alle(f, JSlider.class).get(0).setValue(-40));
      Gui.finde(f, JLabel.class, "-40");
      Gui.klicke(Gui.finde(f, JRadioButton.class, "program 2"));
      Gui.finde(f, JLabel.class, "program 2");
      ProgramChooserPanel panel = Gui.alle(f, ProgramChooserPanel.class).get(0);
      Gui.edt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0,
            MouseEvent.BUTTON1_DOWN_MASK, 200, 50, 0, false)));
      // After a drag with button 1 at (200, 50) the panel must sit at x 100 and y 300, as the sums
      // give.
      assertEquals(20 + 200 - 120, panel.getX());
      assertEquals(260 + 50 - 10, panel.getY());
   }
}
