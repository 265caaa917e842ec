package com.rl.beans;

import com.rl.debug.Debug;

import java.awt.Font;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import javax.swing.JTextField;

/**
 * This is a digital clock that can display the current time.
 */

public class DigitalClock extends JTextField implements Serializable, Runnable {
	
	public DigitalClock() {
		initComponents();
		start();
	}
	
	private void initComponents() {
		setEditable(false);
		setHorizontalAlignment(JTextField.CENTER);
		setText("digitalClock");
	}
	
	/**
	 * Loops while my_Thread is this thread; stop() or a new start() ends it, stop() at once.
	 */
	public void run() {
		while (my_Thread == Thread.currentThread()) {
			update();
			try {
				my_Thread.sleep(updateInterval - System.currentTimeMillis() % updateInterval);
			} catch(InterruptedException ie) {
				// An interrupt from setUpdateInterval lands here; the loop then updates at once
				// and sleeps with the new interval. One from stop() ends the loop.
				log.logDebug(this.getClass().getName(),
									"run",
									ie.toString());
			}
		}
	}

	private static class UpdateTime extends TimerTask {
		public UpdateTime(DigitalClock owner, DigitalClock dc) {
			this.owner = owner;
			this.dc = dc;
		}
		public void run() {
			dc.update();
		}
		private DigitalClock dc;
		private final DigitalClock owner;
	}

	protected void update() {
		currentTime = new Date();
		display = displayFormatter.format(currentTime);
		tooltip = toolTipFormatter.format(currentTime);
		// Setting only on change avoids repainting when the formatted text is the same.
		if (!display.equals(getText())) {
			setText(display);
		}
		if (!tooltip.equals(getToolTipText())) {
			setToolTipText(tooltip);
		}
	}

	public SimpleDateFormat getDisplayFormatter() {
		return (displayFormatter);
	}
	public void setDisplayFormatter(SimpleDateFormat val) {
		displayFormatter = val;
	}
	public SimpleDateFormat getToolTipFormatter() {
		return (toolTipFormatter);
	}
	public void setToolTipFormatter(SimpleDateFormat val) {
		toolTipFormatter = val;
	}
	public Font getFont() {
		return (font);
	}
	public void setFont(Font val) {
		super.setFont(val);
		font = val;
	}
	public int getUpdateInterval() {
		return (updateInterval);
	}
	public void setUpdateInterval(int val) {
		updateInterval = val;
		// wake the clock thread so the new interval takes effect
		Thread current = my_Thread;
		if (current != null) {
			current.interrupt();
		}
	}
	public void start() {
		my_Thread = new Thread(this);
		// a daemon, so a clock that is never stopped doesn't keep the JVM alive
		my_Thread.setDaemon(true);
		my_Thread.start();
	}
	public void stop() {
		Thread current = my_Thread;
		my_Thread = null;
		if (current != null) {
			current.interrupt();
		}
	}
	public String getDisplayFormat() {
		return (displayFormat);
	}
	public void setDisplayFormat(String val) {
		displayFormat = val;
		// Replaces the formatter; update() reads only displayFormatter, never the stored pattern
		// string.
		setDisplayFormatter(new SimpleDateFormat(val));
	}
	public String getTooltipFormat() {
		return (tooltipFormat);
	}
	public void setTooltipFormat(String val) {
		tooltipFormat = val;
		setToolTipFormatter(new SimpleDateFormat(val));
	}
	
	private Date currentTime = new Date();
	/**
	 * Milliseconds; each tick falls on a multiple of it, so with the default 60000 and "h:mm a"
	 * the shown minute turns when the minute turns.
	 */
	private int updateInterval = 60000;
	private SimpleDateFormat displayFormatter = new SimpleDateFormat("h:mm a");
	private SimpleDateFormat toolTipFormatter = new SimpleDateFormat("EEEE, MMMM d, yyyy");
	private Font font;
	private transient volatile Thread my_Thread;
	private Debug log = Debug.getLogger();
	private String displayFormat;
	private String tooltipFormat;
	private String display;
	private String tooltip;

}
