/*
 * Builds one row for a numbered pin, with a combo box that chooses the pin's function. The row
 * then shows the matching control: a checkbox for digital out, a radio button for digital in, a 0
 * to 255 slider with a label for PWM, or a progress bar with a label for analog in. makeComponents
 * removes the choices a pin does not offer. Pins 2, 4, 7, 8, 12 and 13 keep only the digital
 * entries; pins 3, 5, 6, 9, 10 and 11 also keep PWM; pins 14 to 19 also keep analog in. Nothing is
 * sent anywhere.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelPin extends JPanel implements ChangeListener, ActionListener{
	private	JLabel lblPin;
	private JComboBox coBox;
	private JCheckBox ckBox = new JCheckBox();
	private JRadioButton rb = new JRadioButton();
	private JSlider sli = new JSlider(0, 255, 0);
	private JLabel lblSlider = new JLabel("0");
	private JProgressBar pBar = new JProgressBar();
	private JLabel lblProgressBar = new JLabel("0");

	public PanelPin (int i) {
		// With a null layout, every child is placed by absolute bounds inside the 800 by 30 row.
		setSize(800, 30);
		setLayout(null);
		makeComponents(i);
		setVisible(true);

	}

	private void makeComponents (int i) {
		lblPin = new JLabel(String.valueOf(i));
		lblPin.setBounds(5, 0, 50, 25);
		lblPin.setVisible(true);
		add(lblPin);

		String [] functions = {"digital Out", "digital In", "analog Out (PWM)", "anlog In"};
		// The model is kept in the local liste so that entries can be removed by their text
		// further down.
		DefaultComboBoxModel liste = new DefaultComboBoxModel<String>();
		coBox = new JComboBox<String>(liste);
		for (int j = 0; j < functions.length; j++) 
			liste.addElement(functions[j]); 	
		coBox.setBounds(30, 2, 160, 25);
		coBox.setVisible(true);
		coBox.addActionListener(this);
		add(coBox);

		ckBox.setBounds(205, 0, 25, 25);
		ckBox.setVisible(false);
		add(ckBox);

		rb.setBounds(225, 0, 25, 25);
		rb.setVisible(false);
		add(rb);		

		sli.setBounds(260, 2, 256, 25);
		sli.setVisible(false);
		sli.addChangeListener(this);
		add(sli);
		// lblSlider and lblProgressBar share the same spot at x=520; the show methods decide which
		// one is visible.
		lblSlider.setBounds(520, 0, 70, 25);
		lblSlider.setVisible(true);
		add(lblSlider);

		pBar.setBounds(270, 2, 230, 25);
		pBar.setVisible(false);
		add(pBar);	
		lblProgressBar.setBounds(520, 0, 70, 25);
		lblProgressBar.setVisible(false);
		add(lblProgressBar);

		// Removing entries shifts the later indices. The combo index 2 that showSlider and
		// showProgressBar select therefore depends on which entries remain.
		if (i == 2 || i == 4 || i == 7 || i == 8 || i == 12 || i == 13) {
			liste.removeElement("analog Out (PWM)");
			liste.removeElement("anlog In");
			showCheckBox();	
		}

		if (i == 3 || i == 5 || i == 6 || i == 9 || i == 10 || i == 11) {
			liste.removeElement("anlog In");
			showSlider();
		}

		if (i > 13 && i < 20) {
			liste.removeElement("analog Out (PWM)");
			showProgressBar ();
		}		
	}

	public void showCheckBox () {
		rb.setVisible(false);
		sli.setVisible(false); lblSlider.setVisible(false);
		pBar.setVisible(false); lblProgressBar. setVisible(false);
		ckBox.setVisible(true);		
	}

	public void showRadioButton () {
		ckBox.setVisible(false);
		sli.setVisible(false); lblSlider.setVisible(false);
		pBar.setVisible(false); lblProgressBar. setVisible(false);
		rb.setVisible(true);		
	}

	public void showSlider () {
		ckBox.setVisible(false);
		rb.setVisible(false);
		// For pins 3, 5, 6, 9, 10 and 11 the list is digital Out, digital In, analog Out (PWM), so
		// index 2 is PWM.
		coBox.setSelectedIndex(2);
		sli.setVisible(true);
		lblSlider.setVisible(true);
	}

	public void showProgressBar () {
		ckBox.setVisible(false);
		rb.setVisible(false);
		// For pins 14 to 19 the list is digital Out, digital In, anlog In, so index 2 is analog
		// in.
		coBox.setSelectedIndex(2);
		lblSlider.setVisible(false);
		pBar.setVisible(true);
		lblProgressBar.setVisible(true);
	}


	public void actionPerformed(ActionEvent e) {
		// Matches the selected text against the four function names and shows the control that
		// belongs to it.
		String s = coBox.getSelectedItem().toString();
		if (s == "digital Out") {
			showCheckBox();
		}
		if (s == "digital In") {
			showRadioButton();
		}
		if (s == "analog Out (PWM)") {
			showSlider();
		}	
		if (s == "anlog In") {
			showProgressBar();
		}
	}	

	public void stateChanged(ChangeEvent e) {
		String ausgabeWert = String.valueOf(sli.getValue());
		lblSlider.setText(ausgabeWert);
	}
}
