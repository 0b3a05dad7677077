/*
 * Opens an empty 300 by 300 window titled "SD Card Shield" that is disposed on close.
 */
package pelnera;

import javax.swing.JFrame;

public class ShieldSdCard extends JFrame {

    public ShieldSdCard(){
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("SD Card Shield");
        setBounds(390,130,300,300);
        setLayout(null);
        setVisible(true);
    }

}
