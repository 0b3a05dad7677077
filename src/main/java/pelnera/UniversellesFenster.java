/*
 * Opens a null-layout window holding one PanelPin for each index 2 to 19, stacked vertically at
 * fixed positions.
 */
package pelnera;

import javax.swing.JFrame;

/**
 * Window listing PanelPin rows built for indices 2..19.
 */
public class UniversellesFenster extends JFrame {
	
	// Member
	PanelPin[] pAlles = new PanelPin[20];
		
	public UniversellesFenster() {
				  
	  setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	  setTitle("Universelles Fenster");
	  setBounds(400, 100, 580, 640);
	  setLayout(null);

	  platzierePanels();
	  
	  setVisible(true);
	}
	
	
	private void platzierePanels() {
		for (int i=2; i<20; i++) {
			pAlles[i] = new PanelPin(i);
			// Rows are 32 px apart: index 2 sits at y=19, index 19 at y=563.
			pAlles[i].setLocation(10, 32*i-45);
			add(pAlles[i]);
		}
	}

} // end of class
