package pelnera;

import java.io.File;

import jssc.SerialPort;

/**
 * Test helper: starts the board stand-in stubs/arduino-board for a port and plays the board's end
 * of the line (PORT.board): what a sketch would send is written there, what the program sends is
 * read there.
 */
public class Board implements AutoCloseable
{
   public final String port;
   private final Process socat;
   private final SerialPort ende;

   public Board(File port) throws Exception
   {
      this.port = port.getPath();
      File stub = new File(System.getProperty("basedir", "."), "stubs/arduino-board");
      socat = new ProcessBuilder(stub.getAbsolutePath(), this.port).inheritIO().start();
      File boardEnde = new File(this.port + ".board");
      Gui.warte(() -> port.exists() && boardEnde.exists());
      ende = new SerialPort(boardEnde.getPath());
      ende.openPort();
   }

   public void sende(String text) throws Exception
   {
      ende.writeString(text);
   }

   /** Reads exactly anzahl bytes, each as 0..255; fails after five seconds. */
   public int[] lies(int anzahl) throws Exception
   {
      // jssc throws SerialPortTimeoutException when fewer bytes arrive within the 5000 ms.
      return ende.readIntArray(anzahl, 5000);
   }

   public String liesText(int anzahl) throws Exception
   {
      return new String(ende.readBytes(anzahl, 5000), "UTF-8");
   }

   /** Bytes that arrived and were not read yet. */
   public int wartend() throws Exception
   {
      return ende.getInputBufferBytesCount();
   }

   @Override
   public void close() throws Exception
   {
      ende.closePort();
      socat.destroy();
      socat.waitFor();
   }
}
