/*
 * Shows a DigitalClock in a packed window whose closing ends the program.
 */
import com.rl.beans.DigitalClock;

import javax.swing.JFrame;

public class DigitalClockExample {
	public static void main(String[] args) {
		JFrame frame = new JFrame("DigitalClock");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new DigitalClock());
		frame.pack();
		frame.setVisible(true);
	}
}
