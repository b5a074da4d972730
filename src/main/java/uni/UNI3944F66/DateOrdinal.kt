package uni.UNI3944F66

import io.dcloud.uts.UTSArray

fun dateOrdinal(
	isDateDigits: (value: String) -> Boolean,
	isLeapYear: (year: Number) -> Boolean,
	daysBeforeMonth: UTSArray<Number>
): (value: String) -> Number {
	return fun(value: String): Number {
		val date = value.trim();
		if (!isDateDigits(date)) {
			// Input must pass isDateDigits, read as YYYYMMDD; anything else gives NaN.
			return NaN;
		}
		val year = parseInt(date.substring(0, 4));
		val month = parseInt(date.substring(4, 6));
		val day = parseInt(date.substring(6, 8));
		if (month < 1 || month > 12 || day < 1) {
			return NaN;
		}
		// daysBeforeMonth holds cumulative day counts, so neighbouring entries differ by the
		// month's length; February gains a day in leap years.
		val daysInMonth = daysBeforeMonth.get(month) - daysBeforeMonth.get(month - 1) + if (month === 2 && isLeapYear(year)) 1 else 0;
		if (day > daysInMonth) {
			return NaN;
		}
		// Counts days since a fixed origin so two dates can be subtracted. The leap adjustment is
		// floor((year-1)/4), e.g. 2024 adds 505.
		return (year - 1) * 365 + Math.floor((year - 1) / 4) + daysBeforeMonth.get(month - 1) + day;
	}
}
