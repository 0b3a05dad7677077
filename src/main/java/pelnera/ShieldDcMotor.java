/*
 * Opens a window holding one DcMotorSliders panel at fixed bounds; closing disposes just this
 * window.
 */
package pelnera;

import javax.swing.JFrame;

public class ShieldDcMotor extends JFrame {

    public ShieldDcMotor(){
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Motor Shield");
        setBounds(350,60,450,305);
        setLayout(null);
        DcMotorSliders panel = new DcMotorSliders();
        add(panel);
        setVisible(true);
    }

}
