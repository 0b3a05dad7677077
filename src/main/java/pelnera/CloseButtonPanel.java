package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Draggable panel whose button ends the whole program.
 */
class CloseButtonPanel extends JPanel implements ActionListener, MouseMotionListener
{
	
	private JButton btn;
	
	private int posX, posY, panelWidth=100, panelHeight=80;


	public CloseButtonPanel(int x, int y)
	{
		this.setBounds(x, y, panelWidth, panelHeight); 
		this.setBorder(BorderFactory.createTitledBorder("CloseButton")); 
		this.setLayout(null);	
		this.initControls();	                                	
		this.addMouseMotionListener(this);
		this.setVisible(true);
	}
	
	private void  initControls()
	{
		btn = new JButton("close");
		btn.setBounds(20, 30, 60, 25);
    	btn.addActionListener(this);
    	this.add(btn);
	}
	
	public void positionierePanel(int x, int y)
	{
		this.setBounds(x, y, panelWidth, panelHeight); 
	}
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// Exits the JVM, not just this panel.
		System.exit(0);   
	}
	
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Drag coordinates are relative to the panel, so they are added to its current position.
		// Subtracting half the width (50) and 10 keeps the grab point near the top centre.
		posX=getX()+e.getX()-panelWidth/2;
		posY=getY()+e.getY()-10;
		positionierePanel(posX, posY);
	}
	
	
	@Override
	public void mouseMoved(MouseEvent e)
	{
	}
	
	
}
