package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date moved by days, read as Date reads it (years since 1900, months from 0, the day of the month).
 */
public final class DateCalculator {
	private final Calendar calendar = Calendar.getInstance();

	public DateCalculator(Date date) {
		calendar.setTime(date);
	}

	public void addDays(int days) {
		// Negative days move back; months and years roll over, e.g. the 31st of month 0 plus 1 day
		// gives day 1 of month 1.
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public int getYear() {
		return calendar.getTime().getYear();
	}

	public int getMonth() {
		return calendar.getTime().getMonth();
	}

	public int getDay() {
		return calendar.getTime().getDate();
	}
}
