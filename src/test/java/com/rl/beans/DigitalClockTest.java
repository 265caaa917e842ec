package com.rl.beans;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DigitalClockTest {

	@Test
	public void intervalChangeShowsTheTimeInTheNewPatternAtOnce() throws Exception {
		DigitalClock clock = new DigitalClock();
		clock.setDisplayFormat("HH:mm:ss");
		clock.setUpdateInterval(1000);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		for (int i = 0; i < 40 && !clock.getText().equals(format.format(new Date())); i++) {
			Thread.sleep(50);
		}
		assertEquals(format.format(new Date()), clock.getText());
	}
}
