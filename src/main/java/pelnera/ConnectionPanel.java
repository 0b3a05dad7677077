/*
 * Draggable titled panel with a port field and a connect button. Pressing the button shows the
 * typed port in a dialog and disables all three controls, so it works only once. Dragging moves
 * the panel by setting its bounds directly, which only holds when its container has no layout
 * manager.
 */
package pelnera;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ConnectionPanel extends JPanel implements ActionListener, MouseMotionListener
{
	private JLabel lbl;
	private JButton btn;
	private JTextField txtPort;
	
	private int posX, posY, panelWidth=350, panelHeight=80;

	public ConnectionPanel(int x, int y)
	{
		this.setBounds(x, y, panelWidth, panelHeight); 
		this.setBorder(BorderFactory.createTitledBorder("Connection")); 
		this.setLayout(null);	
		this.initControls();	                                	
		this.addMouseMotionListener(this);
		this.setVisible(true);		
	}
	
	private void  initControls()
	{
		lbl = new JLabel("Port:");
    	lbl.setBounds(20, 30, 40, 25);
    	this.add(lbl);

    	txtPort = new JTextField();
    	txtPort.setText("tty.usbmodem24131");
    	txtPort.setBounds(60, 30, 170, 25);
    	this.add(txtPort);

    	btn = new JButton("connect");
    	btn.setBounds(230, 30, 100, 25);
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
	   // No source check is needed, because btn is the only component this listener is registered
	   // on.
	   JOptionPane.showMessageDialog (null,"connected with "+txtPort.getText()); 
	   lbl.setEnabled(false);
	   txtPort.setEnabled(false);
	   btn.setEnabled(false);
	}
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Same drag rule as CloseButtonPanel, with half width 175, from the panel's current
		// position.
		posX=getX()+e.getX()-panelWidth/2;
		posY=getY()+e.getY()-10;
		positionierePanel(posX, posY);
	}
	
	
	@Override
	public void mouseMoved(MouseEvent e)
	{	
		
	}
	
}
