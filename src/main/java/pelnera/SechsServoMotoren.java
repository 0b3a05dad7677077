/*
 * Opens a fixed-size, non-resizable window holding one PanelServoSliders panel labeled "Winkel in
 * %"; closing disposes just this window.
 */
package pelnera;

import javax.swing.JFrame;

public class SechsServoMotoren extends JFrame {
    public SechsServoMotoren(){
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("Servomotoren");
        setBounds(360,80,265,305);
        setResizable(false);
        setLayout(null);
        PanelServoSliders pServo = new PanelServoSliders(10,10,"Winkel in %");
        add(pServo);
        setVisible(true);
    }
}// Klasse Ende
