package mypackage;

import jssc.SerialPort;
import jssc.SerialPortException;

//Sendet eine 1 und nach einer Pause eine 0, und das ewig

public class SimpleSerialSend
{
	/**
	 * Sends "1" and then "0" once a second until the process is killed; setParams is not called,
	 * so the port keeps its default settings.
	 */
	public static void main(String[] args) throws InterruptedException
	{
		try {
			SerialPort sp = new SerialPort("COM3"); //COM wird geöffnet
			sp.openPort();

			// The loop only ends through an exception.
			while(true) // While bedeutet das dies ewig gemacht wird
			{
				sp.writeString("1"); //Übersendet eine "1"
				System.out.print(" 1 ");
				Thread.sleep(1000); //Pause für 1000ms
				sp.writeString("0"); //Übersendet eine "0"
				System.out.print(" 0 ");
				Thread.sleep(1000); //Pause für 1000ms
			}
		} catch (SerialPortException e) { //Fehler, wenn der Port nicht erreicht wird
			e.printStackTrace();
		}

	}
}
