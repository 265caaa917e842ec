/*
 * Checks DigitalClock by running it in real time: each test sleeps or polls until the clock's own
 * thread has redrawn, then compares the text with a fresh SimpleDateFormat of now. NotingClock
 * hooks update() to capture the thread that drives the ticks.
 */
package com.rl.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

import org.junit.Test;

public class DigitalClockTest {

	@Test
	public void newClockIsReadOnlyCentredAndShowsTheTime() throws Exception {
		DigitalClock clock = new DigitalClock();
		// Gives the first tick time to fill in the text before it is read.
		Thread.sleep(200);
		assertFalse(clock.isEditable());
		assertEquals(JTextField.CENTER, clock.getHorizontalAlignment());
		assertEquals(new SimpleDateFormat("h:mm a").format(new Date()), clock.getText());
	}

	@Test
	public void newPatternsAndIntervalShowAtOnce() throws Exception {
		DigitalClock clock = new DigitalClock();
		clock.setDisplayFormat("HH:mm:ss");
		clock.setTooltipFormat("yyyy-MM-dd");
		clock.setUpdateInterval(1000);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		// Polls at most 40 times 50 ms, about two seconds, until the new pattern appears, so a
		// slow repaint does not fail the test.
		for (int i = 0; i < 40 && !clock.getText().equals(format.format(new Date())); i++) {
			Thread.sleep(50);
		}
		assertEquals(format.format(new Date()), clock.getText());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), clock.getToolTipText());
	}

	@Test
	public void ticksFallOnMultiplesOfTheInterval() throws Exception {
		DigitalClock clock = new DigitalClock();
		clock.setDisplayFormatter(new SimpleDateFormat("SSS"));
		// Waits until the current millisecond within its second is 500 to 599, so a timer counted
		// from now would tick near half past.
		while (System.currentTimeMillis() % 1000 / 100 != 5) {
			Thread.sleep(1);
		}
		clock.setUpdateInterval(1000);
		Thread.sleep(1200);
		// A tick on a whole second shows a millisecond near zero; the bound of 300 allows for
		// scheduling lag, and the text is the failure message.
		assertTrue(clock.getText(), Integer.parseInt(clock.getText()) < 300);
	}

	@Test
	public void stopEndsTheThreadAndStartLeavesOnlyTheNewOne() throws Exception {
		NotingClock clock = new NotingClock();
		// update() runs on the clock's thread, so the first tick is what records it.
		while (clock.thread == null) {
			Thread.sleep(10);
		}
		Thread old = clock.thread;
		assertTrue(old.isDaemon());
		clock.stop();
		clock.start();
		old.join(2000);
		assertFalse(old.isAlive());
	}

	@Test
	public void setFontFiresTheFontProperty() {
		DigitalClock clock = new DigitalClock();
		Font font = new Font("Serif", Font.BOLD, 30);
		Object[] heard = new Object[1];
		clock.addPropertyChangeListener("font", e -> heard[0] = e.getNewValue());
		clock.setFont(font);
		assertEquals(font, heard[0]);
	}

	@Test
	public void runningClockSerializesWithItsSettingsAndText() throws Exception {
		DigitalClock clock = new DigitalClock();
		clock.setDisplayFormat("HH:mm:ss");
		Thread.sleep(200);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(clock);
		DigitalClock copy = (DigitalClock) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("HH:mm:ss", copy.getDisplayFormat());
		assertEquals(clock.getText(), copy.getText());
	}

	private static class NotingClock extends DigitalClock {
		protected void update() {
			thread = Thread.currentThread();
			super.update();
		}
		/**
		 * Volatile because the clock thread writes it and the test thread reads it.
		 */
		private volatile Thread thread;
	}
}
