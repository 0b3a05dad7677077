/*
 * Builds a titled panel holding six vertical sliders from 0 to 100, starting at 0, each with a
 * label below it. The panel listens to every slider and copies a slider's new value into its
 * label.
 */
package pelnera;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DcMotorSliders extends JPanel implements ChangeListener
{
   JSlider[] sli = new JSlider[6];
   JLabel[] lbl = new JLabel[6];
   
   public DcMotorSliders()
   {
      setBounds(10, 10, 420+10, 250+10);
      setLayout(null);
      setBorder(BorderFactory.createTitledBorder("Drehzahl in %"));
      platziereKomponenten();
   }
   
   /**
    * Slider i and label i share an index; each column sits 70 pixels right of the one before, so
    * column 5 starts at x = 360 for its slider and x = 358 for its label.
    */
   private void platziereKomponenten()
   {
      for (int i = 0; i < 6; i++)
      {
         //vertikale Slider
         sli[i] = new JSlider(JSlider.VERTICAL, 0, 100, 0);
         sli[i].setBounds(10+(i*70), 20, 50, 200);
         sli[i].setMajorTickSpacing(10);
         sli[i].setMinorTickSpacing(5);
         sli[i].setPaintTicks(true);
         sli[i].setPaintLabels(true);
         add(sli[i]);
         sli[i].addChangeListener(this);
         //lbl (Labels) mit aktuellen Werten
         lbl[i] = new JLabel("0");
         lbl[i].setBounds(8+(i*70), 215, 33, 25);
         lbl[i].setHorizontalAlignment(SwingConstants.CENTER);
         add(lbl[i]);
      }
   }
   
   /**
    * Finds the slider that fired by comparing the event source with each array entry, then updates
    * only that slider's label.
    */
   public void stateChanged(ChangeEvent e)
   {
      for (int i = 0; i < 6; i++)
      {
         if (e.getSource() == sli[i])
         {
            lbl[i].setText(String.valueOf(sli[i].getValue()));
         }
      }
   }
}
