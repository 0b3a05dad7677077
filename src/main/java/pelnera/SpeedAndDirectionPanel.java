package pelnera;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel with two sliders, each ranging from -100 to 100, whose current values are echoed in labels
 * beside them. Dragging the panel with the mouse moves it.
 */
class SpeedAndDirectionPanel extends JPanel implements MouseMotionListener, ChangeListener{

	JSlider sliLeft, sliRight;
	JLabel lblLeft, lblRight;
	
	/**
	 * Last position assigned by mouseDragged, worked out from the panel's current position.
	 */
	private int posX, posY;
	private int panelWidth = 760;
	private int panelHeight = 140;
	
	public SpeedAndDirectionPanel(int x, int y){
		setBounds(x, y, panelWidth, panelHeight);
		setBorder(BorderFactory.createTitledBorder("SpeedAndDirection"));
		setLayout(null);				
		
		initControls();
		
		addMouseMotionListener(this);
		setVisible(true);
	}
	
	/**
	 * Moves the panel while always keeping its fixed 760x140 size.
	 */
	public void positionierePanel(int x, int y){
		 setBounds(x, y, panelWidth, panelHeight);
	}	
	
	private void initControls() {
		
		sliLeft = new JSlider(JSlider.HORIZONTAL, -100, 100, 0);
		sliLeft.setBounds(10, 20, 700, 40);
		sliLeft.setMajorTickSpacing(10);
		sliLeft.setMinorTickSpacing(5);
		sliLeft.setPaintTicks(true);
		sliLeft.setPaintLabels(true);							//Abstufung
		sliLeft.addChangeListener(this);						//Veränderung der Anzeige
		add(sliLeft);	
		
		lblLeft = new JLabel("0");
		lblLeft.setBounds(720, 20, 50, 25);
		add(lblLeft);
		
		sliRight = new JSlider(JSlider.HORIZONTAL, -100, 100, 0);
		sliRight.setBounds(10, 80, 700, 40);
		sliRight.setMajorTickSpacing(10);
		sliRight.setMinorTickSpacing(5);
		sliRight.setPaintTicks(true);
		sliRight.setPaintLabels(true);							//Abstufung
		sliRight.addChangeListener(this);					    //Veränderung der Anzeige
		add(sliRight);	
				
		lblRight = new JLabel("0");
		lblRight.setBounds(720, 80, 50, 25);
		add(lblRight);
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		// The event coordinates are relative to the panel, so the new position is calculated from
		// the panel's position minus half the panel width. The panel therefore jumps so that its
		// horizontal centre, 10 px below the top edge, follows the cursor.
		posX = getX() - panelWidth/2 + e.getX();
		posY = getY() - 10 + e.getY();
		positionierePanel(posX, posY);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	/**
	 * Updates only the label that belongs to the slider that fired the event; events from any
	 * other source are ignored.
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		String wert;
		
		if (e.getSource() == sliLeft) {
			wert = String.valueOf(sliLeft.getValue());
			lblLeft.setText(wert);
		}

		if (e.getSource() == sliRight) {
			wert = String.valueOf(sliRight.getValue());
			lblRight.setText(wert);
		}
						
	}
}
