package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Draggable panel of three mutually exclusive radio buttons; the label shows which one is chosen.
 */
class ProgramChooserPanel extends JPanel implements ActionListener, MouseMotionListener {
//verändern
	private static final long serialVersionUID = 1L;
	JRadioButton rb1, rb2, rb3; // radiobutton = buttons, bei denen immer nur
								// einer gleichzeitig gewählt sein kann
	JLabel lbl;
	/**
	 * Written only while dragging, then passed on to positionierePanel.
	 */
	private int posX, posY; // für das Verschieben mit der Maus
	private int panelWidth = 240;
	private int panelHeight = 110;// verändern
	public ProgramChooserPanel(int x, int y) {// x und y legen die Panelposition
												// bei deren Erzeugen fest
		super();
		// Fixed size 240 x 110; x and y only set the position.
		setBounds(x, y, panelWidth, panelHeight);
		setBorder(BorderFactory.createTitledBorder("ProgramChooser")); // verändern
		setLayout(null);
		initControls();
		addMouseMotionListener(this);
		setVisible(true);
	}

	private void initControls() {
		// ***********verändern und erweitern****************************
		rb1 = new JRadioButton("program 1");
		rb2 = new JRadioButton("program 2");
		rb3 = new JRadioButton("program 3");
		rb1.setBounds(10, 20, 100, 25);// Position und Ausdehnung der buttons
		rb2.setBounds(10, 45, 100, 25);
		rb3.setBounds(10, 70, 100, 25);
		rb1.addActionListener(this);
		rb2.addActionListener(this);
		rb3.addActionListener(this);
		// Without the group several buttons could be selected at once.
		ButtonGroup bgroup = new ButtonGroup(); // bindet die buttons zusammen
												// zu radiobuttons
		bgroup.add(rb1); // verändern! je ein .add für jeden button
		bgroup.add(rb2);
		bgroup.add(rb3);
		add(rb1);// verändern! je ein .add für jeden button
		add(rb2);
		add(rb3);
		lbl = new JLabel("...");
		lbl.setBounds(150, 20, 100, 20);
		add(lbl);
	}

	public void positionierePanel(int x, int y) {
		setBounds(x, y, panelWidth, panelHeight); // verändern
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// ***********verändern und erweitern****************************
		if (rb1.isSelected()) {
			lbl.setText("program 1");
		}
		if (rb2.isSelected()) {
			lbl.setText("program 2");
		}
		if (rb3.isSelected()) {
			lbl.setText("program 3");
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Centres the panel horizontally under the mouse and keeps the pointer 10 px below its top
		// edge.
		posX = getX() + e.getX() - panelWidth / 2;
		posY = getY() + e.getY() - 10;
		positionierePanel(posX, posY);
	}

	@Override
	public void mouseMoved(MouseEvent arg0) {
	}

}
