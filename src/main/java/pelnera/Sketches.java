/*
 * Holds twenty slots of Arduino sketch source text and opens a small window showing the one picked
 * by the constructor's index. The constructor does all the work in a fixed order: it stores the
 * index, sets up the frame, fills the sketch array, builds a wrapping text area inside a scroll
 * pane, packs the frame, puts the chosen text in, and only then shows the frame. Several sketches
 * define a serial protocol that the other end of the serial line is expected to follow, such as
 * lines framed between '@' and '#' or two-byte pin-then-value commands.
 */
package pelnera;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Each instance is a separate frame, and the whole sketch array is rebuilt on every construction,
 * so opening one window per index builds all texts each time.
 */
class Sketches extends JFrame {

	/**
	 * Index of the slot to display, read only once, when the text area is filled near the end of
	 * the constructor.
	 */
	private int nummer;																					//member
	/**
	 * Public and writable, but replacing an entry after construction does not change the window,
	 * because the text area receives the string only once.
	 */
	public String[] sketch = new String[20];
	
	   /**
	    * Builds and shows the window in one step, so a caller needs nothing beyond the
	    * constructor; the index is not checked here.
	    */
	   public Sketches(int nr) {
			
		  nummer = nr;  
			
		  // DISPOSE_ON_CLOSE releases only this frame when it is closed, leaving the program's
		  // other windows open.
		  setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		  setTitle("Sketch");
		  // Only the location 500,20 lasts: pack() further down replaces the 200 by 100 size with
		  // the scroll pane's preferred size plus the frame decorations.
		  setBounds(500, 20, 200, 100);
		  
		  
		  // Output sketch: each command is two raw bytes, a pin number followed by a value, which
		  // the board passes to digitalWrite. The sender must keep that pin-then-value order,
		  // because the sketch reads both bytes once two are available.
		  sketch[0]  = "\n// Digitale Ausgaenge \n"
		  		     + "\n"
		  		     + "int pin, wert; \n"
		  		     + "\n"
		  		     + "void setup() { \n"
		  		     + "  Serial.begin(9600); \n"
		  		     + "\n"
		  		     + "  for (int i=2; i<=19; i++){ \n"
		  		     + "     pinMode(i, OUTPUT); \n"
		  		     + "  } \n"
		  		     + "} \n"
		  		     + "\n"
		  		     + "\n"
		  		     + "void loop() { \n"
		  		     + "\n"
		  		     + "  if (Serial.available() > 1) { \n"
		  		     + "    pin=Serial.read(); \n"
		  		     + "    wert=Serial.read(); \n"
		  		     + "\n"
		         	 + "    digitalWrite(pin, wert); \n" 
		         	 + "   } \n"
		         	 + "\n"
		         	 + "   delay(50);  \n"
		         	 + "\n"
		         	 + "} \n" 
		  		     + "\n";
		  
		  
		  // Input sketch: writing HIGH to a pin set as INPUT switches on its pull-up, so an open
		  // pin reads '1' and a pin pulled to ground, a pressed key, reads '0'. Pins 2 to 19 give
		  // 18 digits between '@' and '#', so a full frame has 20 characters, for example
		  // "@110111111111111111#" when pin 4 is pressed. A line is sent only when it differs from
		  // the last one sent, so a steady input state produces no traffic.
		  sketch[1]  =  "\n// Digitale Eingaenge \n"
			         +  "\n"
			         +  "String foo=\"\", bar=\"\";\n"
			         +  "\n"
			         +  "void setup() {\n"
			         +  "   Serial.begin(9600);\n"
			         +  " \n"
			         +  "   for (int i = 2; i<=19; i++){\n"
			         +  "      pinMode(i, INPUT);\n"
			         +  "      digitalWrite(i, HIGH);\n"
			         +  "   }\n"
			         +  "}\n\n"
			         +  "\n"
			         +  "void loop() {\n"
			         +  "   foo=\"@\";\n"
			         +  "\n"
			         +  "   for (int i = 2; i<=19; i++){\n"
			         +  "      if ( digitalRead(i) == HIGH ) { \n"
			         +  "         foo +=\"1\";\n"
			         +  "      }\n"
			         +  "      else {\n"
			         +  "         foo +=\"0\"; //Taste gedrueckt\n"
			         +  "      }\n"
			         +  "   }\n"
			         +  "\n"
			         +  "  foo +=\"#\";\n"
			         +  "\n"
			         +  "   if ( (foo != bar)  && (foo.length() == 20) ){ \n"
			         +  "      Serial.println(foo);\n"
			         +  "      Serial.flush();\n"
			         +  "      bar = foo;\n"
			         +  "   }\n"
			         +  "\n"
			         +  "   delay(50);\n" 
			         +  "}\n";  
			         
		  
		  // Analog sketch: sends one line per second of the form "@v0;v1;v2;v3;v4;v5#" with six
		  // analogRead values, for example "@512;0;1023;300;44;7#". Slots 2 through 7 hold the
		  // same sketch text, only the heading differs, so a change to the frame format has to be
		  // repeated in all six.
		  sketch[2]  =  "\n// Sechs einfache Analoganzeigen \n"
	        +  "\n"
	        +  "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
	        +  "\n"
	        +  "void setup() {\n"
	        +  "   Serial.begin(9600);\n"
	        +  "}\n"
	        +  "\n"
	        +  "void loop() {\n"
		     +  "   Wert0 = analogRead(A0);\n"
	        +  "   Wert1 = analogRead(A1);\n"
	        +  "   Wert2 = analogRead(A2);\n"
	        +  "   Wert3 = analogRead(A3);\n"
	        +  "   Wert4 = analogRead(A4);\n"
	        +  "   Wert5 = analogRead(A5);\n"
	        +  "\n"
	        +  "   String myString = \"@\"   \n"
	        +  "                   + String(Wert0) + \";\" \n"
	        +  "                   + String(Wert1) + \";\" \n"
	        +  "                   + String(Wert2) + \";\" \n"
		     +  "                   + String(Wert3) + \";\" \n"
	        +  "                   + String(Wert4) + \";\" \n"
	        +  "                   + String(Wert5) \n"
	        +  "                   + \"#\";\n"
	        +  "\n"
	        +  "   Serial.println(myString);\n"
	        +  "   Serial.flush();\n"
	        +  "   delay(1000);\n"
	        +  "}\n";
	        
	        
	        // Sechs Messwertanzeigen 
	        sketch[3]  = "\n// Sechs halbrunde Messwertanzeigen \n"
	        	        +		  "\n"
	        		     + "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
	        		     + "\n"
	        		     + "void setup() {\n"
	        		     + "   Serial.begin(9600);\n"
	        		     + "}\n"
	        		     + "\n"
	        		     + "void loop() {\n"
	        			     +  "   Wert0 = analogRead(A0);\n"
	        		     + "   Wert1 = analogRead(A1);\n"
	        		     + "   Wert2 = analogRead(A2);\n"
	        		     + "   Wert3 = analogRead(A3);\n"
	        		     + "   Wert4 = analogRead(A4);\n"
	        		     + "   Wert5 = analogRead(A5);\n"
	        		     + "\n"
	        		     + "   String myString = \"@\"   \n"
	        		     + "                   + String(Wert0) + \";\" \n"
	        		     + "                   + String(Wert1) + \";\" \n"
	        		     + "                   + String(Wert2) + \";\" \n"
	        			     +  "                   + String(Wert3) + \";\" \n"
	        		     + "                   + String(Wert4) + \";\" \n"
	        		     + "                   + String(Wert5) \n"
	        		     + "                   + \"#\";\n"
	        		     + "\n"
	        		     + "   Serial.println(myString);\n"
	        		     + "   Serial.flush();\n"
	        		     + "   delay(1000);\n"
	        		     + "}\n";

	        // Sechs Messwertanzeigen
	        sketch[4]  =  "\n// Sechs kreisfoermige Messwertanzeigen \n"
	        	        +		  "\n"
	        	        +  "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
	        	        +  "\n"
	        	        +  "void setup() {\n"
	        	        +  "   Serial.begin(9600);\n"
	        	        +  "}\n"
	        	        +  "\n"
	        	        +  "void loop() {\n"
	        		     +  "   Wert0 = analogRead(A0);\n"
	        	        +  "   Wert1 = analogRead(A1);\n"
	        	        +  "   Wert2 = analogRead(A2);\n"
	        	        +  "   Wert3 = analogRead(A3);\n"
	        	        +  "   Wert4 = analogRead(A4);\n"
	        	        +  "   Wert5 = analogRead(A5);\n"
	        	        +  "\n"
	        	        +  "   String myString = \"@\"   \n"
	        	        +  "                   + String(Wert0) + \";\" \n"
	        	        +  "                   + String(Wert1) + \";\" \n"
	        	        +  "                   + String(Wert2) + \";\" \n"
	        		     +  "                   + String(Wert3) + \";\" \n"
	        	        +  "                   + String(Wert4) + \";\" \n"
	        	        +  "                   + String(Wert5) \n"
	        	        +  "                   + \"#\";\n"
	        	        +  "\n"
	        	        +  "   Serial.println(myString);\n"
	        	        +  "   Serial.flush();\n"
	        	        +  "   delay(1000);\n"
	        	        +  "}\n";
	        
	        // Sechs Messwertanzeigen 
	        sketch[5]  = "\n// Sechs rechteckige Messwertanzeigen \n"
	        		     +  "\n"
	        		     +  "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
	        		     +  "\n"
	        		     +  "void setup() {\n"
	        		     +  "   Serial.begin(9600);\n"
	        		     +  "}\n"
	        		     +  "\n"
	        		     +  "void loop() {\n"
                       +    "   Wert0 = analogRead(A0);\n"
                       +    "   Wert1 = analogRead(A1);\n"
                       +    "   Wert2 = analogRead(A2);\n"
                       +    "   Wert3 = analogRead(A3);\n"
                       +    "   Wert4 = analogRead(A4);\n"
                       +    "   Wert5 = analogRead(A5);\n"
                       +    "\n"
                       +    "   String myString = \"@\"   \n"
                       +    "                   + String(Wert0) + \";\" \n"
                       +    "                   + String(Wert1) + \";\" \n"
                       +    "                   + String(Wert2) + \";\" \n"
                       +    "                   + String(Wert3) + \";\" \n"
                       +    "                   + String(Wert4) + \";\" \n"
                       +    "                   + String(Wert5) \n"
                       +    "                   + \"#\";\n"
	        		     +  "\n"
	        		     +  "   Serial.println(myString);\n"
	        		     +  "   Serial.flush();\n"
	        		     +  "   delay(1000);\n"
	        		     +  "}\n";

	        
	        // Slot 6 sends the same six-value frame; a receiver gets the values by dropping '@'
	        // and '#' and splitting the rest on ';', which gives six fields.
	        sketch[6] = "\n// Sechs Kennlinien \n"
	        	     	  + "\n"
	        			  + "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
	        			  + "\n"
	        			  + "void setup() {\n"
	        			  + "   Serial.begin(9600);\n"
	        			  + "}\n"
	        			  + "\n"
	        			  + "void loop() {\n"
                        +    "   Wert0 = analogRead(A0);\n"
                        +    "   Wert1 = analogRead(A1);\n"
                        +    "   Wert2 = analogRead(A2);\n"
                        +    "   Wert3 = analogRead(A3);\n"
                        +    "   Wert4 = analogRead(A4);\n"
                        +    "   Wert5 = analogRead(A5);\n"
                        +    "\n"
                        +    "   String myString = \"@\"   \n"
                        +    "                   + String(Wert0) + \";\" \n"
                        +    "                   + String(Wert1) + \";\" \n"
                        +    "                   + String(Wert2) + \";\" \n"
                        +    "                   + String(Wert3) + \";\" \n"
                        +    "                   + String(Wert4) + \";\" \n"
                        +    "                   + String(Wert5) \n"
                        +    "                   + \"#\";\n"
	        			  + "\n"
	        			  + "   Serial.println(myString);\n"
	        			  + "   Serial.flush();\n"
	        			  + "   delay(1000);\n"
	        			  + "}\n";
	        
	        
	        // Slot 7 also sends that frame once per loop, so consecutive readings arrive about one
	        // second apart plus the time spent reading and printing.
	        sketch[7] = "\n// Datenlogger \n"
                +          "\n"
    			  + "int Wert0, Wert1, Wert2, Wert3, Wert4, Wert5;\n"
    			  + "\n"
    			  + "void setup() {\n"
    			  + "   Serial.begin(9600);\n"
    			  + "}\n"
    			  + "\n"
    			  + "void loop() {\n"
    		     +   "   Wert0 = analogRead(A0);\n"
    			  + "   Wert1 = analogRead(A1);\n"
    			  + "   Wert2 = analogRead(A2);\n"
    			  + "   Wert3 = analogRead(A3);\n"
    			  + "   Wert4 = analogRead(A4);\n"
    			  + "   Wert5 = analogRead(A5);\n"
    			  + "\n"
    			  + "   String myString = \"@\"   \n"
    			  + "                   + String(Wert0) + \";\" \n"
    			  + "                   + String(Wert1) + \";\" \n"
    			  + "                   + String(Wert2) + \";\" \n"
    			  + "                   + String(Wert3) + \";\" \n"
    			  + "                   + String(Wert4) + \";\" \n"
    			  + "                   + String(Wert5) \n"
    			  + "                   + \"#\";\n"
    			  + "\n"
    			  + "   Serial.println(myString);\n"
    			  + "   Serial.flush();\n"
    			  + "   delay(1000);\n"
    			  + "}\n";
    			  
	        
	        // PWM sketch: the same two-byte pin-then-value order as slot 0, but the value goes to
	        // analogWrite, so a byte from 0 to 255 sets the duty cycle; for example 3 then 128
	        // drives pin 3 at about half duty. The available() > 1 check ensures both reads return
	        // real bytes rather than -1.
	        sketch[8] ="\n// Einen PWM-Ausgang steuern \n"
	        	     	  + "\n"
	        			  + "int pin, wert; \n"
	        			  + "\n"
	        			  + "void setup() { \n"
	        			  + "   Serial.begin(9600); \n"
	        			  + "} \n"
	        			  + "\n"
	        			  + "void loop() { \n"
	        			  + "   if (Serial.available() > 1) { \n"
	        			  + "      pin=Serial.read(); \n"
	        			  + "      wert=Serial.read(); \n"
	        			  + "      analogWrite(pin, wert); \n"
	        			  + "   } \n"
	        			  + "   delay(100); \n"
	        			  + "} \n";
	        
	        
	        // Slot 9 carries the same two-byte protocol; because the pin number travels in the
	        // first byte, one sketch serves all six outputs and the sender chooses the pin per
	        // command.
	        sketch[9] ="\n// Sechs PWM-Ausgaenge steuern \n"
      	     	  + "\n"
      			  + "int pin, wert; \n"
      			  + "\n"
      			  + "void setup() { \n"
      			  + "   Serial.begin(9600); \n"
      			  + "} \n"
      			  + "\n"
      			  + "void loop() { \n"
      			  + "   if (Serial.available() > 1) { \n"
      			  + "      pin=Serial.read(); \n"
      			  + "      wert=Serial.read(); \n"
      			  + "      analogWrite(pin, wert); \n"
      			  + "   } \n"
      			  + "   delay(100); \n"
      			  + "}; \n";
	        
	        
	        // Servo
	        sketch[10] ="\n// Servomotoren \n"
        	     + "\n";
	        
	        
	        //LCD-Monitor
	        sketch[11] =  "\n// Serieller Monitor \n \n"
	        		+  " #include <LiquidCrystal.h> \n"
	        		+  "LiquidCrystal lcd(8, 13, 9, 4, 5, 6, 7); \n"
	        		+  "\n"
	        		+  "String zuSendenderString, empfangenerString; \n"
	        		+  "\n"
	        		+  "void setup() { \n"
	        		+  "   lcd.begin(16, 2); \n"
	        		+  "   lcd.clear(); \n"
	        		+  "   Serial.begin(9600); \n"
	        		+  "} \n"
	        		+  " \n"
	        		+  "void loop() { \n"
	        		+  " \n"
	        		+  "   //jede Sekunde etwas senden: \n"
	        		+  "   zuSendenderString = \"Hallo Welt\"; \n"
	        		+  "   Serial.println(\"@@@\" + zuSendenderString + \"###\"); \n"
	        		+  "   Serial.flush(); \n"
	        		+  "   delay(1000); \n"
	        		+  " \n"
	        		+  "   // etwas empfangen und auf LCD ausgeben: \n"
	        		+  "   if(Serial.available() > 0) {\n"
	        		+  "      empfangenerString = Serial.readStringUntil('\\n'); \n"
	        		+  "      lcd.clear(); lcd.setCursor(0, 0); \n"
	        		+  "      lcd.print(empfangenerString);  \n"
	        		+  "   } \n"
	        		+  " \n"
	        		+  "} \n";
	        	
	        
	    // Slots 10 and 12 hold only a heading comment. Slot 11 above frames its outgoing line as
	    // "@@@Hallo Welt###", with three markers on each side, unlike the single '@' and '#' of
	    // slots 1 to 7. Because its one-second delay comes before the receive check, incoming text
	    // reaches the LCD at most once per second.
	    sketch[12] =  "\n// Universelles Fenster \n\n";  
	        		     
	        
	        // LCD Display 16 x 2
	        sketch[13] =  " \n// Text zu LCD senden \n\n"
	        	    +  "#include <LiquidCrystal.h>  \n"
	        	    +  "LiquidCrystal lcd(8, 13, 9, 4, 5, 6, 7); \n"
	        	    +  " \n"
	        	    +  "String str1, str2; \n"
	        	    +  " \n"
	        	    +  "void setup() { \n"
	        	    +  "  lcd.clear(); \n"
	        	    +  "  lcd.begin(16, 2); \n"
	        	    +  "  Serial.begin(9600); \n"
	        	    +  "} \n"
	        	    +  " \n"
	        	    +  "void loop() { \n"
	        	    +  "  if(Serial.available() > 0)  { \n"
	        	    +  "    str1 = Serial.readStringUntil('\\n'); \n"
	        	    +  "    str2 = Serial.readStringUntil('\\n'); \n"
	        	    +  "    lcd.clear(); \n"
	        	    +  "  } \n"
	        	    +  " \n"
	        	    +  "  lcd.setCursor(0, 0); lcd.print(str1); \n"
	        	    +  "  lcd.setCursor(0, 1); lcd.print(str2); \n"
	        	    +  " \n"
	        	    +  "  delay(50); \n"
	        	    +  "} \n";
	        		
	        	    
		// Graphic LCD sketch: reads six newline-terminated lines per update into a buffer of 14
		// chars and a closing null per row, blanking each row before filling it with at most 14
		// characters.
		sketch[14] =  "\n// Text zu Grafik LCD Shield senden \n"
			         +  "// Library LCD4884 notwendig \n" 
			         +  "// siehe: www.beispielseite.example \n\n"
			         +  "#include \"LCD4884.h\" \n" 
			         +  "\n" 
		             +  "String empfangenerString[6]; \n" 
			         +  "char auszugebendeZeile[15]; \n" 
			         +  "\n"
			         +  "void setup() { \n" 
			         +  "   Serial.begin(9600); \n" 
			         +  "   lcd.LCD_init(); \n" 
			         +  "   lcd.LCD_clear(); \n" 
			         +  "} \n" 
			         +  "\n" 
			         +  "\n"
			         +  "void loop() { \n" 
			         +  "\n" 
			         +  "   if(Serial.available() > 0) { \n" 
			         +  "      for (int i =0; i<6; i++) empfangenerString[i] = Serial.readStringUntil('\\n'); \n" 
			         +  "      lcd.LCD_clear(); \n" 
	                 +  "   } \n" 
	                 +  "\n" 
	                 +  "   for (int zeilenNummer = 0; zeilenNummer < 6; zeilenNummer++) { \n" 
		        	 +         		  "\n"
			        	
		        	 +  "      //Char-Array leeren \n"
		        	 +  "      for (int i = 0; i < 14; i++) auszugebendeZeile[i] = ' '; \n"
			        	
			         +  "      // String to CharArray \n"
			         +  "      for (int i = 0; i < empfangenerString[zeilenNummer].length() && i < 14; i++){ \n" 
			         +	"         auszugebendeZeile[i] = empfangenerString[zeilenNummer].charAt(i); \n"
			         +	"      } \n"
			         +  "\n"
			         +	"      lcd.LCD_write_string(0, zeilenNummer, auszugebendeZeile, MENU_NORMAL); \n"
			         +	"   } \n" 
			         +  "\n"
			         +	"   delay(500); \n"
			         +  "} \n";
			        	 
			        	 
			        // Slots 15 to 18 likewise contain only a heading, so choosing one of them
			        // shows a window with a single title line.
			        sketch[15] =  "\n// SD Card Shield \n\n";
			        
			        
			        sketch[16] =  "\n// LAN Shield \n\n";
			        
			        
			        sketch[17] =  "\n// DC Motor Shield \n\n";
			        
			        
			        sketch[18] =  "\n// Motorsteuerung, programmierbar \n\n";
			        	
			        	      
		  // The area starts empty. Its text is set only after pack(), which leaves the frame size
		  // alone because the preferred size is fixed on the scroll pane.
		  JTextArea textArea = new JTextArea();
		  // Both scroll bars are always shown, even when the text fits, so the layout does not
		  // shift from one sketch to the next.
		  JScrollPane scrollPane = new JScrollPane(textArea,                 //ScrollPane
				                                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		                                         JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		  // The fixed preferred size is the scroll pane's, so the text area grows with its content.
		  scrollPane.setPreferredSize(new Dimension(550,650));                 //Fenster
		  
		  // With line wrap on, long lines break at the area's width instead of scrolling, so the
		  // horizontal bar is present but has nothing to scroll; word wrap makes the breaks fall
		  // at whitespace.
		  textArea.setLineWrap(true);
		  textArea.setWrapStyleWord(true);

		  // JFrame.add puts the scroll pane in the content pane, whose default BorderLayout gives
		  // it the center so it fills the frame.
		  add(scrollPane);
          // pack() must come after add(), since it sizes the frame from the preferred size of what
          // has been added, here 550 by 650.
          pack();
          
          // The index is used here; a value outside 0 to 19 throws ArrayIndexOutOfBoundsException,
          // so the frame is never made visible.
          textArea.setText(sketch[nummer]);
	   	  
		  // Showing the frame last means it appears already sized and filled.
		  setVisible(true);
	  } //end of constructor
	  
	  
} // end of class
