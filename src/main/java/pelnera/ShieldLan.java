/*
 * Opens an empty 200 by 200 window titled "LAN Shield" that is disposed on close.
 */
package pelnera;

import javax.swing.JFrame;

public class ShieldLan extends JFrame {

    public ShieldLan(){
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("LAN Shield");
        setBounds(350,50,200,200);
        setLayout(null);
        setVisible(true);
    }

}
