/*
 * Opens a fixed-layout window that stacks three panels at absolute positions, 20, 110 and 260
 * pixels down. Closing it disposes only this window.
 */
package pelnera;

import javax.swing.JFrame;

public class DcMotorSteuerungProgrammierbar extends JFrame 
{
   public DcMotorSteuerungProgrammierbar()
   {
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setBounds(350, 100, 860, 400);
      setTitle("Motorsteuerung");
      setLayout(null);
      initControls();
      setVisible(true);
   }
   
   private void initControls()
   {
      add(new ConnectionPanel(20, 20));
      add(new SpeedAndDirectionPanel(20, 110));
      add(new ProgramChooserPanel(20, 260));
   }
}
